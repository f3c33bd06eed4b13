package oracle.sysman.eml.admin.rep.blackout;
import java.util.Map;
import java.util.Enumeration;
import java.util.Calendar;
import java.sql.Types;
import java.sql.Connection;
import java.util.Locale;
import java.util.Iterator;
import java.util.Date;
import java.text.DateFormat;
import java.text.Collator;
import java.util.ArrayList;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.HashMap;
import java.sql.Timestamp;
import java.sql.SQLException;
import java.sql.ResultSet;
import java.util.ResourceBundle;
import javax.servlet.ServletContext;
import java.util.TimeZone;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedNumericComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.eml.mntr.util.TypeAndNameComparator;

import org.apache.log4j.Category;

/**
 * Shared constants and helpers for the blackout pages, including the
 * step list and the current step data of the blackout wizard.
 *
 * Builds the table model for the blackouts main page. It either re-sorts and re-pages the cached
 * row list, or loads the rows through the mgmt_blackout_ui procedures, grouped by blackout name or
 * by target.
 *
 * DATA SUPPLIER CLASS FOR BLACKOUT ADMINISTRATION AND SCHEDULING
 *
 * Builds the data objects for the blackout pages: the confirmation page, the targets under a
 * blackout, and the lists of target types and targets to choose from.
 *
 * Loads the list of blackout reasons and works out which targets are selected,
 * propagated or dependent for a blackout, and whether any targets must be
 * removed from an existing blackout.
 *
 * Builds and caches the data shown on the blackout pages.
 *
 * Builds the display values for the blackout tables, by blackout name or by target, and maps
 * blackout reasons to translated text.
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

    /**
     * Returns the DictionaryData the page binds to, and always stores it as the main cache. A
     * later request with a cached "row" list skips the database and only re-sorts and re-pages.
     * The view (active, history, future, all) and the grouping come from the page properties.
     */
    public static DataObject getBlackoutsList(RenderingContext context, String namespaceURI, String name)
    {
        GenDataObjectList list = null;
        ColumnInfo colInfoArray[] = null;
        String confirmMsg = null;

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        // Passing true creates a session if none exists, because the page properties and the
        // one-shot messages are kept there.
        HttpSession session = request.getSession(true);
        DictionaryData data = new DictionaryData();

        // The page properties are copied into the session first, so the map read back on the next
        // line reflects the current request.
        BlackoutUtil.putPagePropertiesInSession(page, session);
        ArrayMap pagePropertiesMap = BlackoutUtil.getPageProperties(session);
        String selView = (String)pagePropertiesMap.get("selView");
        if(selView == null){
            selView = "active";
        }
        data.put("selView", selView);
        String eventName = (String) session.getAttribute("eventName");
        if(eventName != null){
            data.put("eventName", eventName);
        }
        // The event name is shown once. It is removed even when absent, so it never carries over
        // to a later request.
        session.removeAttribute("eventName");
        String selViewBy = (String)pagePropertiesMap.get("selViewBy");
        if(selViewBy == null){
            selViewBy = "targets_blackout";
            // The default grouping is written back to the session only when none was chosen.
            session.setAttribute("selViewBy", selViewBy);
        }
        data.put("selViewBy", selViewBy);
        String searchCriteria = (String)pagePropertiesMap.get("searchCriteria");
        // The empty default lets the later trim() calls run without a null check. Only a supplied
        // value is echoed to the page.
        if(searchCriteria == null)
            searchCriteria = "";
        else
            data.put("searchCriteria", searchCriteria);

        String selTargetType = null, selParentType = null, parentSearchCriteria = null,
               showIncludedTargets = null;
        boolean showBlackMainNoOperTip = false;
        boolean isSuperUser = false;
        String currentUser = null;
        boolean updatedByOtherAdmins = false;
        boolean createdByOtherAdmins = false;

        ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        // The cache path is taken only when the cache exists and also holds a "row" list. A cache
        // without rows still supplies sort and paging state to the database path below.
        DictionaryData mainCacheData = getBlkMainCache(bajaContext, page);
        if(mainCacheData != null)
        {
            list  = (GenDataObjectList)mainCacheData.selectValue(null, "row");
        }
        if(mainCacheData != null && list != null)
        {
            int size = 0, block = 0, start = 1;
            boolean showAll = false;
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Blackouts Main --Fetching from Cache--");
            }

            // Only a non-empty message counts. It is removed from the session after it is read, so
            // it shows once.
            confirmMsg = (String)session.getAttribute("confirmMsg");
            boolean confirmMsgFlag = false;
        	if (confirmMsg != null && confirmMsg.length() > 0) {
        		mainCacheData.put("confirmMsg", confirmMsg);
        		mainCacheData.put("showConfirmMsg", Boolean.TRUE);
        		session.removeAttribute("confirmMsg");
        		confirmMsgFlag = true;
        	} else { 
                mainCacheData.put("confirmMsg","");
                mainCacheData.put("showConfirmMsg", Boolean.FALSE);
        	}   
        	
            // Precedence is confirmMsg, then confirmAddReason, then confirmRbkConfig. Only the
            // attribute that was used is removed. If both add-reason and rbk-config are set, the
            // rbk-config one stays in the session for the next request.
            if (!confirmMsgFlag) {
            	
		            String confirmAddReason =  (String)session.getAttribute("confirmAddReason");
		            String confirmRBKConfig =  (String)session.getAttribute("confirmRbkConfig");
		            
		            if (confirmAddReason != null && confirmAddReason.length() > 0) {
		            	if (confirmAddReason.equals("true")) {
			            	String confirmAddReasonMsg = rb.getString("BLKOUT_ADD_REASON_SUCCESS");
			            	mainCacheData.put("confirmMsg",confirmAddReasonMsg);
			                mainCacheData.put("showConfirmMsg", Boolean.TRUE);
			                session.removeAttribute("confirmAddReason");
		            	}
		            	else {
		                    mainCacheData.put("confirmMsg","");
		                    mainCacheData.put("showConfirmMsg", Boolean.FALSE);
		                    session.removeAttribute("confirmAddReason");
		            	}
		            }
		            else if (confirmRBKConfig != null && confirmRBKConfig.length() > 0) {
		        		// Only the exact strings "true" and "false" select a message. Any other
		        		// non-empty value clears the message but still consumes the attribute.
		        		if (confirmRBKConfig.equals("true")) {
			            	String  confirmRbkConfigMsg = rb.getString("RBK_CONFIG_ENABLE_SUCCESS");
			            	mainCacheData.put("confirmMsg",confirmRbkConfigMsg);
			                mainCacheData.put("showConfirmMsg", Boolean.TRUE);
			                session.removeAttribute("confirmRbkConfig");
		        		}
		        		else if(confirmRBKConfig.equals("false")) {
			            	String  confirmRbkConfigMsg = rb.getString("RBK_CONFIG_DISABLE_SUCCESS");
			            	mainCacheData.put("confirmMsg",confirmRbkConfigMsg);
			                mainCacheData.put("showConfirmMsg", Boolean.TRUE);
			                session.removeAttribute("confirmRbkConfig");
		        		}
		        		else {
		                    mainCacheData.put("confirmMsg","");
		                    mainCacheData.put("showConfirmMsg", Boolean.FALSE);
		                    session.removeAttribute("confirmRbkConfig");     			
		        		}
		            }
		            else {
	                  	mainCacheData.put("confirmMsg","");
	                    mainCacheData.put("showConfirmMsg", Boolean.FALSE);            		
		            }
		            
            }

            String sortValue    = "0";
            String sortState    = "ascending";
            String startValue    = "1";
            Boolean showAllObj     = Boolean.FALSE;

            // These may return null and overwrite the defaults above. Only sortState and
            // showAllObj are re-defaulted.
            sortValue = (String)mainCacheData.selectValue(null, "tableSortValue");
            sortState = (String)mainCacheData.selectValue(null, "state");
            startValue = (String)mainCacheData.selectValue(null, "tableNavStart");
            showAllObj = (Boolean)mainCacheData.selectValue(null, "tableNavShowAll");
            if(sortState == null)
                sortState = "ascending";
            if(showAllObj == null)
                showAllObj = Boolean.FALSE;

            int columnIndex;
            if("targets_blackout".equals(selViewBy))
            {
                columnIndex = getIntValue(sortValue, 0);
            } else
            {
                columnIndex = getIntValue(sortValue, 0);
            }
            // The flag passed to sort is the negation of the stored state: a stored "ascending"
            // gives false. The database path below uses the same mapping, and the two must stay in
            // step.
            boolean ascending = !"ascending".equals(sortState);
            start = getIntValue(startValue, 1);
            showAll = showAllObj.booleanValue();
            if(m_log.isDebugEnabled())
                m_log.debug("start: " + start + " showAll: " + showAll + " sort value: " + sortValue + " -- sort state: " + sortState);
            // sortState cannot be null here, so the single-argument sort runs only for a blank
            // state.
            if(sortState != null && !"".equals(sortState.trim()))
            {
                list.sort(columnIndex, ascending);
            } else
            {
                list.sort(columnIndex);
            }
            if(!showAll)
            {
                size = list.getMax();
                block = list.getBlockSize();
                list.setShowAll(false);
                // start is 1-based (tableNavStart). The list offset moves only when the rows
                // overflow one block. A start of 0 leaves the offset unchanged.
                if(size > block && start != 0)
                    list.setStart(start - 1);
            } else
            {
                list.setShowAll(true);
            }
            // Computes the half-open window [counterStart, counterEnd) of rows to prepare for
            // display. Example with 57 rows and a block of 25: start 26 gives 25..50, and start 51
            // gives 50..57 because 75 would pass the end. Show-all widens the window to 0..57 only
            // when start is 0 or 1.
            int listMaxSize = list.getMax();
            int counterStart = 0;
            int counterEnd = listMaxSize > list.getBlockSize()? list.getBlockSize() : listMaxSize;
            if(start > 0)
            {
                counterStart = start - 1;
                if(listMaxSize >= counterStart + list.getBlockSize())
                {
                    counterEnd = counterStart + list.getBlockSize();
                } else
                {
                    counterEnd = listMaxSize;
                }
            }
            if(showAll)
                counterEnd = listMaxSize;

            if("blackout_name".equals(selViewBy))
            {
                setupDisplayDataByBlackoutName(bajaContext, list, counterStart, counterEnd);
            } else
            if("targets_blackout".equals(selViewBy))
            {
                setupDisplayDataByTarget(bajaContext, list, page, counterStart, counterEnd);
            }

            // The links and paging values are written before the cache is saved, so the cached
            // copy and the returned copy match.
            createRelatedLinks(context, mainCacheData);
    		// always add following items before saving into session cache
    		mainCacheData.put("blockSize", list.getBlockSize()+"");
    		// "value" is 1-based again: list offset 25 is reported as 26.
    		mainCacheData.put("value", list.getStart() + 1+"");
    		mainCacheData.put("maxValue", list.getMax()+"");
    		mainCacheData.put("minValue", "1"); 
    		mainCacheData.put("node", "okNode");
    		
            mainCacheData.put("column", list.getColumnData());
            mainCacheData.put("row", list);

            setBlkMainCache(bajaContext, page, mainCacheData);
            return mainCacheData;
        }
        // retrieve the data from the database here
       
    	if(m_log.isDebugEnabled()){
    		m_log.debug("Blackouts Main --Fetching from Database--");
    	}
        
        // The database path always starts from an empty list. Rows from an earlier cache are not
        // merged.
        list = new GenDataObjectList(true);
        if("targets_blackout".equals(selViewBy))
        {
        	
            selTargetType = (String)pagePropertiesMap.get("selTargetType");
            if(selTargetType != null)
                data.put("selTargetType", selTargetType);
            else
            {
                selTargetType = "all_types";
                data.put("selTargetType", "all_types");
            }

            parentSearchCriteria = (String)pagePropertiesMap.get("parentSearchCriteria");
            if(parentSearchCriteria == null)
                parentSearchCriteria = "";
            else
                data.put("parentSearchCriteria", parentSearchCriteria);

            // Any value except "false", including an absent one, turns included targets on. From
            // here on, null means off and "true" means on.
            showIncludedTargets = (String)pagePropertiesMap.get("showIncludedTargets");
            if ("false".equals(showIncludedTargets))
            { 
              showIncludedTargets = null;
            }
            else
            {
              showIncludedTargets = "true";
            }
            
            data.put("showIncludedTargets", showIncludedTargets != null ? Boolean.TRUE : Boolean.FALSE);
            
            selParentType = (String)pagePropertiesMap.get("selParentType");
            // The empty default keeps the trim() calls in the target query and the debug output
            // from failing.
            if(selParentType == null)
                selParentType = "";
            // A chosen parent type forces included targets on, even if the user asked for "false".
            if(selParentType != null && selParentType.trim().length() != 0)
            {
                data.put("selParentType", selParentType);
                data.put("showIncludedTargets",Boolean.TRUE);
                showIncludedTargets = "true";
            }
        }
        

        confirmMsg = (String) session.getAttribute("confirmMsg");
        boolean confirmMsgFlag = false; 

        if(confirmMsg != null && confirmMsg.length()>0){
        	data.put("confirmMsg",confirmMsg);
            data.put("showConfirmMsg", Boolean.TRUE);
            session.removeAttribute("confirmMsg");
            confirmMsgFlag = true;
		} else {
        	data.put("confirmMsg","");
            data.put("showConfirmMsg", Boolean.FALSE);
            
		}

        if (!confirmMsgFlag) {
	        String confirmAddReason =  (String)session.getAttribute("confirmAddReason");
	        String confirmRBKConfig =  (String)session.getAttribute("confirmRbkConfig");
	        if (confirmAddReason != null && confirmAddReason.length() > 0) {
	        	if (confirmAddReason.equals("true")) {
	            	String confirmAddReasonMsg = rb.getString("BLKOUT_ADD_REASON_SUCCESS");
	            	data.put("confirmMsg",confirmAddReasonMsg);
	                data.put("showConfirmMsg", Boolean.TRUE);
	                session.removeAttribute("confirmAddReason");
	        	}
	        	else {
	                data.put("confirmMsg","");
	                data.put("showConfirmMsg", Boolean.FALSE);
	                session.removeAttribute("confirmAddReason");
	        	}
	        }
	        else if (confirmRBKConfig != null && confirmRBKConfig.length() > 0) {
        		if (confirmRBKConfig.equals("true")) {
	            	String confirmRbkConfigMsg = rb.getString("RBK_CONFIG_ENABLE_SUCCESS");
	            	data.put("confirmMsg",confirmRbkConfigMsg);
	                data.put("showConfirmMsg", Boolean.TRUE);
	                session.removeAttribute("confirmRbkConfig");
        		}
        		else if(confirmRBKConfig.equals("false")) {
	            	String confirmRbkConfigMsg = rb.getString("RBK_CONFIG_DISABLE_SUCCESS");
	            	data.put("confirmMsg",confirmRbkConfigMsg);
	                data.put("showConfirmMsg", Boolean.TRUE);
	                session.removeAttribute("confirmRbkConfig");
        		}
        		else {
	                data.put("confirmMsg","");
	                data.put("showConfirmMsg", Boolean.FALSE);
	                session.removeAttribute("confirmRbkConfig");     			
        		}
	        }
	        else {
             	data.put("confirmMsg","");
                data.put("showConfirmMsg", Boolean.FALSE);            		
	        }
        }

		// Privilege and user name are read once. They feed the per-row checks for rows created or
		// updated by other admins.
		isSuperUser = LoginUtil.isUserPrivileged(request);
		currentUser =  LoginUtil.getUserName(request);

		ResourceBundle arb = (ResourceBundle)NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
		ResourceBundle srb = (ResourceBundle)NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		data.put("pageTitle", MntrUtil.getFormattedPageTitle(request,arb.getString("BLACKOUT_TITLE")));
        // The target-type and parent-type lists are filled only in the target view, which is the
        // only view that filters on them.
        if("targets_blackout".equals(selViewBy)) {
        	//Populate the UI elements (List boxes, parent case objects etc.)
        	getAvailableTargetTypes(bajaContext, page, data, false);
        	getParentTargetTypes(bajaContext, data);
        }
        //get the basic entity information to display on the main page
            String sql = null;
            OracleConnection conn = null;
    		OracleCallableStatement stmt = null;
    		ResultSet result = null;
        if("blackout_name".equals(selViewBy))
        {
            try
            {
        		ServletContext svltCtx;
        		svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
        		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
        		conn = (OracleConnection)connSrv.getConnection(request);
                if(searchCriteria != null && searchCriteria.trim().length() != 0)
                {
                    // Positional parameters are view code, search text, and the cursor out
                    // parameter. The view code maps history to 1, all to 2, future to 3, and
                    // anything else (including "active") to 0. The same mapping is repeated in
                    // every call below.
                    sql = "begin mgmt_blackout_ui.search_blackouts_by_name(?,?,?); end; ";
                    stmt = (OracleCallableStatement)conn.prepareCall(sql);
                    stmt.clearParameters();
                    if ("history".equals(selView))
                    {
                        stmt.setInt(1, 1);
                    } else    
                    if ("all".equals(selView))
                    {
                        stmt.setInt(1, 2);
                    } else    
                    if ("future".equals(selView))
                    {
                        stmt.setInt(1, 3);
                    } else
                    {
                        stmt.setInt(1, 0);
                    }
                    stmt.setString(2, searchCriteria);
                    // -10 is the Oracle JDBC cursor type, which is why the result is read with
                    // getCursor and not as a scalar.
                    stmt.registerOutParameter(3, -10);
                    stmt.execute();
                    result = (ResultSet)stmt.getCursor(3);
                } else
                {
                    sql = "begin mgmt_blackout_ui.get_blackouts(?,?); end; ";
                    stmt = (OracleCallableStatement)conn.prepareCall(sql);
                    stmt.clearParameters();
                    if ("history".equals(selView))
                    {
                        stmt.setInt(1, 1);
                    } else    
                    if ("all".equals(selView))
                    {
                        stmt.setInt(1, 2);
                    } else    
                    if ("future".equals(selView))
                    {
                        stmt.setInt(1, 3);
                    } else
                    {
                        stmt.setInt(1, 0);
                    }
                    stmt.registerOutParameter(2, -10);
                    stmt.execute();
                    result = (ResultSet)stmt.getCursor(2);
                }
                // Each row gets its own map below, because every DictionaryData wraps the map it
                // was given.
                ArrayMap oneRow = new ArrayMap(6, 6);
                if(result != null)
                {
                    result.getMetaData();
                    // findColumn throws SQLException if the cursor lacks a column. That lands in
                    // the catch below, which sets the error node.
                    int bnIndx = result.findColumn("blackout_name");
                    int brIndx = result.findColumn("reason");
                    int cbIndx = result.findColumn("created_by");
                    int ctIndx = result.findColumn("created_thru");
                    int lupIndx = result.findColumn("last_updated_by");
                    int tzIndx = result.findColumn("timezone_offset");
                    int tzRgnIndx = result.findColumn("timezone_region");
                    int stIndx = result.findColumn("start_time");
                    int durIndx = result.findColumn("duration");
                    int durSrcIndx = result.findColumn("duration_source");
                    int etIndx = result.findColumn("end_time");
                    int bsIndx = result.findColumn("blackout_status");
                    int letIndx = result.findColumn("last_end_time");
                    int intrvlIndx = result.findColumn("interval");
                    int schTimeIndx = result.findColumn("scheduled_time");
                    int freqCodeIndx = result.findColumn("frequency_code");
                    int bcIndx = result.findColumn("blackout_desc");
                    while(result.next())    
                    {
                    	int blkStatus = result.getInt(bsIndx);
                        String blkName = result.getString(bnIndx);
                        String blkReason = result.getString(brIndx);
                        String createdBy = result.getString(cbIndx); 
                        String createdThru = result.getString(ctIndx);
                        String lastUpdatedBy = result.getString(lupIndx);
                        int tzDelta = result.getInt(tzIndx);
                        String tzRgn = result.getString(tzRgnIndx);
                        Timestamp startDate = result.getTimestamp(stIndx);          
                        int duration = result.getInt(durIndx);
                        int durationSource = result.getInt(durSrcIndx);
                        Timestamp endDate = result.getTimestamp(etIndx);    
                        Timestamp lastEndDate = result.getTimestamp(letIndx);    
                        Timestamp schStartDate = result.getTimestamp(schTimeIndx);
                        int interval = result.getInt(intrvlIndx);
                        int freqCode = result.getInt(freqCodeIndx);
                        String blkDesc = result.getString(bcIndx);
                        String tzDeltaStr = getTimezoneString(tzDelta);
                        // These target fields stay empty in the name view, so rows here carry the
                        // same keys as target-view rows.
                        String blkoutTarget = "";
                        String blkoutTargetType = "";  
                        String targetDest = "";
                        String blkoutFull = "";  
                        oneRow = new ArrayMap(6, 6);
                        oneRow.put("selView", selView);
                        oneRow.put("blkoutName", blkName);
                        if (createdThru == null)  
                        {
                           createdThru = "";
                        }
                        // A blank reason leaves "blkoutReason" unset, not set to an empty string.
                        if(blkReason != null && blkReason.trim().length() != 0)
                        {
                            String rsnNlsStr = getReasonDispString(request, blkReason);
                            blkReason = rsnNlsStr;
                            oneRow.put("blkoutReason", blkReason);                    
                        }
                        oneRow.put("lastUpdatedBy", lastUpdatedBy);
                        
                        // Repeating blackouts (freqCode other than 1) show the scheduled time, and
                        // one-time blackouts show the start time. For statuses 10, 11 and 3, a
                        // non-null last end time replaces either one.
                        if(freqCode != 1)  
                            oneRow.put("startTimeActual", schStartDate);
                        else
                        {
                            oneRow.put("startTimeActual", startDate);
                        }
                    	if ((blkStatus == 10) || (blkStatus == 11) || (blkStatus == 3)) {
                    		if (lastEndDate != null) { 
                    			//if exists actual, will use actual
                    			oneRow.put("startTimeActual", lastEndDate);
                    		}
                    	} 

                        // Weekly, monthly and yearly repeats report the interval in their own
                        // unit. It is replaced by minutes so the repeat column sorts numerically
                        // against minute-based intervals: 10080 for a week, 43200 for a 30-day
                        // month, and 525600 for a 365-day year.
                        if (freqCode == 4) { // weekly repeat, actual should be in minutes, not in weeks
                        	interval = 60*24*7;
                        }	
                        else {
                        	if (freqCode == 5) { // monthly repeat, actual should be in minutes, not in days
	                            interval = 60*24*30;
                        	}	
                        	else {
                         	if (freqCode == 6) { // yearly repeat, actual should be in minutes, not in days
	                                interval = 60*24*365;
                        		}  
                        	}  
                        }
                        // Duration source 3 is stored as Integer.MAX_VALUE, so those rows sort
                        // after every finite duration in the numeric duration column.
                        if (durationSource == 3) {
                            duration = Integer.MAX_VALUE;
                        }
                        // Check if there are any admins other than the current user
                        if (isSuperUser && !updatedByOtherAdmins && !(currentUser.equals(lastUpdatedBy)) ) {
                        	updatedByOtherAdmins = true;
                        }
                        oneRow.put("createdBy", createdBy);
                        oneRow.put("createdThru", createdThru);
                        if (isSuperUser && !createdByOtherAdmins && !(currentUser.equals(createdBy)) ) {
                        	createdByOtherAdmins = true;
                        }
                        oneRow.put("blkStatus", String.valueOf(blkStatus));                    
                        oneRow.put("interval", String.valueOf(interval));
                        oneRow.put("freqCode", String.valueOf(freqCode));
                        oneRow.put("tzDeltaStr", tzDeltaStr);
                        oneRow.put("tzRgn", tzRgn);
                        oneRow.put("startDate", startDate);                    
                        oneRow.put("schStartDate", schStartDate);                    
                        oneRow.put("durationInt", String.valueOf(duration));
                        oneRow.put("durationSource", String.valueOf(durationSource)); 
                        oneRow.put("endDate", endDate);  
                        oneRow.put("lastEndDate", lastEndDate);  
                        oneRow.put("blkoutStatus", getBlkStatusString(rb, blkStatus));
                        oneRow.put("blkoutComments", blkDesc);
                        oneRow.put("blkoutTarget", blkoutTarget);
                        oneRow.put("blkoutTargetType", blkoutTargetType);
                        oneRow.put("targetDest", targetDest);
                        oneRow.put("blkoutFull", blkoutFull);
                        oneRow.put("targetName", "");
                        oneRow.put("targetType", "");
                        oneRow.put("fullBlackout", "");
                        DictionaryData rowData = new DictionaryData(oneRow);
                        list.addItem(rowData);
                    }
                }
            }
            catch(SQLException e)
            {
                // Rows read before the failure stay in the list and are still sorted and paged
                // below.
                m_log.error(e.getMessage(), e);
                data.put("node", "errNode");
                data.put("errMsg", rb.getString("ERR_GETTING_BLACKOUTS"));
            } finally {
            // The connection, statement and cursor are closed on both the success and the failure
            // path.
            JDBCUtil.close(conn, stmt, result);
              }
		} // by name

        if("targets_blackout".equals(selViewBy))
        {
           try
           {
               ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
               ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
               conn = (OracleConnection)connSrv.getConnection(request);
               // The trim() and equals() calls here rely on the defaults set earlier for this
               // view.
               if (m_log.isDebugEnabled()){	
        	       m_log.debug("searchCriteria: "+searchCriteria.trim().length());
        	       m_log.debug("selTargetType: "+selTargetType.equals("all_types"));
        	       m_log.debug("selParentType: "+selParentType.trim().length());    	
        	       m_log.debug("parentSearchCriteria: "+parentSearchCriteria.trim().length());
               }
           	
               // Four procedures are used. Flat-target versions run when included targets are
               // shown, and by-target versions otherwise. In each pair, the get version runs when
               // all four filters are empty or default, and the search version runs otherwise.
               if (showIncludedTargets != null)          
               { 
                  if (searchCriteria.trim().length() == 0 && selTargetType.equals("all_types") && selParentType.trim().length() == 0
	     			      && parentSearchCriteria.trim().length() == 0 )
	              {
                    sql = "begin mgmt_blackout_ui.get_blackout_by_flat_targets(?,?); end; ";
                    stmt = (OracleCallableStatement)conn.prepareCall(sql);
                    stmt.clearParameters();
                    if ("history".equals(selView))
                    {
                        stmt.setInt(1, 1);
                    } else    
                    if ("all".equals(selView))
                    {
                        stmt.setInt(1, 2);
                    } else    
                    if ("future".equals(selView))
                    {
                        stmt.setInt(1, 3);
                    } else
                    {
                        stmt.setInt(1, 0);
                    }
                    stmt.registerOutParameter(2, -10);
                    stmt.execute();
                    result = (ResultSet)stmt.getCursor(2);
	              }	
                  else 
          	      {
                    sql = "begin mgmt_blackout_ui.search_blackouts_flat_targets(?,?,?,?,?,?); end; ";
                    stmt = (OracleCallableStatement)conn.prepareCall(sql);
                    stmt.clearParameters();
                    // The search procedures take type, name text, parent type, parent text, view
                    // code and cursor, in that order.
                    stmt.setString(1, selTargetType); 
                    stmt.setString(2, searchCriteria);
                    stmt.setString(3, selParentType); 
                    stmt.setString(4, parentSearchCriteria);
				
                    if ("history".equals(selView))
                    {
                        stmt.setInt(5, 1);
                    } else    
                    if ("all".equals(selView))
                    {
                        stmt.setInt(5, 2);
                    } else    
                    if ("future".equals(selView))
                    {
                        stmt.setInt(5, 3);
                    } else
                    {
                        stmt.setInt(5, 0);
                    }
                    stmt.registerOutParameter(6, -10);
                    stmt.execute();
                    result = (ResultSet)stmt.getCursor(6);
		          }
	           } else
	           if (searchCriteria.trim().length() == 0 && selTargetType.equals("all_types") && selParentType.trim().length() == 0
	     			 && parentSearchCriteria.trim().length() == 0 )
               {
                sql = "begin mgmt_blackout_ui.get_blackout_by_target(?,?); end; ";
                stmt = (OracleCallableStatement)conn.prepareCall(sql);
                stmt.clearParameters();
                if ("history".equals(selView))
                {
                    stmt.setInt(1, 1);
                } else    
                if ("all".equals(selView))
                {
                    stmt.setInt(1, 2);
                } else    
                if ("future".equals(selView))
                {
                    stmt.setInt(1, 3);
                } else
                {
                    stmt.setInt(1, 0);
                }
                stmt.registerOutParameter(2, -10);
                stmt.execute();
                result = (ResultSet)stmt.getCursor(2);
               }
               else {
                sql = "begin mgmt_blackout_ui.search_blackouts_by_target(?,?,?,?,?,?); end; ";
                stmt = (OracleCallableStatement)conn.prepareCall(sql);
                stmt.clearParameters();
                stmt.setString(1, selTargetType); 
                stmt.setString(2, searchCriteria);
                stmt.setString(3, selParentType); 
                stmt.setString(4, parentSearchCriteria);
            
                if ("history".equals(selView))
                {
                    stmt.setInt(5, 1);
                } else    
                if ("all".equals(selView))
                {
                    stmt.setInt(5, 2);
                } else    
                if ("future".equals(selView))
                {
                    stmt.setInt(5, 3);
                } else
                {
                    stmt.setInt(5, 0);
                }
                stmt.registerOutParameter(6, -10);
                stmt.execute();
                result = (ResultSet)stmt.getCursor(6);
               }

               ArrayMap oneRow = new ArrayMap(6, 6);
               if(result != null)
               {
                   int bnIndx = result.findColumn("blackout_name");
                   int tgIndx = result.findColumn("Target");
                   int ttIndx = result.findColumn("target_type");
                   int tdnIndx = result.findColumn("type_display_name");
                   int bsIndx = result.findColumn("Status");
                   int bfIndx = result.findColumn("Full");
                   int sdIndx = result.findColumn("start_time");
                   int durIndx = result.findColumn("duration");
                   int freqCodeIndx = result.findColumn("frequency_code");
                   int brIndx = result.findColumn("Reason");
                   int bcIndx = result.findColumn("Comments");
                   int cbIndx = result.findColumn("Created By"); 
                   int lupIndx = result.findColumn("Last Updated By"); 
                   int ctIndx = result.findColumn("created_thru");
                   int durSrcIndx = result.findColumn("duration_source");
                   int etIndx = result.findColumn("end_time");
                   int letIndx = result.findColumn("last_end_time");
                   int schTimeIndx = result.findColumn("scheduled_time");
                   int intrvlIndx = result.findColumn("interval");
                   int tzIndx = result.findColumn("timezone_offset"); 
                   int tzRgnIndx = result.findColumn("timezone_region");
                   // typeLabels is shared across all rows of this request when resolving localized
                   // type names.
                   HashMap typeLabels = new HashMap();
                   HashMap targetsOperPriv = null;
                   // Operator-privilege results cached per creator come from the blackout cache,
                   // if one exists.
                   DictionaryData cacheData = getBlkCache(bajaContext, page);
                   if(cacheData != null)
                   {
                       targetsOperPriv = (HashMap)cacheData.selectValue(null, "creatorOperPrivTargets");
                   }
                   while(result.next())
                   {
                       String blkName = result.getString(bnIndx);
                       String blkTarget  = result.getString(tgIndx);
                       String blkTargetType = result.getString(ttIndx);
                       String blkTypeDisplayName = result.getString(tdnIndx);
                       int blkStatus  = result.getInt(bsIndx);
				       String blkFull = result.getString(bfIndx);
                       Timestamp startDate = result.getTimestamp(sdIndx);          
                       int duration  = result.getInt(durIndx);
                       int freqCode  = result.getInt(freqCodeIndx);
                       String blkReason  = result.getString(brIndx);
                       String blkDesc = result.getString(bcIndx);
				       String createdBy = result.getString(cbIndx); 
				       String lastUpdatedBy = result.getString(lupIndx); 
                       String createdThru = result.getString(ctIndx);
                       int durationSource = result.getInt(durSrcIndx);
                       Timestamp endDate = result.getTimestamp(etIndx);    
                       Timestamp lastEndDate = result.getTimestamp(letIndx);    
                       Timestamp schStartDate = result.getTimestamp(schTimeIndx);
                       int interval = result.getInt(intrvlIndx);
                       int tzDelta = result.getInt(tzIndx);
                       String tzRgn = result.getString(tzRgnIndx);
                       String tzDeltaStr = getTimezoneString(tzDelta);
                       oneRow = new ArrayMap(6, 6);
                       oneRow.put("selView", selView);
                       oneRow.put("blkoutName", blkName);
                       oneRow.put("blkoutTarget", blkTarget);
                       blkTypeDisplayName = getLocalizedTypeName(request, typeLabels, blkTargetType, blkTypeDisplayName);
                       oneRow.put("blkoutTargetType", blkTypeDisplayName);                   
                       oneRow.put("blkTargetType", blkTargetType);
                       oneRow.put("blkoutStatus", getBlkStatusString(rb, blkStatus));
                       if(blkReason != null && blkReason.trim().length() != 0)
                       {
                           String rsnNlsStr = getReasonDispString(request, blkReason);
                           blkReason = rsnNlsStr;
                           oneRow.put("blkoutReason", blkReason);
                       }
                       oneRow.put("blkoutComments", blkDesc);
                       oneRow.put("createdBy", createdBy);
                       oneRow.put("lastUpdatedBy", lastUpdatedBy);
                       oneRow.put("showIncludedTargets", showIncludedTargets != null ? Boolean.TRUE : Boolean.FALSE);
                       // A blank Full value is shown as the literal "N/A".
                       if(blkFull == null || blkFull.trim().length() == 0)
                       {
                           blkFull = "N/A";
                       }
                       if (durationSource == 3) {
                            duration = Integer.MAX_VALUE;
                       }
                       if (freqCode == 4) { // weekly repeat, interval actual should be in minutes, not in weeks
                            interval = 60*24*7;
                       }
                       else {
                            if (freqCode == 5) { // monthly repeat, interval actual should be in minutes, not in months
                                 interval = 60*24*30;
                            }   
                            else {
                     		     if (freqCode == 6) { // yearly repeat, interval actual should be in minutes, not in years
                                      interval = 60*24*365;
                     		     }  
                            }  
                       }

                       oneRow.put("blkFull", blkFull);		   
                       oneRow.put("blkStatus", String.valueOf(blkStatus));                    
                       oneRow.put("interval", String.valueOf(interval));
                       oneRow.put("freqCode", String.valueOf(freqCode));
                       oneRow.put("tzDeltaStr", tzDeltaStr);
                       oneRow.put("tzRgn", tzRgn);
                       oneRow.put("startDate", startDate);                    
                       oneRow.put("schStartDate", schStartDate);                    
                       oneRow.put("durationInt", String.valueOf(duration));
                       oneRow.put("durationSource", String.valueOf(durationSource)); 
                       oneRow.put("endDate", endDate);  
                       oneRow.put("lastEndDate", lastEndDate);  
                       // createdThru is never null in the row, because null becomes an empty
                       // string.
                       if (createdThru == null)  
                         createdThru = "";
                       oneRow.put("createdThru", createdThru);

                       if(freqCode != 1)  
                         oneRow.put("startTimeActual", schStartDate);
                       else
                         oneRow.put("startTimeActual", startDate);
                       if ((blkStatus == 10) || (blkStatus == 11) || (blkStatus == 3)) {
                         if (lastEndDate != null)    //if exists actual, will use actual
                           oneRow.put("startTimeActual", lastEndDate);
                       }   
                       // Check if there are any admins other than the current user
                       if (isSuperUser && !updatedByOtherAdmins && !(currentUser.equals(lastUpdatedBy)) ) {
                            updatedByOtherAdmins = true;
                       }
                       if (isSuperUser && !createdByOtherAdmins && !(currentUser.equals(createdBy)) ) {
                            createdByOtherAdmins = true;
                       }
                       // The privilege check runs only in the all and future views with included
                       // targets shown. It stops after the first row that fails, since one failure
                       // is enough to show the tip.
                       if(!showBlackMainNoOperTip && (showIncludedTargets != null) &&
                               ("all".equals(selView) || "future".equals(selView)))
                       {
                           if(targetsOperPriv != null)
                           {
                	           // The lookup key is the creator name plus "|creator", for example
                	           // "admin1|creator". A null creator gives "null|creator". When the
                	           // key is missing, a fresh map is used and the cached results are
                	           // not reused.
                	           if ((targetsOperPriv.containsKey(createdBy+'|'+"creator")) == false) {
                		           targetsOperPriv = new HashMap();
                	           }
                           } else
                           {
                               targetsOperPriv = new HashMap();
                           }
                           int hasOperatorPriv = checkOperatorPrivs(bajaContext, page, blkTarget, blkTargetType, createdBy, "creator", targetsOperPriv, cacheData);
                           // Any result other than 1 counts as lacking the privilege.
                           if(hasOperatorPriv != 1){
                               showBlackMainNoOperTip = true;
                           }
                       }
                       DictionaryData rowData = new DictionaryData(oneRow);
                       list.addItem(rowData);
                   }
               }
           }
           catch(SQLException e)
           {
               m_log.error(e.getMessage(), e);
               data.put("node", "errNode");
               data.put("errMsg", rb.getString("ERR_GETTING_BLACKOUTS"));
           } finally {
               JDBCUtil.close(conn, stmt, result);
           }

        }// by targets

    	if("targets_blackout".equals(selViewBy)){
    		// Array positions are the column indexes that tableSortValue refers to. The target
    		// view has 10 columns and the name view has 8. Reordering them changes which column a
    		// saved sort selects. Each comparator key must match a key put into the rows.
    		colInfoArray = new ColumnInfo[10];
    		colInfoArray[0] = new ColumnInfo(rb.getString("TARGET"), new NamedStringComparator("blkoutTarget"), true);
    		colInfoArray[1] = new ColumnInfo(srb.getString("TYPE"), new NamedStringComparator("blkoutTargetType"), true);
    		colInfoArray[2] = new ColumnInfo(srb.getString("STATUS"), new NamedStringComparator("blkoutStatus"), true);
    		colInfoArray[3] = new ColumnInfo(rb.getString("FULL"), new NamedStringComparator("blkoutFull"), true);
    		String strViewColumnName = srb.getString("START_DATE");
    		// Only the header text follows the view. The date column always sorts on
    		// startTimeActual.
    		if("history".equals(selView)) {
    			strViewColumnName = srb.getString("END_DATE");
    		}
    		else if("future".equals(selView)) {
    			strViewColumnName = rb.getString("NEXT_SCHEDULED_DATE");
    		}
    		else if("all".equals(selView)) {
    			strViewColumnName = srb.getString("DATE");
    		}
    		colInfoArray[4] = new ColumnInfo(strViewColumnName, new TimestampComparator("startTimeActual"),	true);
    		colInfoArray[5] = new ColumnInfo(srb.getString("DURATION"), new NamedNumericComparator("durationInt"), true);
			colInfoArray[6] = new ColumnInfo(srb.getString("REPEAT_HEADER"), new NamedNumericComparator("interval"), true);
			colInfoArray[7] = new ColumnInfo(rb.getString("REASON"), new NamedStringComparator("blkoutReason"), true);
			colInfoArray[8] = new ColumnInfo(rb.getString("CREATED_BY"), new NamedStringComparator("createdBy"), true);
			colInfoArray[9] = new ColumnInfo(rb.getString("LAST_UPDATED_BY"), new NamedStringComparator("lastUpdatedBy"), true);
    		list.setColumnInfo(colInfoArray);
    	}
    	else {
    		colInfoArray = new ColumnInfo[8];
	        colInfoArray[0] = new ColumnInfo(srb.getString("NAME"), new NamedStringComparator("blkoutName"), true);
	        colInfoArray[1] = new ColumnInfo(srb.getString("STATUS"), new NamedStringComparator("blkoutStatus"), true);
	        String strViewColumnName = srb.getString("START_DATE");
    		if("history".equals(selView)) {
    			strViewColumnName = srb.getString("END_DATE");
    		}
    		else if("future".equals(selView)) {
    			strViewColumnName = rb.getString("NEXT_SCHEDULED_DATE");
    		}
    		else if("all".equals(selView)) {
    			strViewColumnName = srb.getString("DATE");
    		}
            colInfoArray[2] = new ColumnInfo(strViewColumnName, new TimestampComparator("startTimeActual"),	true);
            colInfoArray[3]= new ColumnInfo(srb.getString("DURATION"), new NamedNumericComparator("durationInt"), true);
			colInfoArray[4] = new ColumnInfo(srb.getString("REPEAT_HEADER"), new NamedNumericComparator("interval"), true);
			colInfoArray[5] = new ColumnInfo(rb.getString("REASON"), new NamedStringComparator("blkoutReason"), true);
			colInfoArray[6] = new ColumnInfo(rb.getString("CREATED_BY"), new NamedStringComparator("createdBy"), true);
			colInfoArray[7] = new ColumnInfo(rb.getString("LAST_UPDATED_BY"), new NamedStringComparator("lastUpdatedBy"), true);
    		list.setColumnInfo(colInfoArray);
    	}
        
    	String sortValue = "0";
    	String sortState = "ascending";
    	String startValue = "1";
    	Boolean showAllObj = Boolean.FALSE;
    	int columnIndex = 0;
    	int size = 0; 
    	int block = 0; 
    	int start = 1;
    	boolean showAll = false;
        // Without a cache, the defaults above apply: first column, and the first page, not
        // show-all.
        if(mainCacheData != null)
        {
            sortValue = (String)mainCacheData.selectValue(null, "tableSortValue");
            sortState = (String)mainCacheData.selectValue(null, "state");
            startValue = (String)mainCacheData.selectValue(null, "tableNavStart");
            showAllObj = (Boolean)mainCacheData.selectValue(null, "tableNavShowAll");
            if(sortState == null)
                sortState = "ascending";
            if(showAllObj == null)
                showAllObj = Boolean.FALSE;
        }
        if("targets_blackout".equals(selViewBy))
        {
            columnIndex = getIntValue(sortValue, 0);
        } else
        {
            columnIndex = getIntValue(sortValue, 0);
        }
        // Same negated mapping as the cache path: a stored "ascending" passes false.
        boolean ascending = !"ascending".equals(sortState);
        start = getIntValue(startValue, 1);
        showAll = showAllObj.booleanValue();
        if(m_log.isDebugEnabled()){
        	m_log.debug("start: "+start+" showAll: "+showAll+" sort value: "+sortValue+" -- sort state: "+sortState);
        }

        if(sortState != null && !"".equals(sortState.trim()))
        {	
            list.sort(columnIndex, ascending);
        } else
        {
        	list.sort(columnIndex);
        }
        if(!showAll)
        {
            size = list.getMax();
            block = list.getBlockSize();
            list.setShowAll(false);
            if(size > block && start != 0)
                list.setStart(start - 1);
        } else
        {
            list.setShowAll(true);
        }
		// Same window as the cache path. Example with 57 rows and a block of 25: start 26 gives
		// rows 25 to 50.
		int listMaxSize = list.getMax();
        int counterStart = 0;
        int counterEnd = listMaxSize > list.getBlockSize()? list.getBlockSize() : listMaxSize;
        if(start > 0)
        {
            counterStart = start - 1;
            if(listMaxSize >= counterStart + list.getBlockSize())
            {
                counterEnd = counterStart + list.getBlockSize();
            } else
            {
                counterEnd = listMaxSize;
            }
        }
        if(showAll)
            counterEnd = listMaxSize;
        if("blackout_name".equals(selViewBy))
        {
           setupDisplayDataByBlackoutName(bajaContext, list, counterStart, counterEnd);
        } else
        if("targets_blackout".equals(selViewBy))
        {
           setupDisplayDataByTarget(bajaContext, list, page, counterStart, counterEnd);
        }
		createRelatedLinks(context, data);
		// always add following items before saving into session cache
		data.put("blockSize", list.getBlockSize()+"");
		data.put("value", list.getStart() + 1+"");
		data.put("maxValue", list.getMax()+"");
		data.put("minValue", "1"); 
		
		if (data.selectValue(null, "node") == null)
			data.put("node", "okNode");
        data.put("column", list.getColumnData());
        data.put("row", list);

        boolean showColumns = (isSuperUser || createdByOtherAdmins || updatedByOtherAdmins);
        // the created by and updated by columns are always displayed
        data.put("showCreatedBy", Boolean.TRUE);
        data.put("showUpdatedBy", Boolean.TRUE);
        // regularUser is always the inverse of isSuperUser.
        data.put("regularUser", isSuperUser ? Boolean.FALSE : Boolean.TRUE);
        data.put("isSuperUser", isSuperUser ? Boolean.TRUE : Boolean.FALSE);
        data.put("isViewByTargets", "targets_blackout".equals(selViewBy) ? Boolean.TRUE : Boolean.FALSE);
        data.put("isNotViewByTargets", "targets_blackout".equals(selViewBy) ? Boolean.FALSE : Boolean.TRUE);

        //active
        Hashtable propMap = new Hashtable();
        propMap.put("selView", "active");
        data.put("activeBlkDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutsMain"), propMap, null));
        //old
        propMap.put("selView", "history");
        data.put("oldBlkDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutsMain"), propMap, null));
        //future
        propMap.put("selView", "future");
        data.put("futureBlkDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutsMain"), propMap, null));
        
        data.put("showBlackMainNoOperTip", showBlackMainNoOperTip ? Boolean.TRUE : Boolean.FALSE);

        // Saving here makes the next request for this page take the cache path, unless the cached
        // data is cleared.
        setBlkMainCache(bajaContext, page, data);
        return data;
    }

  private static void createRelatedLinks(RenderingContext context, DictionaryData data)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle rb= NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
    boolean isSuperUser = LoginUtil.isUserPrivileged(context);

    ArrayList relLinkList = new ArrayList();

    // Only privileged users get the reason and retroactive-configuration management links.
    if(isSuperUser) {
      Link link = new Link();
      link.setName("Manage Reasons");
      link.setText(rb.getString("BLACKOUT_REASONS_TITLE"));
      HashMap hashMapProperties = new HashMap();
      String strDestination=URLUtil.getURL("blackoutReasons", hashMapProperties);
      link.setDestination(strDestination);
      relLinkList.add (link);

      link = new Link();
      link.setName("Retroactive blackout configuration");
      link.setText(rb.getString("RBK_CONFIG_TITLE"));
      hashMapProperties = new HashMap();
      strDestination=URLUtil.getURL("rbkConfig", hashMapProperties);
      link.setDestination(strDestination);
      relLinkList.add (link);
    }

    if(BlackoutUtil.isRBKEnabled(request, bajaContext)) {
      Link link = new Link();
      link.setName("Create Retroactive blackout");
      link.setText(rb.getString("CREATE_RBK_TITLE"));
      HashMap hashMapProperties = new HashMap();
	      HashMap parameters = new HashMap();
	      parameters.put("event","doLoad");
      hashMapProperties.put("mode","createRBK");
	      String strDestination= URLUtil.getUixURL(bajaContext,"blackoutConfig",hashMapProperties,parameters);
      link.setDestination(strDestination);
      relLinkList.add (link);
    }

    int size = relLinkList.size();
    Link[] relatedLinks = new Link[size];
    for(int i=0; i<size; i++) {
      relatedLinks[i] = (Link)relLinkList.get(i);
    }

    ServletContext svltCtx = (ServletContext)bajaContext.getService(ServletContext.class, null);
    // Sorting happens before the row layout, so the rows follow the sorted order rather than the
    // order the links were added.
    IntegrationManager.sortRelatedLinks(svltCtx, request, relatedLinks);


    GenDataObjectList linksList   = new GenDataObjectList(false);
 
    // Links are laid out three per row
    DictionaryData oneRow = null;
    // Links are laid out three to a row. A row is added to the list when its first link is
    // written, and the next two links fill it through the same reference. With 5 links the rows
    // hold indices 0–2 and 3–4, and the last row has only text0 and text1. A link with a null
    // destination gets a text entry but no destination entry.
    for(int i=0; i<size; i++) {
       int j = i%3;
       if( j == 0) {
	           oneRow = new DictionaryData();
       }
       oneRow.put("text"+j,relatedLinks[i].getText());
	       String destination = relatedLinks[i].getDestination();
	       if(destination!=null)
	       {
	           oneRow.put("destination"+j,destination);
      }

       if ( j == 0) {
	  linksList.addItem(oneRow);
       }
	   }

    data.put("relatedLinks", linksList);
    // The related-links header is shown only when at least one link was added.
    if(size>0)
    {
	data.put("showRelLinkHeader", new Boolean(true));
    }
    else
    {
      data.put("showRelLinkHeader", new Boolean(false));
    }
  }
  
  /**
   * The duration is in minutes. For example, 90 formats as 1 hour 30 minutes, 120 uses the
   * hours-only message, and 45 the minutes-only one. Zero hits the hours-only branch with 0,
   * because the minutes check comes first.
   */
  private static String getDurationString(int intDuration, ResourceBundle rb)
  {
      int durHrs = intDuration/60;
      int durMins = intDuration%60;
      if(durMins == 0)
      {
	return MessageFormat.format(rb.getString("DUR_HOURS_DESC"),new Integer(durHrs));
      }
      if(durHrs == 0)
      {
	return MessageFormat.format(rb.getString("DUR_MINUTES_DESC"),new Integer(durMins));
      }
      return MessageFormat.format(rb.getString("DURATION_DESC"),new Integer(durHrs), new Integer(durMins));
  }


  public static DataObject getBlackoutConfigData(RenderingContext context, String namespaceURI, String name)
  {
	if(m_log.isDebugEnabled()) m_log.debug("IN getBlackoutConfigData");
	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
	Page page = BajaRenderingContext.getPage(context);
	HttpServletRequest request = bajaContext.getServletRequest();

	ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

	// Create Dictionary Data
	DictionaryData data = new DictionaryData();
	DictionaryData cacheData = getBlkCache(bajaContext, page);
	String modeStr=page.getProperty("mode");
	// Modes are matched case-insensitively. A null or unknown mode behaves as add.
	boolean edit="edit".equalsIgnoreCase(modeStr);
	boolean createLike="createLike".equalsIgnoreCase(modeStr);
	boolean createRbk="createRBK".equalsIgnoreCase(modeStr);
	String blkName = page.getProperty("blkName");
        String blkCreator = page.getProperty("blkCreator");
        String blkCreatedThru = page.getProperty("createdThru");
	String step= (String)request.getAttribute("step");
	int selectedIndex = -1;

	if (step == null || step.trim().length() == 0)
		step = "1";

	// A step that is not a number throws NumberFormatException here. Step "1" maps to train index
	// 0, and only step "0" skips the label lookup.
	selectedIndex = Integer.parseInt(step) - 1;

	// Look up the label of the current step in the train;
	// it is shown in the page header.
	String stepStr = null;
	if (selectedIndex != -1) {
	  GenDataObjectList stageTrain = getTrainList(request, createRbk);
	  DictionaryData stepData = (DictionaryData) stageTrain.getItem(selectedIndex);
	        if (stepData != null) {
	                 // Get text for current step
	                 stepStr = (String) stepData.selectValue(null, "text");
	        }
	}
	data.put ("step", step);

	String timezoneRgn= null;

	String headerText = null;
	if (stepStr == null)
	  stepStr = "";
	headerText = MessageFormat.format (rb.getString ("CREATE_BLACKOUT_HDR"), stepStr);

	// The create header is the default; edit takes priority over createRBK when choosing the
	// replacement.
	if (edit)
	  headerText =
	    MessageFormat.format (rb.getString ("EDIT_BLACKOUT_HDR"), blkName, stepStr);
	else if (createRbk)
	  headerText = MessageFormat.format (rb.getString ("CREATE_RBK_HDR"), stepStr);

	data.put("headerText", headerText);
	data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, headerText));
	/*
	 * Show the current mode and populate data object
	 */
	data.put("mode", "add");

	if(edit) {
	  data.put("mode", "edit");
      }
	else if(createRbk)
	{
	  data.put("mode","createRBK");
      }

	boolean dataError = hasErrorOccurred(page, request);
        if(dataError) {
	  ErrorUtil.getErrorData(data, request, getListOfErrors(page), getErrorDetails(page, request), "errorData", "errorOccurred");
        }


        // Map showAvailErrorTable flag from request to data object
        Boolean showTable = (Boolean)request.getAttribute( "showAvailErrorTable" );

        if( showTable != null && showTable ) {
            data.put( "showAvailErrorTable", showTable );
        }
	
        // Map showCurUnSupTarStateErrorTable flag from request to data object
        Boolean showUnSupTarStateTable = (Boolean)request.getAttribute( "showCurUnSupTarStateErrorTable" );

        if( showUnSupTarStateTable != null && showUnSupTarStateTable ) {
            data.put( "showCurUnSupTarStateErrorTable", showUnSupTarStateTable );
        }


        boolean isCached = false;
	// Update data object from cache data
	if( cacheData != null ) {
          // Copy relevant data from cache data object
	  copyFromDictionaryData(data, cacheData);

          isCached = true;

	  // In the cached branch the default name is put into data even in edit mode. Any blkName held
	  // in the cache was copied into data just before this.
	  String strBlackoutName=getDefaultBlackoutName(request);

	  timezoneRgn= (String) cacheData.selectValue(null, "timezoneRgn");

          data.put("blkName",strBlackoutName);

	  GenDataObjectList reasonList=getBlackoutReasons(bajaContext);
          // The reason list is stored only when getMax() is above 1; otherwise noReasons is set
          // and no reason list is added to the cache.
          if(reasonList!=null && reasonList.getMax()>1){
            cacheData.put("reason", reasonList);
            cacheData.put("noReasons", Boolean.FALSE);
          } else {
            cacheData.put("noReasons", Boolean.TRUE);
	  }
	} else {
	    // With no cached data, the cache is built from scratch. Details are loaded only for edit
	    // and createLike, and the cache is saved so later renders take the cached branch.
	    cacheData = new DictionaryData();
          GenDataObjectList reasonList=getBlackoutReasons(bajaContext);
          if(reasonList!=null && reasonList.getMax()>1){
            cacheData.put("reason", reasonList);
            cacheData.put("noReasons", Boolean.FALSE);
          } else {
            cacheData.put("noReasons", Boolean.TRUE);
	  }
        if(edit|| createLike) {
	  getBlackoutDetails(bajaContext,blkName,blkCreator, blkCreatedThru, cacheData, false, modeStr);
	}
         // Store default blackout name in intermediate DictionaryData object
	if(!edit) {
	  String strBlackoutName=getDefaultBlackoutName(request);
	  data.put("blkName",strBlackoutName);
	}
	setBlkCache(bajaContext, page, cacheData);
        }

	    boolean reasonRequired=BlackoutUtil.areReasonsRequired(request,bajaContext);
        cacheData.put("reasonRequired", new Boolean(reasonRequired));
        cacheData.put("reasonNotRequired", new Boolean(!reasonRequired));

        data.put("reasonRequired", new Boolean(reasonRequired));
        data.put("reasonNotRequired", new Boolean(!reasonRequired));

  int blkStatus = -1;
	int numOccurrences = 0;
        // Get number of occurrences of this blackout
	if(edit) {
	  Integer numOccurStr = (Integer) cacheData.selectValue(null, "numOccurrences");
	  if (numOccurStr != null) { 
	    numOccurrences = numOccurStr.intValue() ;
	  }
	  String blkStatusStr = (String)cacheData.selectValue(null, "blkStatus");
          // -1 marks a missing or unparsable status. Only edit mode reads it, so create modes
          // always keep -1.
          blkStatus = getIntValue(blkStatusStr, -1);
    if(blkStatus == -1) 	{
	    m_log.error("Invalid blackout state - Internal error");
          }
	}

        cacheData.put("numOccurrences", new Integer(numOccurrences));
        // A blackout counts as started if it is in progress now or has occurred more than once.
        cacheData.put("blkStarted", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus) || numOccurrences > 1));
        cacheData.put("blkoutInProgress", new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus)));

	if(step.equals("4"))
	{
           // Get schedule bean from cache data
	    BlackoutScheduleBean schBean = (BlackoutScheduleBean) cacheData.selectValue(null, "scheduleBean");
	    // The schedule bean is created on the first visit to step 4 only. The retroactive bean
	    // gets timezoneRgn, which is non-null only when the cache existed at entry. The regular
	    // default is start now, one time only, with a 1-hour duration.
	    if(schBean == null) {
		  if(createRbk) {
		      schBean = new RBKTimePeriodBean(timezoneRgn);
		   schBean.setLocale(NLSUtil.getClientLocale(request));
		   cacheData.put("scheduleBean", schBean);
		   schBean.toDataObject(request, cacheData);
	  }
	  else {
	  schBean = new BlackoutScheduleBean();
	  schBean.setLocale(NLSUtil.getClientLocale(request));
	  schBean.setScheduleTypeSB("now");
	  schBean.setRepeatTypeSB("oneTimeOnly");
	  schBean.setRepeatUntilTypeSB("custom");
	  schBean.setDurationTypeSB("interval_duration");
	  schBean.setDurationHourSB(1);
        cacheData.put("scheduleBean", schBean);
	  schBean.toDataObject(request, cacheData);
	  }
	    }
			
	    if(createRbk) {
		// In createRBK mode the cached scheduleBean must be an RBKTimePeriodBean or this cast
		// fails. Time choice "2" is the only case that exposes the available-targets table.
		if( ((RBKTimePeriodBean)schBean).getTimeChoice().equals("2") )
		{
		    /**
		     * Populate the available targets list
		     */

			GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "selTarAvailData");
			if(list != null)
			{
			data.put("blockSize", list.getBlockSize()+"");
			data.put("value", list.getStart()+"");
			data.put("maxValue", list.getMax()+"");
			data.put("minValue", list.getMin()+"");
			data.put("column", list.getColumnData());
			data.put("row", list);
		    }

		}
	    GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "selTarErrAvailData");
	    if(list != null)
	    {
		  data.put( "errorblockSize", list.getBlockSize()+"" );
		  data.put("errorvalue", list.getStart()+"");
		  data.put("errormaxValue", list.getMax()+"");
		  data.put("errorminValue", list.getMin()+"");
		  data.put("errorcolumn", list.getColumnData());
		  data.put("errorrow", list);
	    }
	    list = (GenDataObjectList) cacheData.selectValue(null, "unSupCurTarStateData");
	    if(list != null)
	    {
		  data.put( "curStateErrorblockSize", list.getBlockSize()+"" );
		  data.put("curStateErrorvalue", list.getStart()+"");
		  data.put("curStateErrormaxValue", list.getMax()+"");
		  data.put("curStateErrorminValue", list.getMin()+"");
		  data.put("curStateErrorcolumn", list.getColumnData());
		  data.put("curStateErrorrow", list);
	    }
  }

	    if(edit) {
	       boolean disableSchedule = false;
	       // Blackout status 7, 8 or 9 always disables schedule changes; otherwise they are
	       // disabled only while the blackout is in progress and targets are being removed.
	       if(blkStatus == 7 ||
		  blkStatus == 9 || blkStatus == 8) {
			   disableSchedule = true;
	       } else {
		   Boolean blkoutInProgressObj = (Boolean)cacheData.selectValue(null, "blkoutInProgress");
		   if(blkoutInProgressObj!=null && blkoutInProgressObj.booleanValue()) {

		       // Blackout in progress: check if any targets are to be removed
		       disableSchedule = anyTargetsToBeRemoved(bajaContext, page);
		   }
	       }

	       // Copy original schedule bean back into cache data if the schedule needs to be disabled
	       if(disableSchedule) 
	       {
		   BlackoutScheduleBean oldSchBean = null;
		   oldSchBean = (BlackoutScheduleBean) cacheData.selectValue(null, "scheduleBeanOriginal");
	           // Disabling requires scheduleBeanOriginal in the cache. It is cloned so that later
	           // edits to the working bean leave the original untouched.
	           schBean = (BlackoutScheduleBean)oldSchBean.clone();
		   cacheData.put("scheduleBean", schBean);
	           schBean.toDataObject(request, cacheData);
	       }
		cacheData.put("disableSchedule", new Boolean(disableSchedule));		
	    }
					
	}

	  boolean showPrevTimezoneInfo = false;
	  // These flags are read from data, which holds cache values only if the cache existed at
	  // entry. On the first render they are absent and count as false.
	  Boolean blkStartedObj = (Boolean) data.selectValue(null, "blkStarted");
	  boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);
	  Boolean multipleTimezonesObj = (Boolean) data.selectValue(null, "multipleTimezones");
	  boolean multipleTimezones = Boolean.TRUE.equals(multipleTimezonesObj);

	  // Show msg for TZ delta
	  Boolean regionBasedObj = (Boolean) data.selectValue(null, "regionBased");
	  boolean regionBased = Boolean.TRUE.equals(regionBasedObj);
	  int mainTZDelta = -1;
	  String mainTZDeltaStr = (String) data.selectValue(null, "timezoneDelta");
	  if(mainTZDeltaStr != null) {
	    // A non-numeric timezoneDelta throws here; an absent one stays -1.
	    mainTZDelta = Integer.parseInt(mainTZDeltaStr);
	  }
	        
	  // Show timezone delta for a non region based blackout when editing one
	  // that has not started, and when creating like another one.
	if( (!regionBased && edit && !blkStarted) || (!regionBased && createLike)) {
	    showPrevTimezoneInfo = true;
	    if(multipleTimezones) {
	           data.put("prevTimezoneInfo", MessageFormat.format(rb.getString("PREVIOUS_TIMEZONE_DELTA_MSG_MULTIPLE_TARGETS"), 
	            getTimezoneString(mainTZDelta) ));
	    } else {
		       data.put("prevTimezoneInfo", MessageFormat.format(rb.getString("PREVIOUS_TIMEZONE_DELTA_MSG"), 
		            getTimezoneString(mainTZDelta) ));
	    }
	   }
	        
	  // A blank timezone region replaces any delta message with the invalid-timezone message.
	  if(timezoneRgn!=null) {
		if(timezoneRgn.trim().length() == 0) {
		  showPrevTimezoneInfo = true;
		  data.put("prevTimezoneInfo", rb.getString("INVALID_TIMEZONE_MSG"));
	     }
	  }
	  // The flag is passed as the string "true" or "false", not as a Boolean.
	  data.put("showPrevTimezoneInfo", showPrevTimezoneInfo + "");

	String selectedType = (String) request.getAttribute("selectedType");

        // Set selected value in drop down menu from page attribute specified
        String selTarget = (String)cacheData.selectValue(null, DIRECT_FROM_HOME_PG);
        String selTargetName = page.getProperty("target");
        String selTargetType = page.getProperty("type");
        String newSelTarget = selTargetName + '|' +selTargetType;
 	boolean isFirstTime = true;
  
        // The page target is compared as "name|type" with the stored value. A null name or type is
        // concatenated as the text "null". On a first arrival, the page's type replaces the
        // request's selected type and the pair is recorded, so later renders keep the user's
        // choice.
        if( selTarget != null  && selTarget.equals(newSelTarget) ) {
   	 isFirstTime = false;
        }
  
  	if( isFirstTime ) {
	  selectedType = selTargetType;
          cacheData.put(DIRECT_FROM_HOME_PG, selTargetName+'|'+selTargetType );
	 }

        // Populate selected type in data
	  if (selectedType != null && selectedType.trim().length() > 0) {
	        data.put("selectedType", selectedType);
	  }

        // Populate available type list
        getAvailableTargetTypes (bajaContext,page, cacheData, true);

	    if (selectedType != null && selectedType.trim().length() > 0) {
	  GenDataObjectList availTargetsList = getAvailableTargets(bajaContext, page, cacheData,
							   selectedType,isFirstTime);
	        data.put("row", availTargetsList);
	    }
	// The cache is saved before it is copied into data, so both hold the targets and types just
	// loaded.
	setBlkCache (bajaContext, page, cacheData);

	// Copy cached data to data
	copyFromDictionaryData(data, cacheData);

	if (step.equals ("1"))
	  processSelectedTargets (bajaContext, page, data);

	if (step.equals ("5"))
	  processSummaryDetails (bajaContext, page, data, cacheData);

	// Show Add New Reason
	boolean isSuperUser=LoginUtil.isUserPrivileged(request);
	data.put("showNewReason",isSuperUser+"");

	// Show Finish error if any
	Boolean finishError = (Boolean) request.getAttribute("finishFailure");
	// finishFailure is always set, either TRUE or FALSE; the message is added only when present.
	if(finishError!=null && finishError.booleanValue())
	{
	    data.put("finishFailure",Boolean.TRUE);
	    String finishErrMsg =(String) request.getAttribute("finishErrMsg");
	    if(finishErrMsg!=null)
		  data.put("finishErrMsg", finishErrMsg);
	    }
	    else
		data.put("finishFailure",Boolean.FALSE);

	return data;
  }
    /**
     * This does something only in createRBK mode, when a cached schedule bean exists with time
     * choice "2"; otherwise the cache is left unchanged.
     */
    static void populateAvailData(DictionaryData cacheData, BajaContext bajaContext, Page page) {
	  String modeStr=page.getProperty("mode");
	  boolean createRbk="createRBK".equalsIgnoreCase(modeStr);
      // Get schedule bean from cache data
      if(createRbk) {
	    RBKTimePeriodBean schBean = (RBKTimePeriodBean) cacheData.selectValue(null, "scheduleBean");
	    if(schBean != null)
	    {
		if( schBean.getTimeChoice().equals("2") )
	        {
		   /**
		    * Populate the available targets list
		    */
		populateAvailTargetList(cacheData, bajaContext, page);
               populateAvailTable(cacheData,bajaContext, page);
  } 
	    }

	}
    }

   static void populateAvailTable (
      DictionaryData cacheData,
      BajaContext    bajaContext,
      Page           page
   )
   {

      final
      HttpServletRequest request = bajaContext.getServletRequest();
      final
      Locale locale  = NLSUtil.getClientLocale (request);
      GenDataObjectList selTarAvailData = new GenDataObjectList(true);
      final
      String strSelectedId =  (String) cacheData.selectValue (null, "selTargetForAvailData");
      final 
      HashMap targetTzList = (HashMap) cacheData.selectValue (null, "targetTZList");
      String tzRgn = "";
      String timezoneRgn = "";
 
      if(targetTzList != null) { 
	  tzRgn = (String) targetTzList.get(strSelectedId);
	  TimeZoneDisplay[] tzIds;
	  tzIds = null;
	  tzIds = (TimeZoneDisplay[]) cacheData.selectValue (null, "NLS_TZ_LIST");
	  // The time zone list is built once and cached, so later requests reuse it instead of
	  // rebuilding it from the request.
	  if (tzIds == null)
	  {
	     tzIds = NLSUtil.getTimeZonesForDisplay (request);
	     cacheData.put ("NLS_TZ_LIST", tzIds);
	  }
	 
	  OraDisplayLocaleInfo oidl = OraDisplayLocaleInfo.getInstance(locale);
	  String tgtDName = oidl.getDisplayTimeZone(tzRgn);

	  //get the tgtDName from the TimeZoneRegion of the selected target and
	  //compare it to the display name of every region in the TimeZoneDisplay[]
	  Collator coll = Collator.getInstance(locale);

	  for (int i = 0; i<tzIds.length; i++)
	  {
	    String tzRegion = tzIds[i].getTZRegion();
	    String dName = oidl.getDisplayTimeZone(tzRegion);
	    // Regions are matched by their localized display names, not by region id, so a region
	    // whose id differs from the target's but shows the same name counts as a match. The first
	    // match in list order wins. If nothing matches, timezoneRgn stays "" and that empty value
	    // is what gets cached and used for the converted times below.
	    if (coll.compare(dName, tgtDName) == 0)
	    {
      	       //We have found a corresponding region for the target's time zone
	       timezoneRgn = tzRegion;
    	       break;
    	     }
	   }
	cacheData.put ("blkTimeZone", timezoneRgn);
      }

      // The row selection of the availability table is reset to the first row each time the table
      // is rebuilt.
      cacheData.put ("selIdxTarAvailTable", "0");

      // The repository is queried only for a non-blank selection. Otherwise an empty table with
      // full column info is still cached.
      if ((strSelectedId != null) && (strSelectedId.trim ().length () > 0))
      {
          final
          HashMap typeLabels    = (HashMap) cacheData.selectValue (null, "typeLabels");
          final
          HashMap targetLabels  = (HashMap) cacheData.selectValue (null, "targetLabels");
          // The selected id has the form "name|type" and must contain '|', or substring throws.
          // The split uses the first '|': "db1|host|x" gives name "db1" and type "host|x".
          final
          String targetName = strSelectedId.substring (0, strSelectedId.indexOf('|'));
          String targetType = strSelectedId.substring (strSelectedId.indexOf('|') + 1, strSelectedId.length ());
          // A missing label falls back to the raw name, and a missing type label falls back to the
          // raw type.
          String targetDisplayName        = (String) targetLabels.get (targetName);

          if (targetDisplayName == null)
              targetDisplayName = targetName;
          String targetDispType = (String) typeLabels.get (targetType);
          if (targetDispType == null)
              targetDispType = targetType;

          ServletContext svltCtx = (ServletContext) bajaContext.getService (ServletContext.class,
                                                                            null);
          ConnectionService connSrv =
              (ConnectionService) ServiceUtil.getService (svltCtx,
                                                          ConnectionService.class.getName ());

          OracleConnection           conn           = null;
          OracleCallableStatement stmt           = null;
          OracleResultSet            tarDownAvailData           = null;

          try
          {
              // select the downtime availability information of the selected target from repository
              //
              String sql =
                  "begin "+
                  "mgmt_blackout_ui.get_downtime_target_avail_info(?,?,?); "+
		  "end; ";

              conn = (OracleConnection) connSrv.getConnection (request);
              stmt = (OracleCallableStatement) conn.prepareCall (sql);
              stmt.clearParameters ();
              stmt.setString (1, targetName);
              stmt.setString (2, targetType);
              stmt.registerOutParameter (3, OracleTypes.CURSOR);
              stmt.execute ();
              tarDownAvailData = (OracleResultSet) stmt.getCursor (3);

              if (tarDownAvailData != null)
              {
                  // Column positions are looked up once by name, so the loop does not depend on
                  // the order of columns in the cursor.
                  int statusIndx   = tarDownAvailData.findColumn ("status");
                  int fromTimeIndx = tarDownAvailData.findColumn ("from_time");
                  int toTimeIndx   = tarDownAvailData.findColumn ("to_time");

                  while (tarDownAvailData.next ())
                  {
                     final
                      int status = tarDownAvailData.getInt (statusIndx);
                      final
                      Timestamp fromDate = tarDownAvailData.getTimestamp (fromTimeIndx);
                      final
                      Timestamp toDate = tarDownAvailData.getTimestamp (toTimeIndx);
                      final
                      DictionaryData data = new DictionaryData ();

                      data.put ("targetName", targetDisplayName);
                      data.put ("typeName", targetDispType);
                     
		      String outageTypeLabel;

      		      outageTypeLabel = MetricUtil.getAvailabilityLabel(request, status);

	              data.put ("status", outageTypeLabel);

                      data.put ("fromDate", fromDate);

		       // The hidden values use the JVM default locale with LONG date and time style. The
		       // visible "from" and "to" values are converted to the target's region instead.
		       DateFormat df = DateFormat.getDateTimeInstance (DateFormat.LONG,
                  	 	 				      DateFormat.LONG);
                      String fromHidValue = df.format (fromDate);

		      data.put ("fromHidValue", fromHidValue);

                      data.put ("from", getConvertedTimestampWithTZ (bajaContext, fromDate, null,timezoneRgn));
                      
		      data.put ("toDate", toDate);

		      df = DateFormat.getDateTimeInstance (DateFormat.LONG,
                  	 	 				      DateFormat.LONG);
                      String toHidValue = df.format (toDate);

		      data.put ("toHidValue", toHidValue);

                      data.put ("to", getConvertedTimestampWithTZ (bajaContext, toDate, null,timezoneRgn));

                      selTarAvailData.addItem (data);
                  }
              }
          } catch (SQLException e)
          {
                m_log.error(e.getMessage(), e);
                request.setAttribute ("availExpMsg",
                                  e.getMessage ());
                request.setAttribute ("blkAvailTarDwontimeErr",
                                  Boolean.TRUE);
          } finally
          {
              // Closing in finally releases the connection, statement and cursor on success and on
              // error alike.
              JDBCUtil.close (conn, stmt, tarDownAvailData);
          }
      }

      final
      ResourceBundle rb = NLSUtil.getBundle (BlackoutResourceBundle.class.getName (), request);
      final
      ResourceBundle srb = NLSUtil.getBundle (SDKUIMsg.class.getName (), request);

      // Each comparator names a key put into every row above. From and To sort as Timestamps, so
      // they order by time rather than by formatted text.
      selTarAvailData.setColumnInfo (new ColumnInfo []
                              {
                                  new ColumnInfo (srb.getString ("NAME"),
                                                  new NamedStringComparator("targetName"),
                                                  true),
                                  new ColumnInfo (srb.getString ("TYPE"),
                                                  new NamedStringComparator("typeName"),
                                                  true),
				  new ColumnInfo (srb.getString ("STATUS"),
                                                  new NamedStringComparator("status"),
                                                  true),
                                  new ColumnInfo (rb.getString ("FROM"),
                                                  new TimestampComparator("fromDate"),
                                                  true),
                                  new ColumnInfo (rb.getString ("TO"),
                                                  new TimestampComparator("toDate"),
                                                  true)
                              });

      selTarAvailData.setMin (1);

      cacheData.put ("selTarAvailData", selTarAvailData);
   }

   /**
    * Builds the target choice list from the selected targets ("S") followed by dependent targets,
    * each shown as a localized name and type, and fixes which id is chosen.
    */
   static void populateAvailTargetList (
      DictionaryData cacheData,
      BajaContext    bajaContext,
      Page           page
   )
   {

      final
      GenDataObjectList allSelectedTargets    = new GenDataObjectList (false);
      final
      DictionaryData selTargetData         = (DictionaryData) cacheData.selectValue (null, "S");
      final
      HashMap typeLabels = (HashMap) cacheData.selectValue (null, "typeLabels");
      final
      HashMap targetLabels  = (HashMap) cacheData.selectValue (null, "targetLabels");
      HttpServletRequest request  = bajaContext.getServletRequest ();
      final
      HashMap depTargets = getDependentTargets (bajaContext, page);
      String selectedTarAvailData = ((String) cacheData.selectValue (null, "selTargetForAvailData"));
      boolean found = false;
      String firstTarAvailData = null;

      if (selTargetData != null)
      {
          final
          GenDataObjectList selDataList    =
              (GenDataObjectList) selTargetData.selectValue (null, "actualData");

          if (selDataList != null)
          {
              for (int i = 0; i < selDataList.getMax (); i++)
              {
                  final
                  DictionaryData curData   =
                      (DictionaryData) selDataList.getActualItem (i);
                  final
                  String selectedId =
                      (String) curData.selectValue (null, "selectedID");
                  String strTargetNameVal =
                      getTargetNameValuePair (selectedId, typeLabels,
                                              targetLabels, request);

                  if (strTargetNameVal != null)
                  {
                      // The fallback selection is taken only from the first row of the selected
                      // list, and only if its label resolves. Dependent targets never supply the
                      // fallback. If row 0 yields no label, the fallback stays null and the cached
                      // selection becomes null.
                      if(i == 0 )
			firstTarAvailData = selectedId;
		      if(selectedTarAvailData != null && selectedTarAvailData.equals(selectedId))
			found = true;
		      final
                      DictionaryData targetNameTypePair = new DictionaryData ();

                      targetNameTypePair.put ("ID", selectedId);
                      targetNameTypePair.put ("targetNameTypePair",
                                              strTargetNameVal);
                      allSelectedTargets.addItem (targetNameTypePair);
                  }
                 

              }
          }
      }

      if (depTargets != null)
      {
          // HashMap iteration order is unspecified, so dependent targets appear in no fixed order
          // after the selected ones.
          for (final Iterator se = depTargets.keySet ().iterator (); se.hasNext ();)
          {
              final
              String id = (String) se.next ();
              final
              String strTargetNameVal =
                  getTargetNameValuePair (id, typeLabels, targetLabels,
                                          request);

              if (strTargetNameVal != null)
              {
		  if(selectedTarAvailData != null && selectedTarAvailData.equals(id))
			found = true;
                  final
                  DictionaryData targetNameTypePair = new DictionaryData ();

                  targetNameTypePair.put ("ID", id);
                  targetNameTypePair.put ("targetNameTypePair",
                                          strTargetNameVal);

                  allSelectedTargets.addItem (targetNameTypePair);
              }

          }
      }
       
      cacheData.put ("allSelectedTargetDisp", allSelectedTargets);
      // The previous choice is kept only if it still appears in the rebuilt list. Otherwise the
      // first selected target replaces it, so a stale id is never cached.
      if(!found)
	selectedTarAvailData = firstTarAvailData;

      cacheData.put ("selTargetForAvailData", selectedTarAvailData);
   }

   static private String getTargetNameValuePair (
      String     id,
      HashMap typeLabels,
      HashMap targetLabels,
      HttpServletRequest request

   )
   {
      // A null id or label map yields null, and callers skip that target.
      if ( (id == null) || (typeLabels == null) || (targetLabels == null))
          return (null);

      final
      String targetName         = id.substring (0, id.indexOf('|'));
      String targetDisplayName        = (String) targetLabels.get (targetName);

      if (targetDisplayName == null)
      {
          targetDisplayName = targetName;
      }

      String      targetType        = id.substring (id.indexOf('|') + 1, id.length ());
      String      targetDispType    = (String) typeLabels.get (targetType);

      if (targetDispType == null)
          targetDispType = targetType;

      final
      ResourceBundle rb = NLSUtil.getBundle (BlackoutResourceBundle.class.getName (), request);
      // The bundle pattern gets the display name as {0} and the display type as {1}.
      final
      String targetNameTypePair =
          MessageFormat.format (rb.getString ("TARGET_NAME_TYPE_PAIR"),
                                new Object [] {targetDisplayName, targetDispType}
                               );

      return (targetNameTypePair);
   }

   static private String getDefaultBlackoutName(HttpServletRequest request)
   {

      if (m_log.isDebugEnabled())
          m_log.debug ("Inside method getDefaultBlackoutName() of BlackoutData");

      final Locale locale = NLSUtil.getClientLocale(request);
	  ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
      String strBlackout = rb.getString("BLACKOUT");
      String strDateTime = NLSUtil.getFormattedDate(locale, new java.util.Date());

        // Remove the ','
        strDateTime = strDateTime.replace(',', ' ');
        // '/' is not permitted in blackout names, hence substitute it with '-'
        strDateTime  = strDateTime.replace ('/','-');
        String strBlackoutName = strBlackout + "-" + strDateTime;

      return strBlackoutName;
   }



   private static void processSelectedTargets (
      BajaContext    bajaContext,
      Page           page       ,
      DictionaryData data
   )
   {
      final
      HttpServletRequest request   = bajaContext.getServletRequest ();
      final
      DictionaryData cacheData = getBlkCache (bajaContext, page);
      HashMap typeLabels  =
          (HashMap) cacheData.selectValue (null, "typeLabels");

      if (typeLabels == null)
      {
          typeLabels = new HashMap ();
      }

      final
      DictionaryData selTargetData = (DictionaryData) cacheData.selectValue (null,
                                          "S");

      // With no selected-target data, "selectedrow" is left unset. With an empty list, an empty
      // list is stored.
      if (selTargetData == null)
      {
          return;
      }
      GenDataObjectList displayList = new GenDataObjectList(false);

      final
      GenDataObjectList dataList = (GenDataObjectList)
         selTargetData.selectValue (null, "actualData");

      if ((dataList == null) || (dataList.getMax () == 0))
      {
          data.put("selectedrow", displayList);
          return;
      }

      DictionaryData dataRow  = null;
      DictionaryData dispRow  = null;
      final
      int listMax =  dataList.getMax ();

      for (int k = 0; k < listMax; k++)
      {
	  dataRow  = (DictionaryData) dataList.getActualItem (k);
	  dispRow  = new DictionaryData ();
	  String selectedID = (String) dataRow.selectValue (null, "selectedID");
	  dispRow.put("selectedID", selectedID);
	  String selectedDisplay = (String) dataRow.selectValue (null, "selected");
	  // Rows that already carry display text keep it. Otherwise the text is built as "name(type)"
	  // with a localized type. A row with no actual type name gets no "selected" entry at all.
	  if(selectedDisplay == null)
	  {
	  	String targetDisplayName = (String)dataRow.selectValue (null, "targetName");
	  	String targetType = (String)dataRow.selectValue (null, "actualTypeName");
	  	if (targetType != null)
	  	{
	     		String  defTargetDispType = (String) dataRow.selectValue (null, "defaultTypeName");

	     		String  targetDispType = getLocalizedTypeName (request,
								       typeLabels,
								       targetType,
								       defTargetDispType);
       
	     		dispRow.put("selected", targetDisplayName + "(" +
			 targetDispType + ")");
       	   	}
	  }
	  else
	   	dispRow.put("selected", selectedDisplay);

	  displayList.addItem(dispRow);
      }
      data.put("selectedrow", displayList);
   }

    private static void processSummaryDetails(BajaContext bajaContext, Page page, DictionaryData data,
                                              DictionaryData cacheData)
    {

        HashMap typeLabels  =
            (HashMap) cacheData.selectValue(null, "typeLabels");

        HttpServletRequest request  = bajaContext.getServletRequest ();
        Boolean finishError         = (Boolean)request.getAttribute("finishFailure");
        Boolean showSummNoOperTipDepTargets = null;
        Boolean showSummNoOperTipSelTargets = null;

        if (finishError == null)
            finishError = Boolean.FALSE;

        if (typeLabels == null)
        {
            typeLabels = new HashMap();
        }

        final
        DictionaryData selTargetData = (DictionaryData) cacheData.selectValue (null,
                                            "S");
         
	// Only the selected-target table passes true in the sixth argument, and only the occurrence
	// table passes false in the fourth.
	DictionaryData displayDataSelTargets = processTable (bajaContext, page,  selTargetData, true, typeLabels, true,  "S", cacheData);
	data.put ("selTargetDetails", displayDataSelTargets);
	
	showSummNoOperTipSelTargets = (Boolean) displayDataSelTargets.selectValue (null, "showSummNoOperTip");
	
	final
        DictionaryData depTargetData = (DictionaryData) cacheData.selectValue (null,
                                            "D");
         
	DictionaryData displayDataDepTargets = processTable (bajaContext, page,  depTargetData, true, typeLabels, false,  "D", cacheData);
	data.put ("depTargetDetails", displayDataDepTargets);
	
	showSummNoOperTipDepTargets = (Boolean) displayDataDepTargets.selectValue (null, "showSummNoOperTip");

	// The tip is shown if either the selected or the dependent table flags it. A missing flag
	// counts as false.
	if ((showSummNoOperTipDepTargets != null && showSummNoOperTipDepTargets) ||
	    (showSummNoOperTipSelTargets != null && showSummNoOperTipSelTargets))
        data.put ("showSummNoOperTip", Boolean.TRUE);
 	else
	    data.put ("showSummNoOperTip", Boolean.FALSE);

	
	final
        DictionaryData diffTargetData = (DictionaryData) cacheData.selectValue (null,
                                            "DT");
         
	data.put ("diffTargetDetails", processTable (bajaContext, page,  diffTargetData, true, typeLabels, false,  "DT", cacheData));
	final
        DictionaryData prevMemberData = (DictionaryData) cacheData.selectValue (null,
                                            "P");
         
	data.put ("prevMemberDetails", processTable (bajaContext, page, prevMemberData, true, typeLabels, false,  "P", cacheData));
	final
        DictionaryData occData = (DictionaryData) cacheData.selectValue (null,
                                            "O");
         
	data.put ("occDetails", processTable (bajaContext, page, occData, false, typeLabels, false,  "O", cacheData));
	DataObjectList dataObjectList = (DataObjectList)request.getAttribute("detailData");
    if (dataObjectList != null)
	    data.put ("detailData", dataObjectList);
	
	// These are written back after every processTable call, so the map handed to all five calls is
	// the one that persists. A request that had no finishFailure attribute stores FALSE rather
	// than null.
	cacheData.put("typeLabels", typeLabels);
	cacheData.put("finishFailure", finishError);
	setBlkCache (bajaContext, page, cacheData);

   }

   static void populateOverlapBlkData(BajaContext context, Page page,
                                        DictionaryData cacheData) {
        HttpServletRequest request = context.getServletRequest();
        // This is reset to "false" before any early return, so a call that stops on a missing
        // schedule, a missing time zone, a null or empty result, or an SQL error leaves no stale
        // "true" from an earlier call.
        cacheData.put("hasOverlapBlk","false");
        ResourceBundle rb =  NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        // Message Bundle
        NLSUtil.getBundle (SDKUIMsg.class.getName(), request);
        HashMap selTargets = getFinalListOfTargets(context,page);
        // Each row holds a name and a type in that order, the shape the MGMT_TARGET_ARRAY
        // conversion below receives. The order of rows follows HashMap iteration and is not
        // stable.
        Object[][] newTargets = new Object[selTargets.size()][2];
        Iterator se = selTargets.keySet().iterator();
        int i = 0;
        while (se.hasNext())
        {
            String id = (String)se.next();
            String memTarget = id.substring(0, id.indexOf('|'));
            String memType = id.substring(id.indexOf('|')+1, id.length());
            newTargets[i][0] = memTarget;
            newTargets[i][1] = memType;
            i++;
        }
        String timeZoneRgn = (String)cacheData.selectValue(null, "timezoneRgn");
        RBKTimePeriodBean schBean =(RBKTimePeriodBean) cacheData.selectValue(null, "scheduleBean");
        // Without both a schedule and a time zone region the procedure has no period to check, so
        // no database call is made.
        if(schBean == null || timeZoneRgn ==null)
          return;
        OracleConnection  conn = null;
        OracleCallableStatement stmt = null;
        Exception ex = null;
        ARRAY newArray = null;
        String sql ="begin "+
                    "mgmt_blackout_ui.get_overlap_blk_details(?,?,?,?,?); "+
                    "end;";
        ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class,
                                             null);
        ConnectionService connSrv     =(ConnectionService)ServiceUtil.getService (svltCtx,
                                              ConnectionService.class.
                                              getName ());
        try
        {
            conn = (OracleConnection) connSrv.getConnection (request);
            stmt = (OracleCallableStatement) conn.prepareCall (sql);
            stmt.clearParameters ();
            ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY",
                                                                      conn);
            newArray = new ARRAY(nvpairDesc, conn, newTargets);
            stmt.setARRAY(1, newArray);
            // The schedule's Calendar values are passed as Timestamps built from their epoch
            // milliseconds, together with the region in parameter 4.
            stmt.setTimestamp(2, new Timestamp(schBean.getStartDate().getTimeInMillis()));
            stmt.setTimestamp(3, new Timestamp(schBean.getDurEndDate().getTimeInMillis()));
            stmt.setString(4,timeZoneRgn);
            stmt.registerOutParameter(5, OracleTypes.ARRAY, "MGMT_RBK_TARGET_INFO_ARRAY");
            stmt.execute();
            ARRAY result = stmt.getARRAY(5);
            if(result == null)
                return;
            Object[] elements =  (Object[])result.getArray();
            int elementsLength = elements.length;
            if (elementsLength <= 0)
                return;
            cacheData.put("hasOverlapBlk","true");
            HashMap allOvlBlk = new HashMap();
            for(int iElements=0; iElements < elementsLength; iElements++ )
            {
                 STRUCT struct =(STRUCT)elements[iElements];
                 // Null elements in the returned array are skipped.
                 if (struct == null)
                     continue;
                 Object[] fields = struct.getAttributes();
                 String  targetName      = null;
                 String  targetType      = null;
                 Date availStart = null;
                 Date availEnd = null;
                 String tzRgn = null;
                 
                 // The struct attributes are read by position. Index 0 is not used, and 1 through
                 // 5 must stay in step with the MGMT_RBK_TARGET_INFO_ARRAY element type.
                 targetName = (String)fields[1];
                 targetType = (String)fields[2];
                 availStart = (Timestamp) fields[3];
                 availEnd = (Timestamp) fields[4];
                 tzRgn = (String)fields[5];

                 // The key is rebuilt in the same "name|type" form as the ids passed in, so
                 // callers can look up overlaps with a target's id.
                 String targetId = targetName + '|' + targetType;
                 if(!allOvlBlk.containsKey(targetId))
                    allOvlBlk.put(targetId, new GenDataObjectList(false));
                 GenDataObjectList list = (GenDataObjectList)allOvlBlk.get(targetId);
                 String msg = null; 
                 // Numbering is per target and starts at 1. The third overlap found for a target
                 // is labelled "3". Null elements are skipped before this point, so they use up no
                 // number.
                 String blkCounter =(list.getMax() + 1) + "";
                 // A null end means the overlapping blackout has no end time, so a message that
                 // takes only the start is used.
                 if(availEnd != null)
                 {
                    Object[] mspParam = {blkCounter, NLSUtil.getFormattedDate(context,availStart),NLSUtil.getFormattedDate(context,availEnd)};
                    msg = MessageFormat.format (rb.getString ("RBK_BLK_OVL_DUR"), mspParam);
                 }
                 else
                 {
                    Object[] mspParam = {blkCounter, NLSUtil.getFormattedDate(context,availStart)};
                    msg = MessageFormat.format (rb.getString ("RBK_ACT_BLK_OVL_DUR"), mspParam);
                 }
                 DictionaryData data = new DictionaryData();
                 data.put("text", msg);
                 list.addItem(data);
            }
            cacheData.put("overlapBlkDetails", allOvlBlk);
       }
       catch(SQLException e)
       {
            // "hasOverlapBlk" and "overlapBlkDetails" are left as they were at the point of
            // failure. The error is reported through request attributes.
            m_log.error ("Exception in checking Overlap Blackout rec RBK: " +e.getMessage(),e);
            request.setAttribute ("availExpMsg", e.getMessage ());
            request.setAttribute ("RBK_BLK_OVL_FETCH_ERR"
                                  ,
                                  Boolean.TRUE);
            return;
       } finally
       {
            JDBCUtil.close (conn, stmt);
       }
    }		

    /**
     * Builds one page of at most 10 display rows from actualData, plus paging, column and sort
     * keys. It fills in localized type labels, overlap prompts and operator-privilege flags.
     * typeLabels is updated in place as a label cache.
     */
    private static DictionaryData processTable(BajaContext bajaContext,Page page,DictionaryData actualData,boolean typeCheck,HashMap typeLabels,boolean singleColumnTarget,String tableType,DictionaryData cacheData)
    {
        HttpServletRequest request =bajaContext.getServletRequest();
        DictionaryData displayData=new DictionaryData();
        String blkCreator=page.getProperty("blkCreator");
        String currentUser=LoginUtil.getUserName(request);
        String modeStr=page.getProperty("mode");
        if(modeStr==null)
        modeStr=(String)cacheData.selectValue(null, "mode");

        if(modeStr==null)
            modeStr="";

        ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(),request);

                ResourceBundle srb =NLSUtil.getBundle(SDKUIMsg.class.getName(),request);

        String blkStatusStr=(String)cacheData.selectValue(null, "blkStatus");
        // The status is read from the cache with -1 passed as the default.
        int blkStatus=getIntValue(blkStatusStr, -1);

        // edit and createRBK match case-insensitively, but "view" must match exactly.
        boolean edit = "edit".equalsIgnoreCase(modeStr);
        boolean view = modeStr.equals("view");
        boolean createRbk = "createRBK".equalsIgnoreCase(modeStr);
        Boolean finishError=(Boolean)request.getAttribute("finishFailure");
        boolean showSummNoOperTip=false;
        Boolean noOper=Boolean.FALSE;


        // A null actualData yields an empty result with no hasData or paging keys.
        if(actualData==null)
         return displayData;

        String blkSizeStr=(String)actualData.selectValue(null, "blockSize");
        getIntValue(blkSizeStr, 10);

        GenDataObjectList displayList=new GenDataObjectList(false);
        GenDataObjectList actualDisplayList=new GenDataObjectList(false);
        GenDataObjectList dataList = (GenDataObjectList) actualData.selectValue(null, "actualData");



        // An empty list still sets hasData FALSE and an empty tableData, so the table renders with
        // no rows.
        if(dataList==null || dataList.getMax()==0)
        {
                        displayData.put("hasData",Boolean.FALSE);
            displayData.put("tableData", displayList);
            return displayData;
        }

                /*
                 * When creating with exempted targets, only the summary table is filled:
                 * its rows are the summary data combined with the details data.
                 */
                if (createRbk)
                {
                    // While creating, only the "S" table gets rows. Any other table type is
                    // reported as having no data.
                    if (!"S".equals(tableType))
                    {
                       displayData.put("hasData",Boolean.FALSE);
                       displayData.put("tableData", displayList);
                       return displayData;
                    }

                    GenDataObjectList allDataList = new GenDataObjectList();
                    for (int k = 0; k < dataList.getMax(); k++)
                    {
                            DictionaryData dataRow = (DictionaryData) dataList.getActualItem(k);
                            allDataList.addItem(dataRow);
                    }
                    // Creating with exempted targets requires the cache to hold a "D" entry with
                    // an "actualData" list. Those rows are appended after the summary rows, so the
                    // combined list keeps summary rows first.
                    DictionaryData depData = (DictionaryData) cacheData.selectValue(null, "D");
                    GenDataObjectList depDataList = (GenDataObjectList) depData.selectValue(null, "actualData");
                    for (int k = 0; k < depDataList.getMax(); k++)
                    {
                            DictionaryData dataRow = (DictionaryData) depDataList.getActualItem(k);
                            allDataList.addItem(dataRow);
                    }
                    dataList = allDataList;
                }

                displayData.put("hasData",Boolean.TRUE);
        String startValueStr=(String)actualData.selectValue(null, "tableNavStart");
         Boolean showAllObj=(Boolean)actualData.selectValue(null, "tableNavShowAll");

        DictionaryData dataRow=null;
        DictionaryData dispRow=null;

                HashMap targetsOperPriv=null;
                /*
                 * Outside edit and view mode the current user's operator privileges are used
                 */
                if(!edit && !view){
                  if(cacheData!=null)
                    targetsOperPriv = (HashMap)cacheData.selectValue(null,"userOperPrivTargets");
                    if (targetsOperPriv != null)
                    {
                        // The map records whose privileges it holds under the key "<user>|user".
                        // If that key is absent, the map was built for someone else and is
                        // replaced by an empty one, so stale answers are never reused.
                        if(!targetsOperPriv.containsKey(currentUser + '|' + "user"))
                        {
                           // in case the owner have changed we have to recreate operpriv
                             targetsOperPriv = new HashMap();
                        }
                   }
                   else
                   {
                       targetsOperPriv = new HashMap();
                   }
                }
                /*
                 * In edit and view mode the blackout creator's operator privileges are used
                 */
                else{
                  if(cacheData!=null)
                      targetsOperPriv = (HashMap)cacheData.selectValue(null,"creatorOperPrivTargets");
                     if (targetsOperPriv != null)
                     {
                         // Same rule as for the current user, keyed "<creator>|creator". A changed
                         // creator discards the cached privileges.
                         if(!targetsOperPriv.containsKey(blkCreator+ '|' + "creator"))
                         {
                             // in case the owner have changed we have to recreate operpriv
                             targetsOperPriv = new HashMap();
                         }

                    }
                     else
                     {
                         targetsOperPriv = new HashMap();
                     }
                }

        for(int k=0;k<dataList.getMax();k++)
        {
              dataRow=(DictionaryData)dataList.getActualItem(k);
              dispRow=new DictionaryData();
              BlackoutData.copyFromDictionaryData(dispRow, dataRow);

              int hasOperatorPriv = 1;

              // The creator's privilege is rechecked only after a failed edit finish. In every
              // other case hasOperatorPriv stays 1 and the row shows hasOptrPriv TRUE.
              if(edit && finishError!=null && finishError.booleanValue())
              {  /*
                   * if edit finish failed, refresh the creator's operator privilege for the target
                   */
                  int includeMembers = 0;
                  String targetID = (String)dataRow.selectValue(null,"targetID");
                  // The target ID must hold a '|' or substring throws. It is split at the first
                  // '|', e.g. "db1|host" gives name "db1" and type "host".
                  int sepIndex =targetID.indexOf('|');
                  String tgtName = targetID.substring(0, sepIndex);
                  String tgtType = targetID.substring(sepIndex + 1, targetID.length());
                             hasOperatorPriv = BlackoutData.checkOperatorPrivs(bajaContext, page, tgtName, tgtType, blkCreator, "creator", targetsOperPriv, cacheData);
              }

              if (hasOperatorPriv == 1)
              {
                      dispRow.put("hasOptrPriv", Boolean.TRUE);
              }else{
                      dispRow.put("hasOptrPriv", Boolean.FALSE);
              }

              if(typeCheck)
               {
                 String targetDispType = (String)dataRow.selectValue(null, "typeName");
                         // A localized type label is computed only when the row lacks one. The
                         // merged "selected" label is therefore built only on that path, e.g.
                         // "db1(Host)".
                         if(targetDispType == null)
                         {
                              String targetType=(String)dataRow.selectValue(null, "actualTypeName");
                              if(targetType != null){
                                     String defTargetDispType  = (String)dataRow.selectValue(null, "defaultTypeName");
                                     targetDispType = getLocalizedTypeName(request, typeLabels,
                                                                      targetType, defTargetDispType);

                                      /*
                                       * Set the localized target type label in the return
                                       * value, so that it need not be computed again.
                                       */
                                      dispRow.put("typeName", targetDispType);

                                              /**
                                       * SPECIAL TREATMENT FOR TARGET MEMBERS TABLE SINCE TARGET NAME AND TARGET TYPE
                                       * IS MERGED INTO ONE
                                       */
                                            if(singleColumnTarget)
                                      {
                                       String targetDisplayName=(String)dispRow.selectValue(null, "targetName");
                                       dispRow.put("selected",   targetDisplayName+"("+targetDispType+")");
                                      }
                         }
                 }

                 String parentType=(String)dataRow.selectValue(null, "parentActualType");
                 if(parentType != null)
                 {
                    String parentDispType=(String)dataRow.selectValue(null, "parentType");
                    // if cache data does not have type aliases, if will return null
                    if(parentDispType == null){
                            String defTargetDispType = (String)dataRow.selectValue(null, "defaultParentTypeName");
                            parentDispType = getLocalizedTypeName(request, typeLabels,
                                                                 parentType, defTargetDispType);
                    }

                    dispRow.put("parentType", parentDispType);
                 }
               }

               // Overlap details are keyed by the full "name|type" target ID. A target with an
               // empty or missing list gets the no-overlap prompt and tarHasOvlBlk FALSE.
               if(createRbk)
               {
                      HashMap allOvlDetails=(HashMap)cacheData.selectValue(null, "overlapBlkDetails");
                      if(allOvlDetails!=null)
                      {
                          String targetID=(String)dataRow.selectValue(null, "targetID");
                          targetID.indexOf('|');
                          String targetDisplayName=(String)dispRow.selectValue(null, "targetName");

                     GenDataObjectList list=(GenDataObjectList)allOvlDetails.get(targetID);
                     if(list!=null && list.getMax()>0)
                     {
                        Object[] msgParam = { targetDisplayName};
                        dispRow.put("blkOvlPrompt", MessageFormat.format(rb.getString("BLK_OVL_PROMPT"), msgParam));

                        dispRow.put("blkOvlDetails",  list);
                        dispRow.put("tarHasOvlBlk",  new Boolean(true));
                     }else{
                        dispRow.put("blkOvlPrompt",  rb.getString("NO_BLK_OVL"));
                        dispRow.put("tarHasOvlBlk",   new Boolean(false));
                     }
                      }
               }

               // Rows for table types other than "D" and "S" skip all privilege handling and are
               // always listed.
               if(!"D".equals(tableType) && !"S".equals(tableType))
              {
                      actualDisplayList.addItem(dispRow);
              }
                  else
                  {
                   // A privilege flag already stored in the row wins over a fresh check. Only rows
                   // without one trigger checkOperatorPrivs, and the result is written back into
                   // the display row.
                   noOper = (Boolean)dataRow.selectValue(null, "noOperPriv");
                   if(noOper != null)
                   {
                     String noOperPriv = noOper.toString();
                     if(noOperPriv.equals("true") &&  !showSummNoOperTip)
                     {
                         showSummNoOperTip = true;
                     }
                   }
                   else
                   {
                   /*
                   * no privilege state in the row: check the current user's privilege
                   * outside edit and view mode, the creator's otherwise
                   */
                   int includeMembers = 0;
                   int operatorPriv = 0;
                   String tgtName = (String)dataRow.selectValue(null, "targetName");
                   String tgtType = (String)dataRow.selectValue(null, "actualTypeName");

                   if (!edit && !view)
                   {
                       operatorPriv = BlackoutData.checkOperatorPrivs(bajaContext, page, tgtName, tgtType, currentUser, "user", targetsOperPriv, cacheData);
                   }else{
                       operatorPriv = BlackoutData.checkOperatorPrivs(bajaContext, page, tgtName, tgtType, blkCreator, "creator", targetsOperPriv, cacheData);
                   }

                   if(operatorPriv == 1)
                   {
                     dispRow.put("noOperPriv",Boolean.FALSE);
                     noOper = Boolean.FALSE;
                   }
                   else
                   {
                     dispRow.put("noOperPriv",Boolean.TRUE);
                     noOper = Boolean.TRUE;
                     if(!showSummNoOperTip)
                     {
                             showSummNoOperTip = true;
                     }
                   }

                  }

                   // Reduces to view mode with blkStatus other than 0, and a missing status counts
                   // as -1. Every row is still added either way. In that case the row's noOperPriv
                   // is forced to FALSE and the summary tip is cleared again, so in such a view
                   // the tip never survives the loop.
                   if(view && (!view || blkStatus != 0))
                         {
                             if(view)
                             {
                              //show all targets
                              actualDisplayList.addItem(dispRow);
                              dispRow.put("noOperPriv", Boolean .FALSE);
                              showSummNoOperTip = false;
                             }
                          }
                   else
                   {
                     actualDisplayList.addItem(dispRow);
                   }

              }
        }

        String sortValue="1";
        String sortState="descending";
        if(!"D".equals(tableType) && !"S".equals(tableType))
        {
                        ColumnInfo[] columnInfoArray={new ColumnInfo("targetName",new NamedStringComparator("targetName"), true),
                                                      new ColumnInfo("typeName",new NamedStringComparator("typeName"), true)
                                                     };
                        actualDisplayList.setColumnInfo(columnInfoArray);
                        actualDisplayList.sort(1);
        }
        else
        {
                        ColumnInfo[] columnInfoArray=null;
                        if("D".equals(tableType))
                        {

                                // Column order matters: the sort value read below is passed
                                // straight to sort as the column index for this array.
                                columnInfoArray=new ColumnInfo[8];
                                columnInfoArray[0]=new ColumnInfo(srb.getString("NAME"),new NamedStringComparator("targetName"), true);
                                columnInfoArray[1]=new ColumnInfo(srb.getString("TYPE"),new NamedStringComparator("typeName"), true);
                                columnInfoArray[2]=new ColumnInfo(rb.getString("PARENT_NAME"),new NamedStringComparator("parentName"), true);
                                columnInfoArray[3]=new ColumnInfo(rb.getString("PARENT_TYPE"),new NamedStringComparator("parentType"), true);
                                columnInfoArray[4]=new ColumnInfo(rb.getString("SCHEDULE"),new NamedStringComparator("schedule"), true);
                                columnInfoArray[5]=new ColumnInfo(srb.getString("TIME_ZONE"),new NamedStringComparator("timezone"), true);
                                columnInfoArray[6]=new ColumnInfo(rb.getString("TARGET_BLKOUT_STATUS"),new NamedStringComparator("blkStatus"), true);
                                columnInfoArray[7]=new ColumnInfo(srb.getString("MESSAGE"),new NamedStringComparator("errMsg"), true);
                                                }
                        else if("S".equals(tableType))
                        {
                                // The third column is labelled as a time period while creating,
                                // and as a schedule otherwise. Both sort on the "schedule" key.
                                columnInfoArray=new ColumnInfo[7];
                                columnInfoArray[0]=new ColumnInfo(srb.getString("NAME"),new NamedStringComparator("targetName"), true);
                                columnInfoArray[1]=new ColumnInfo(srb.getString("TYPE"),new NamedStringComparator("typeName"), true);
                                if(createRbk)
                                {
                         columnInfoArray[2]=new ColumnInfo(rb.getString("TIME_PERIOD"),new NamedStringComparator("schedule"), true);
                                }else
                        {
                                columnInfoArray[2]=new ColumnInfo(rb.getString("SCHEDULE"),new NamedStringComparator("schedule"), true);
                        }
                                columnInfoArray[3]=new ColumnInfo(srb.getString("TIME_ZONE"),new NamedStringComparator("timezone"), true);
                                columnInfoArray[4]=new ColumnInfo(rb.getString("CASCADE"),new NamedStringComparator("propogate"), true);
                                columnInfoArray[5]=new ColumnInfo(rb.getString("TARGET_BLKOUT_STATUS"),new NamedStringComparator("blkStatus"), true);
                                columnInfoArray[6]=new ColumnInfo(srb.getString("MESSAGE"),new NamedStringComparator("errMsg"), true);
                        }
                actualDisplayList.setColumnInfo(columnInfoArray);
                if(actualData!=null)
                {
                      // The defaults apply only when the request carries no sort value or state,
                      // giving column "1" and "descending".
                      sortValue=(String)actualData.selectValue(null, "tableSortValue");
                    sortState=(String)actualData.selectValue(null, "state");
                    if(sortState==null)
                        sortState="descending";
                    if(sortValue==null)
                        sortValue="1";
                }

                int columnIndex=getIntValue(sortValue, 1);
                // This flag is only used when sortState is not blank. A blank or whitespace-only
                // state falls through to the single-argument sort below.
                boolean ascending=!"ascending".equals(sortState);
                if(m_log.isDebugEnabled())
                        m_log.debug("In processTable Sorting  sort value: "+sortValue+" -- sort state: "+sortState+" -- Start value: "+startValueStr+" showAll: "+showAllObj);
                if(sortState==null || "".equals(sortState.trim()))
                        actualDisplayList.sort(columnIndex);
                else
                actualDisplayList.sort(columnIndex, ascending);

        }
        int start = 0;
        boolean showAll = false;
                // showAll takes precedence, since start is then left at 0 and the start branch
                // below is skipped.
                if (Boolean.TRUE.equals(showAllObj))
                {
                   showAll = true;
                }
        else
            start = getIntValue(startValueStr);

        int listMaxSize = actualDisplayList.getMax();
        int counterStart = 0;
        // The page window is always 10 rows. For example, start 21 with 25 rows shows items 20 to
        // 24 and reports value "21". With no start, the first 10 rows are shown. A start past the
        // end yields an empty page.
        int counterEnd = listMaxSize > 10?10:listMaxSize;

        if (start > 0)
        {
            counterStart = start - 1; // db start from 1 to n, so subtract by 1
            if(listMaxSize >= counterStart + 10)
            counterEnd = counterStart + 10;
            else
            counterEnd = listMaxSize;
        }   else if (showAll) {
            // Show-all pages from the first row to the end regardless of the block size.
            displayList.setShowAll(true);
            counterEnd=listMaxSize;
        }

        dataRow=null;
        for(int k=counterStart;k<counterEnd;k++)
        {
             dataRow=(DictionaryData)actualDisplayList.getActualItem(k);
             displayList.addItem(dataRow);
        }

        // value is 1-based, while counterStart is 0-based.
        displayData.put("value", (counterStart +1)+"");
        displayData.put("blockSize", "10");
        displayData.put("maxValue", listMaxSize+"");
        displayData.put("minValue", "1");
        displayData.put("node", "okNode");
        displayData.put("column", actualDisplayList.getColumnData());
        displayData.put("row", actualDisplayList);
        displayData.put("tableData", displayList);
                displayData.put("showSummNoOperTip",showSummNoOperTip?Boolean.TRUE:Boolean.FALSE);
        return displayData;
    }

    /**
     * Resolution order: the cached label, then the localized target type label, then the default
     * display name, then the raw type. The result is stored in typeLabels, so each type is
     * resolved once per map. typeLabels must not be null.
     */
    static String getLocalizedTypeName(
                                       HttpServletRequest request, HashMap typeLabels,
                                       String targetType, String defTargetDispType)
    {
      if (defTargetDispType == null)
        defTargetDispType = targetType;

      /*
       * Use the cached label if there is one
       */
      String localizedDisplayType = (String)typeLabels.get(targetType);
      if (localizedDisplayType == null)
      {
        localizedDisplayType =
            TargetMetricUtil.getLocalizedTargetTypeLabel(request,
                                                         targetType);
        localizedDisplayType =
            (localizedDisplayType != null) ? localizedDisplayType :
            defTargetDispType;
        typeLabels.put(targetType, localizedDisplayType);
      }

      return localizedDisplayType;
    }

    /**
     * Supplies the target selection page. Step "2" works on the "composites" tree and its HGrid
     * state. Any other step works on the "hosts" tree. The chosen selections and HGrid proxy are
     * written back to the blackout cache.
     */
    public static DataObject getTargetSelectData(RenderingContext context,String namespaceURI, String name)
    {
        if(m_log.isDebugEnabled())
         m_log.debug("IN getTargetSelectData");
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page=BajaRenderingContext.getPage(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        DictionaryData data=new DictionaryData();
        new ArrayMap(1, 1);
        DictionaryData cacheData=(DictionaryData)getBlkCache(bajaContext,page);

        HashMap selTargets = (cacheData == null) ? null : (HashMap)cacheData.selectValue(null,"selTargets");

        if(selTargets==null)
        {
                if (m_log.isDebugEnabled())
              m_log.debug("FYI: selected target list is empty");
            selTargets=new HashMap();
        }


        String modeStr=page.getProperty("mode");
        boolean edit = "edit".equalsIgnoreCase(modeStr);
        boolean createRbk = "createRBK".equalsIgnoreCase(modeStr);

        page.getProperty("blkName");

        // requestForward absent means the same page was resubmitted. "true" means moving forward
        // and "false" means coming back.
        String isForwardReq=(String )request.getAttribute("requestForward");

        boolean pageForwardRequest=(isForwardReq!=null && "true".equals(isForwardReq))?true:false;
        boolean samePageRequest=  (isForwardReq==null)?true:false;
        boolean pageBackwardRequest=(isForwardReq!=null && "false".equals(isForwardReq))?true:false;

        if(edit || createRbk)
        {
          data.put("mode",modeStr);
        }else{
          data.put("mode","add");
        }
        // Without a cache, only a forward request may proceed. Otherwise the request is flagged
        // with blkCacheExpiredErr and only the mode is returned.
        if(cacheData==null && !pageForwardRequest)
        {
          request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);

          return data;
        }

        String step=(String)request.getAttribute("step");

        if(step==null)
            step="1";
        data.put("step",step);



        boolean dataError=BlackoutData.hasErrorOccurred(page ,request);
        if(dataError)
        {
        ErrorUtil.getErrorData(data, request,
                            BlackoutData.getListOfErrors(page), BlackoutData.getErrorDetails(page ,request),
                               "errorData", "errorOccurred");
        }

        ClientStateHGridDataProxy hGridProxy=null;
        if (m_log.isDebugEnabled())
      m_log.debug("samePageRequest: "+samePageRequest);
        if(samePageRequest)
        {
        String event=request.getParameter("event");
        String source=request.getParameter("source");
        String state=request.getParameter("state");
        String root=request.getParameter("root");
                if(root==null)
                        root=request.getParameter("_root");
        String node=request.getParameter("node");


        boolean hgridEvent=false;
                if (m_log.isDebugEnabled())
              m_log.debug("event: "+event);
                if (m_log.isDebugEnabled())
              m_log.debug("source: "+source);
                if (m_log.isDebugEnabled())
              m_log.debug("state: "+state);
                if (m_log.isDebugEnabled())
              m_log.debug("root: "+root);
                if (m_log.isDebugEnabled())
              m_log.debug("node: "+node);

                // step must be numeric here or parseInt throws. It defaults to "1" when the
                // request has none.
                int selectedIndex=Integer.parseInt(step);
                //updating the checkbox values
                if("2".equals(step))
                {
                   DictionaryData rootNode=(DictionaryData)cacheData.selectValue(null,"composites");
                         if (m_log.isDebugEnabled())
                     m_log.debug("updating user selections");
                   // Checkbox selections from the submitted form are merged into the tree before
                   // any HGrid event is applied, so expanding or collapsing keeps them.
                   rootNode=BlackoutData.updateCheckBoxValues(bajaContext,rootNode ,selTargets ,cacheData,selectedIndex);
                   cacheData.put("composites",rootNode);
                }
                else
                {
                   DictionaryData rootNode=(DictionaryData)cacheData.selectValue(null,"hosts");
                         if (m_log.isDebugEnabled())
                     m_log.debug("updating user selections");
                   rootNode=BlackoutData.updateCheckBoxValues(bajaContext,rootNode ,selTargets ,cacheData,selectedIndex);
                   cacheData.put("hosts",rootNode);
                }

                if (m_log.isDebugEnabled())
              m_log.debug("Hgrid event: "+event);
        // Expand, collapse and focus events rebuild the proxy from the client state.
        // updateBlkoutChoice keeps the cached proxy so the tree layout is unchanged. Any other
        // event leaves it null and a fresh proxy is made below.
        if ( "collapseAll".equals(event) )
        {
            hgridEvent = true;
          hGridProxy=new ClientStateHGridDataProxy(state,root,false);
        }
        else if ( "expandAll".equals(event) )
        {
            hgridEvent = true;
          hGridProxy=new ClientStateHGridDataProxy(state,root,true);
        }
        else if ( "focus".equals(event) )
        {
            hgridEvent = true;
          hGridProxy=new ClientStateHGridDataProxy(state,root);
        }
        else if ( "expand".equals(event) )
        {
            hgridEvent = true;
          hGridProxy=new ClientStateHGridDataProxy(state, root, node);
        }
        else if ( "updateBlkoutChoice".equals(event) )
        {
                if("2".equals(step))
                {
                   hGridProxy=(ClientStateHGridDataProxy)cacheData.selectValue(null,"compositeHGridProxy");
                }
                else
                {
                   hGridProxy=(ClientStateHGridDataProxy)cacheData.selectValue(null,"hostHGridProxy");
                }
        }
        }else if(pageBackwardRequest)
        {
        if("2".equals(step))
          hGridProxy=(ClientStateHGridDataProxy)cacheData.selectValue(null,"compositeHGridProxy");
        else
          hGridProxy=(ClientStateHGridDataProxy)cacheData.selectValue(null,"hostHGridProxy");
        }

        if ( hGridProxy == null )
            hGridProxy = new ClientStateHGridDataProxy();

        hGridProxy.setBreadCrumbsEnabled(false);
        data.put("hGridProxy", hGridProxy);
        // The proxy is saved per step so that returning to a step restores its tree.
        if("2".equals(step))
        {
          cacheData.put("compositeHGridProxy",hGridProxy);
        }
        else
        {
          cacheData.put("hostHGridProxy",hGridProxy);
        }

        // Stored even when newly created, so later steps see an empty selection rather than none.
        cacheData.put("selTargets",selTargets);
        BlackoutData.setBlkCache(bajaContext,page , cacheData);
            BlackoutData.copyFromDictionaryData(data, cacheData);

            if(m_log.isDebugEnabled())
             m_log.debug("OUT getTargetSelectData");

        return data;
    }

    static DictionaryData updateCheckBoxValues(BajaContext bajaContext, DictionaryData rootNode, HashMap selTargets, DictionaryData cacheData, int step)
    {
        HttpServletRequest request = bajaContext.getServletRequest();
        boolean compFullNoOperatorTip = false;
        boolean compMemberNoOperatorTip = false;
        boolean hostFullNoOperatorTip = false;
        boolean hostMemberNoOperatorTip = false;
        if(rootNode == null)
            return rootNode;
        String isForwardReq = (String)request.getAttribute("requestForward");
        // Only a request without the "requestForward" attribute may clear blackout flags in
        // propogateBlackoutSelection; a forwarded request keeps them.
        boolean samePageRequest = isForwardReq == null;
        HashMap nodeList = (HashMap)rootNode.selectValue(null, "nodeList");
        if(nodeList == null)
            return rootNode;
        HashMap changedNodes = new HashMap();
        String lengthStr = request.getParameter("flatComps:length");
        int length = getIntValue(lengthStr, -1);
        // Row 0 is never read. A missing or non-numeric length gives -1, so no rows are processed
        // and only the tip flags below are written.
        for(int i = 1; i < length; i++)
        {
            String rowId = request.getParameter("flatComps:rowId:" + String.valueOf(i));
            if(rowId == null || "ignore".equals(rowId))
                continue;
            // Rows already reached by a cascade from an earlier top row in this request are
            // skipped, so their own checkboxes cannot undo that cascade.
            if(changedNodes.get(rowId) != null)
                continue;
            DictionaryData selNode = (DictionaryData)nodeList.get(rowId);
            if(selNode == null)
                continue;
            String levelStr = (String)selNode.selectValue(null, "level");
            if(m_log.isDebugEnabled())
            {
                m_log.debug("Processing - selection for node: " + i + ":" + rowId);
                m_log.debug("Level for:" + rowId + " - " + levelStr);
            }
            if(TOP_LEVEL_NODE.equals(levelStr))
            {
                String selStr = request.getParameter("flatComps:selChoice:" + String.valueOf(i));
                if(m_log.isDebugEnabled())
                    m_log.debug("selchoice for: " + rowId + " - " + selStr);
                if(selStr == null)
                    continue;
                selNode.put("selChoice", selStr);
                if(step == 2)
                {
                    if(selStr.equals("propTargets"))
                        compFullNoOperatorTip = true;
                    else
                        compMemberNoOperatorTip = true;
                } else
                if(step == 3)
                    if(selStr.equals("propTargets"))
                        hostFullNoOperatorTip = true;
                    else
                        hostMemberNoOperatorTip = true;
                propogateBlackoutSelection(selNode, changedNodes, selStr, samePageRequest, selTargets, cacheData);
                if("selTargets".equals(selStr))
                    selNode.put("expandable", "expanded");
                // selTargets records the choice per top row: "yes" for propTargets, "no" for
                // selTargets or curTargets, "na" for any other value.
                if("propTargets".equals(selStr))
                    selTargets.put(rowId, "yes");
                else
                if(!"selTargets".equals(selStr) && !"curTargets".equals(selStr))
                    selTargets.put(rowId, "na");
                else
                    selTargets.put(rowId, "no");
                continue;
            }
            if(!CHILD_NODE.equals(levelStr))
                continue;
            String blkStr = request.getParameter("flatComps:blkChoice:" + String.valueOf(i));
            if(m_log.isDebugEnabled())
                m_log.debug("blackout choice: " + blkStr);
            // An unchecked checkbox is absent from the request, so a missing value means "off". It
            // clears the flag only when disableSelection is explicitly false; a null flag leaves
            // blackout as it was.
            if(blkStr != null && "on".equals(blkStr))
            {
                selNode.put("blackout", "true");
                continue;
            }
            Boolean disSel = (Boolean)selNode.selectValue(null, "disableSelection");
            if(disSel != null && !disSel.booleanValue())
                selNode.put("blackout", "false");
        }

        // Any step other than 2 writes the host flags. A flag stays false unless a top row sent a
        // non-null choice on that step.
        if(step == 2)
        {
            cacheData.put("compFullNoOperatorTip", compFullNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
            cacheData.put("compMemberNoOperatorTip", compMemberNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
        } else
        {
            cacheData.put("hostFullNoOperatorTip", hostFullNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
            cacheData.put("hostMemberNoOperatorTip", hostMemberNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
        }
        return rootNode;
    }

    /**
     * Applies a top row's choice to the node and its whole subtree; cascaded node IDs are added to
     * changedNodes.
     */
    static void propogateBlackoutSelection(DictionaryData node, HashMap changedNodes, String selStr, boolean samePageRequest, HashMap selTargets, DictionaryData cacheData)
    {
        if(node == null)
            return;
        // Only propTargets and curTargets cascade to descendants; other choices clear them and
        // leave them selectable.
        boolean cascade = "propTargets".equals(selStr) || "curTargets".equals(selStr);
        String levelStr = (String)node.selectValue(null, "level");
        String selectedID = (String)node.selectValue(null, "selectedID");
        // A node marked "ignore" cuts off its subtree, except at "main" level, which still
        // recurses.
        if("ignore".equals(selectedID) && !ORIG_SELECTED_NODE.equals(levelStr))
            return;
        if(REPEATED_NODE.equals(levelStr) || AGENT_NODE.equals(levelStr) || ORIG_SELECTED_NODE.equals(levelStr))
        {
            // Agent rows are reset on every pass and blacked out only for propTargets when they
            // carry a hostID.
            if(AGENT_NODE.equals(levelStr))
            {
                node.put("blackout", "false");
                if("propTargets".equals(selStr))
                {
                    String hostID = (String)node.selectValue(null, "hostID");
                    if(hostID != null)
                        node.put("blackout", "true");
                }
            }
        } else
        {
            Boolean noOperPriv = (Boolean)node.selectValue(null, "noOperPriv");
            // A null noOperPriv matches neither branch, so the node is left unchanged while its
            // children are still visited.
            if(Boolean.FALSE.equals(noOperPriv))
            {
                if(cascade)
                {
                    node.put("blackout", "true");
                    changedNodes.put(selectedID, selectedID);
                } else
                if(!cascade && samePageRequest)
                {
                    node.put("blackout", "false");
                    if(!TOP_LEVEL_NODE.equals(levelStr) && selTargets.containsKey(selectedID))
                    {
                        selTargets.remove(selectedID);
                        cacheData.put("selTargets", selTargets);
                    }
                }
                node.put("disableSelection", new Boolean(cascade));
            } else
            if(Boolean.TRUE.equals(noOperPriv))
            {
                // Nodes without operator privilege are always locked, and are blacked out only
                // under propTargets, not curTargets.
                node.put("disableSelection", Boolean.TRUE);
                if("propTargets".equals(selStr))
                {
                    node.put("blackout", "true");
                    changedNodes.put(selectedID, selectedID);
                } else
                {
                    node.put("blackout", "false");
                }
            }
        }
        GenDataObjectList nodes = (GenDataObjectList)node.selectValue(null, "nodes");
        if(nodes != null)
        {
            int cLength = nodes.getMax();
            for(int i = 0; i < cLength; i++)
            {
                DictionaryData cNode = (DictionaryData)nodes.getItem(i);
                propogateBlackoutSelection(cNode, changedNodes, selStr, samePageRequest, selTargets, cacheData);
            }

        }
    }

    /**
     * Sets disableSelection on every selectable node in the subtree. Repeat, agent and main rows
     * are left alone but still recursed into.
     */
    static void propogateDisableSelection(DictionaryData node, boolean disableSelection)
    {
        if(node == null)
            return;
        String levelStr = (String)node.selectValue(null, "level");
        String selectedID = (String)node.selectValue(null, "selectedID");
        if("ignore".equals(selectedID) && !ORIG_SELECTED_NODE.equals(levelStr))
            return;
        if(!REPEATED_NODE.equals(levelStr) && !AGENT_NODE.equals(levelStr) && !ORIG_SELECTED_NODE.equals(levelStr))
        {
            node.put("disableSelection", new Boolean(disableSelection));
        }
        GenDataObjectList nodes = (GenDataObjectList)node.selectValue(null, "nodes");
        if(nodes != null)
        {
            int cLength = nodes.getMax();
            for(int i = 0; i < cLength; i++)
            {
                DictionaryData cNode = (DictionaryData)nodes.getItem(i);
                propogateDisableSelection(cNode, disableSelection);
            }

        }
    }

    /**
     * Collects selectedIDs from the subtree: top rows as "no", child rows as "na". With
     * checkForBlackout, a child counts only if its blackout is "true".
     */
    static void getAllChildrenForBlackout(DictionaryData node, HashMap selNodes, boolean checkForBlackout)
    {
        if(node == null)
            return;
        String selectedID = (String)node.selectValue(null, "selectedID");
        // An ID already collected stops the walk, so a subtree that appears twice is visited once.
        // Children left out by checkForBlackout are not recorded and can be revisited.
        if(selNodes.get(selectedID) != null)
            return;
        String level = (String)node.selectValue(null, "level");
        if(TOP_LEVEL_NODE.equals(level))
        {
            selNodes.put(selectedID, "no");
        } else
        if(CHILD_NODE.equals(level))
        {
            if(checkForBlackout)
            {
                String blkout = (String)node.selectValue(null, "blackout");
                if("true".equals(blkout))
                    selNodes.put(selectedID, "na");
            } else
            {
                selNodes.put(selectedID, "na");
            }
        }
        GenDataObjectList nodes = (GenDataObjectList)node.selectValue(null, "nodes");
        if(nodes != null)
        {
            int cLength = nodes.getMax();
            for(int i = 0; i < cLength; i++)
            {
                DictionaryData cNode = (DictionaryData)nodes.getItem(i);
                if(cNode != null)
                    getAllChildrenForBlackout(cNode, selNodes, checkForBlackout);
            }

        }
    }

    public static DataObject getBlackoutViewData(RenderingContext context, String namespaceURI, String name)
    {
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        Page page = BajaRenderingContext.getPage(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        DictionaryData data = new DictionaryData();
        DictionaryData cacheData = getBlkCache(bajaContext, page);
        new ArrayMap(1, 1);
        String blkName = page.getProperty("blkName");
        String blkCreator = page.getProperty("blkCreator");
        String blkCreatedThru = page.getProperty("createdThru");
        String target = page.getProperty("target");
        String type = page.getProperty("type");

        // The cache is built only on the first call; later calls reuse it and skip the details
        // lookup.
        if(cacheData == null)
        {
            cacheData = new DictionaryData();
            if(blkCreatedThru != null && blkCreatedThru.length() > 0)
            {
                cacheData.put("blkCreatedThru", blkCreatedThru);
                cacheData.put("showCreatedThru", Boolean.TRUE);
            }
            cacheData.put("viewContext", "config");
            // The view context is "target" only when both target and type are non-blank; otherwise
            // it stays "config".
            if(target != null && target.trim().length() > 0 && type != null && type.trim().length() > 0)
                cacheData.put("viewContext", "target");
            //intializing the RefreshDestination
            Hashtable propMap = new Hashtable();
            propMap.put("blkName", blkName);
            propMap.put("blkCreator", blkCreator);
            if(blkCreatedThru != null)
                propMap.put("createdThru", blkCreatedThru);
            if(target != null)
                propMap.put("target", target);
            if(type != null)
                propMap.put("type", type);
            Hashtable eventMap = new Hashtable();
            eventMap.put("event", "Refresh");
            cacheData.put("refreshDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/blackout/blackoutView"), propMap, eventMap));
            //formatting strings
            ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle.class.getName(), request);
            String headerText = MessageFormat.format(rb.getString("VIEW_BLACKOUT_HDR"), new Object[] {
                blkName
            });
            cacheData.put("headerText", headerText);
            cacheData.put("pageTitle", MntrUtil.getFormattedPageTitle(request, headerText));
            cacheData.put("mode", "view");
            getBlackoutDetails(bajaContext, blkName, blkCreator, blkCreatedThru, cacheData, true, "view");
        }
        //copy the cached data into the returned data object
        copyFromDictionaryData(data, cacheData);
        processSummaryDetails(bajaContext, page, data, cacheData);
        // Style 1 is DateFormat.LONG for both date and time, in the request locale.
        String currInstance = DateFormat.getDateTimeInstance(1, 1, request.getLocale()).format(new Date());
        data.put("timestamp", currInstance);
        setBlkCache(bajaContext, page, data, false);
        return data;
    }

  /**
   * Retrieves the details of a given blackout and its targets and fills them
   * into the given data object.
   */
  static void getBlackoutDetails(BajaContext bajaContext, String blkName, String blkCreator, String blkCreatedThru, DictionaryData data, boolean getHierarchy, String mode)
  {
    // Fills the data object for the blackout pages from the cursors returned by one stored
    // procedure call. The mode is matched case-insensitively: "edit", "createLike", or anything
    // else (including null) for plain viewing. In createLike mode, values tied to the existing
    // blackout (name, ID, status, next date, flattened targets) are left out. getHierarchy adds
    // previous members and occurrences. SQL errors never reach the caller; they are reported
    // through "dataError" and "dataErrMessage".
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = request.getSession().getServletContext();

    ResourceBundle rb = NLSUtil.getBundle(oracle.sysman.eml.admin.rep.blackout.BlackoutResourceBundle.class.getName(), request);
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    boolean edit = "edit".equalsIgnoreCase(mode);
    boolean createLike = "createLike".equalsIgnoreCase(mode);

    String loggedInUser = LoginUtil.getUserName(request);
    boolean isSuperUser = LoginUtil.isUserPrivileged(request);

    BlackoutScheduleBean schBean = new BlackoutScheduleBean();

    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    OracleResultSet blkoutDefResult = null;
    ResultSet flatTargetsResult = null;
    ResultSet scheduleDaysArrayResult = null;
    ResultSet scheduleMonthsArrayResult = null;
    ResultSet occurrencesResult = null;

    ConnectionService connSrc = (ConnectionService)ServiceUtil.getService(bajaContext, ConnectionService.class.getName());

    try
    {
      conn = connSrc.getConnection(request);
      // Parameters 1–4 are inputs. Parameters 5–8 are cursors: 5 is the definition, 6 the targets,
      // 7 the flattened targets and 8 the occurrences.
      String query = "begin mgmt_blackout_ui.get_blackout_details(?,?,?,?,?,?,?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(query);

      stmt.clearParameters();

      stmt.setString(1, blkName);
      stmt.setString(2, blkCreator);
      // A null or empty value is bound as SQL NULL, never as an empty VARCHAR.
      if ((blkCreatedThru != null) && (blkCreatedThru.length() != 0))
      {
        stmt.setString(3, blkCreatedThru);
      }
      else
      {
        stmt.setNull(3, Types.VARCHAR);
      }

      // The flag is passed as 1 or 0, not as a boolean.
      if (getHierarchy)
      {
        stmt.setInt(4, 1);
      }
      else
      {
        stmt.setInt(4, 0);
      }
      stmt.registerOutParameter(5, OracleTypes.CURSOR);
      stmt.registerOutParameter(6, OracleTypes.CURSOR);
      stmt.registerOutParameter(7, OracleTypes.CURSOR);
      stmt.registerOutParameter(8, OracleTypes.CURSOR);

      stmt.execute();

      // A createLike copy must not carry the source's name or ID. The ID has the form
      // "name|creator|createdThru", as the blackouts list's rows hold it.
      if (!createLike)
      {
        data.put("blkName", blkName);
        data.put("blkID", blkName + '|' + blkCreator + '|' + (blkCreatedThru == null ? "" : blkCreatedThru));
      }

      // These defaults stay in place when no definition row comes back, or, for status and
      // occurrences, in createLike mode.
      int blkStatus = -1;
      int numOccurrences = 0;

      int mainTZDelta = -1;
      String mainTZRgn = null;

      Timestamp startDate = null;
      Timestamp endDate = null;
      Date endTS = null;

      boolean regionBased = true;

      int actualNumTgtsInvInBlkout = 0;
      int numUsrVisibleTgtsInvInBlkout = 0;

      // Get blackout definition
      blkoutDefResult = ((OracleResultSet) stmt.getCursor(5));

      if (blkoutDefResult != null)
      {

        if (blkoutDefResult.next())
        {
          blkoutDefResult.getMetaData();

          int resIndx = blkoutDefResult.findColumn("reason");
          int bdIndx = blkoutDefResult.findColumn("blackout_desc");
          int durIndx = blkoutDefResult.findColumn("duration");
          int durSrcIndx = blkoutDefResult.findColumn("duration_source");
          int stIndx = blkoutDefResult.findColumn("start_time");
          int tzIndx = blkoutDefResult.findColumn("timezone_offset");
          int tzRgnIndx = blkoutDefResult.findColumn("timezone_region");
          int etIndx = blkoutDefResult.findColumn("end_time");
          int bsIndx = blkoutDefResult.findColumn("blackout_status");
          int jfIndx = blkoutDefResult.findColumn("job_flag");
          int antbIndx = blkoutDefResult.findColumn("actual_num_in_blkout");
          
          int intrvlIndx = blkoutDefResult.findColumn("interval");
          int dayIndx = blkoutDefResult.findColumn("days");
          int monthIndx = blkoutDefResult.findColumn("months");
          int freqCodeIndx = blkoutDefResult.findColumn("frequency_code");
          int lastUpdIndx = blkoutDefResult.findColumn("last_updated_by");

          int numOccurIndx = blkoutDefResult.findColumn("occurrence_number");
          int sctIndx = blkoutDefResult.findColumn("scheduled_time");
          int letIndx = blkoutDefResult.findColumn("last_end_time");

          String blkReason = blkoutDefResult.getString(resIndx);
          if ((blkReason != null) && (blkReason.trim().length() != 0))
          {
            // Reason as displayed to the user
            String blkReasonDisp = getReasonDispString(request, blkReason);

            data.put("blkReason", blkReason);
            data.put("blkReasonDisp", blkReasonDisp);
          }

          if (!createLike)
          {
            blkStatus = blkoutDefResult.getInt(bsIndx);

            data.put("blkStatus", blkStatus + "");
            data.put("blkStatusStr", getBlkStatusString(rb, blkStatus));

            String lastUpdatedBy = blkoutDefResult.getString(lastUpdIndx);
            data.put("lastUpdatedBy", lastUpdatedBy);

            // Only a non-privileged user who both created and last updated the blackout gets
            // showFullDetails FALSE. Every other viewer, privileged or not, gets TRUE.
            if ((!isSuperUser) && loggedInUser.equals(blkCreator) && loggedInUser.equals(lastUpdatedBy))
            {
              data.put("showFullDetails", Boolean.FALSE);
            }
            else
            {
              data.put("showFullDetails", Boolean.TRUE);
            }

            numOccurrences = blkoutDefResult.getInt(numOccurIndx);

            // A blackout counts as started once it is in progress or its occurrence number is
            // above 1. For example, occurrence 2 with status not in progress still gives TRUE.
            // This value is read back below when picking the timezone handling.
            data.put("blkStarted",
              new Boolean( getIsBlackoutCurrentlyInProgress(blkStatus) || (numOccurrences > 1) ));
            data.put("blkoutInProgress", 
              new Boolean(getIsBlackoutCurrentlyInProgress(blkStatus)));
            data.put("blkoutStopped",
              new Boolean(getIsBlackoutStopped(blkStatus)));
          }

          data.put("numOccurrences", new Integer(numOccurrences));

          String comments = blkoutDefResult.getString(bdIndx);
          if (comments != null)
          {
            data.put("blkComm", comments);
          }

          // Only job_flag 1 checks the box. Any other value, including 0 or NULL read as 0, leaves
          // it unchecked.
          int jobFlag = blkoutDefResult.getInt(jfIndx);
          if (jobFlag == 1)
          {
            data.put("jobsChecked", Boolean.TRUE);
          }
          else
          {
            data.put("jobsChecked", Boolean.FALSE);
          }

          mainTZDelta = blkoutDefResult.getInt(tzIndx);
          mainTZRgn = blkoutDefResult.getString(tzRgnIndx);
          startDate = blkoutDefResult.getTimestamp(stIndx);

          int duration = blkoutDefResult.getInt(durIndx);
          int durationSource = blkoutDefResult.getInt(durSrcIndx);
          endDate = blkoutDefResult.getTimestamp(etIndx);

          int interval = blkoutDefResult.getInt(intrvlIndx);

          int freqCode = blkoutDefResult.getInt(freqCodeIndx);

          ARRAY monthsArray = blkoutDefResult.getARRAY(monthIndx);
          ARRAY daysArray = blkoutDefResult.getARRAY(dayIndx);

          Timestamp nextSchDate = blkoutDefResult.getTimestamp(sctIndx);

          Timestamp lastEndDate = blkoutDefResult.getTimestamp(letIndx);

          // The last end time is shown only with the hierarchy view. Status 10 uses the "stopped
          // by user" wording, statuses 11 and 3 show the bare date, and any other status shows
          // nothing.
          if (getHierarchy && (lastEndDate != null))
          {
            if (blkStatus == 10)
            {
              data.put("lastEndTime",
                MessageFormat.format(rb.getString("STOPPED_BY_USER"), new Object[]{NLSUtil.getFormattedDate(bajaContext, lastEndDate)}));
            }
            else if ((blkStatus == 11) || (blkStatus == 3))
            {
              data.put("lastEndTime", NLSUtil.getFormattedDate(bajaContext, lastEndDate));
            }
          }

          if ((!createLike) && (nextSchDate != null))
          {
            data.put("nextSchDate", NLSUtil.getFormattedDate(servletContext, request, nextSchDate));
          }

          // Blackout Schedule Info
          schBean.setLocale(NLSUtil.getClientLocale(request));
          schBean.setScheduleTypeSB("later");

          // A non-null region makes the blackout region-based. Otherwise it is offset-based and
          // keeps mainTZDelta, which is the value given to the bean as a minute offset in
          // createLike mode.
          if (mainTZRgn != null)
          {
            data.put("timezoneRgn", mainTZRgn);
            OraDisplayLocaleInfo localeInfo = OraDisplayLocaleInfo.getInstance(NLSUtil.getClientLocale(request));
            String timezoneDisplay = localeInfo.getDisplayTimeZone(mainTZRgn);
            data.put("timezone", timezoneDisplay);
          }
          else
          {
            regionBased = false;
            data.put("timezone", getTimezoneString(mainTZDelta));
            data.put("timezoneDelta", mainTZDelta + "");
          }

          data.put("regionBased", new Boolean(regionBased));

          // This is taken once so every past or future check below compares against the same
          // instant.
          Calendar nowCal = Calendar.getInstance();
          Calendar startDateCal = Calendar.getInstance();
          startDateCal.setTime(startDate);
          schBean.setStartDate(startDateCal); // This is in the main timezone

          // A copy keeps the source's timezone. A start time already in the past is replaced by
          // the bean's default, so the copy is not scheduled in the past.
          if (createLike)
          {
            if (regionBased)
              schBean.setStartTimeZoneRegionSB(mainTZRgn);
            else
              schBean.setTimeZoneMinuteOffset(mainTZDelta);

            if (startDateCal.before(nowCal) /* Date is in the past */)
            {
              schBean.setDefaultStartTime();
            }
          }

          // Duration source 2 means a fixed length, 1 means an end date, and any other value means
          // indefinite.
          if (freqCode == 1) // One time
          {
            if (durationSource == 2) // Fixed duration
            { 
              schBean.setDuration(duration);
              schBean.setDurationTypeSB("interval_duration");
            }
            else if (durationSource == 1) // End date is specified
            {
              schBean.setDurationTypeSB("end_date_duration");
              if (endDate != null)
              {
                Calendar endDateCal = Calendar.getInstance();
                endDateCal.setTime(endDate);
                schBean.setDurEndDate(endDateCal);
                // The same rule as the start date applies: a copied end date that has already
                // passed is reset to the default.
                if (createLike)
                {
                  if (endDateCal.before(nowCal))
                  {
                    schBean.setDefaultDurEndTime();
                  }
                }
              }
            }
            else
            {
              schBean.setDurationTypeSB("indef_duration");
            }
          }
          else
          {
            // A repeating blackout always uses an interval duration. Its end date is the
            // repeat-until date.
            schBean.setDuration(duration);
            schBean.setDurationTypeSB("interval_duration");

            if (endDate != null)
            {
              Calendar endDateCal = Calendar.getInstance();
              endDateCal.setTime(endDate);

              // A copy drops a repeat-until date that is already past. It still marks the schedule
              // as "custom", leaving the bean without an end date.
              if (createLike)
              {
                if (endDateCal.after(nowCal))
                {
                  schBean.setEndDate(endDateCal);
                }
              }
              else
              {
                schBean.setEndDate(endDateCal);
              }

              schBean.setRepeatUntilTypeSB("custom");
            }
            else
            {
              schBean.setRepeatUntilTypeSB("indefinite");
            }
          }
          
          // This must run after the duration fields are set. A null result leaves endTS null,
          // which later selects the indefinite schedule text.
          Calendar endTSCal = schBean.getCalculatedDurEndDate();
          if (endTSCal != null)
          {
            endTS = endTSCal.getTime();
          }

          // Zero or a negative interval leaves the bean's repeat count as it is.
          if (interval > 0)
          {
            schBean.setRepeatCountSB(interval);
          }

          ArrayList daysList = getJobIntArray(daysArray);
          ArrayList monthsList = getJobIntArray(monthsArray);

          // Weekly days from the database are shifted to the bean's index. For example, 2 becomes
          // 0 and 7 becomes 5, while 1 wraps to 6.
          if (freqCode == 4)
          {
            int size = daysList.size();
            for (int i=0; i<size; i++)
            {
              int val = ((Integer)daysList.get(i)).intValue();
              if (val == 1)
              {
                schBean.setDayOfTheWeek(6, true);
              }
              else
              {
                schBean.setDayOfTheWeek(val-2, true);
              }
            }
          }
          else if (freqCode == 5)
          {
            int size = daysList.size();
            for (int i=0; i<size; i++)
            {
              int val = ((Integer)daysList.get(i)).intValue();
              if (val == -1)
              {
                schBean.setDayOfTheMonth(-1, true);
              }
              else
              {
                schBean.setDayOfTheMonth(val-1, true);
              }
            }
          }
          else if (freqCode == 6)
          {
            schBean.setDaysOfDaysOfYear(daysList);

            int size = monthsList.size();
            ArrayList adjMonthList = new ArrayList();
            for (int i=0; i<size; i++)
            {
              int val = ((Integer)monthsList.get(i)).intValue();
              adjMonthList.add(new Integer(val-1));
            }
            schBean.setMonthsOfDaysOfYear(adjMonthList);
          }

          schBean.setFrequencyCode(freqCode);

          data.put("scheduleBean", schBean);

          // Unmodified copy of the schedule
          BlackoutScheduleBean copyOfScheduleBean = (BlackoutScheduleBean)schBean.clone();
          data.put("scheduleBeanOriginal", copyOfScheduleBean);

          // This count includes targets the user cannot see. It is compared with the visible count
          // to detect missing view privileges.
          actualNumTgtsInvInBlkout = blkoutDefResult.getInt(antbIndx);
        }
      }

      HashMap targetLabels = new HashMap();
      HashMap targetTZList = new HashMap();
      HashMap blackoutStatusList = new HashMap();
      HashMap jobStatusList = new HashMap();
      HashMap jobErrMsgList = new HashMap();

      // The flag is absent in createLike mode, which counts here as not started.
      Boolean blkStartedObj = (Boolean)data.selectValue(null, "blkStarted");
      boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

      // In createLike mode this cursor is skipped. The status, job and error maps stay empty, the
      // visible count is 0, and every target row shows NOT_IN_BLACKOUT.
      if (!createLike)
      {
        // Get flattened list of targets
        flatTargetsResult = stmt.getCursor(7);

        if (flatTargetsResult != null)
        {
          flatTargetsResult.getMetaData();

          int tdnIndx = flatTargetsResult.findColumn("target_name");
          int tnIndx = flatTargetsResult.findColumn("target_name");
          int ttdnIndx = flatTargetsResult.findColumn("type_display_name");
          int ttIndx = flatTargetsResult.findColumn("target_type");
          int tzIndx = flatTargetsResult.findColumn("timezone_delta");
          int tzRgnIndx = flatTargetsResult.findColumn("timezone_region");
          int bsIndx = flatTargetsResult.findColumn("blackout_status");
          int jsIndx = flatTargetsResult.findColumn("job_status");
          flatTargetsResult.findColumn("error_message");

          while (flatTargetsResult.next())
          {
            String targetName = flatTargetsResult.getString(tnIndx);
            String targetDispName = flatTargetsResult.getString(tdnIndx);
            if (targetDispName == null)
            {
              targetDispName = targetName;
            }
            targetLabels.put(targetName, targetDispName);

            String targetType = flatTargetsResult.getString(ttIndx);
            String targetDispType = flatTargetsResult.getString(ttdnIndx);
            if (targetDispType == null)
            {
              targetDispType = targetType;
            }

            // "name|type" is the key for every per-target map. It is split back at the first '|'
            // when previous members are listed.
            String id = targetName + '|' + targetType;

            int tgtBlkStatus = flatTargetsResult.getInt(bsIndx);
            blackoutStatusList.put(id, new Integer(tgtBlkStatus));

            int tgtJobStatus = flatTargetsResult.getInt(jsIndx);
            jobStatusList.put(id, new Integer(tgtJobStatus));

            // Job status 1 is a start failure and 4 a stop failure. Other values add no message.
            if (tgtJobStatus == 1)
            {
              jobErrMsgList.put(id, rb.getString("AGENT_START_FAILED"));
            }
            else if (tgtJobStatus == 4)
            {
              jobErrMsgList.put(id, rb.getString("AGENT_STOP_FAILED"));
            }

            // A region is recorded when the blackout is region-based, or when an offset-based
            // blackout is being edited before it started or copied. Otherwise the offset is stored
            // as a string.
            if (regionBased ||
                ((!regionBased) && (edit && (!blkStarted))) ||
                (!regionBased && createLike))
            {
              String tzRgn = flatTargetsResult.getString(tzRgnIndx);
              targetTZList.put(id, tzRgn);

              // Only the first target's region becomes the main region. Later targets never
              // replace it.
              if (mainTZRgn == null)
              { // No region known yet; take the target's region
                mainTZRgn = tzRgn;
                data.put("timezone", mainTZRgn);
                data.put("timezoneRgn", mainTZRgn);
              }
            }
            else
            {
              int tzDelta = flatTargetsResult.getInt(tzIndx);
              targetTZList.put(id, tzDelta + "");
            }
          }
        }
      }

      // Only targets visible to this user appear in the flattened cursor, so this can be lower
      // than the actual count.
      numUsrVisibleTgtsInvInBlkout = blackoutStatusList.size();

      // Get targets
      result = stmt.getCursor(6);
      DictionaryData selTargetDetails = new DictionaryData();
      DictionaryData depTargetDetails = new DictionaryData();
      DictionaryData prevMemberDetails = new DictionaryData();
      DictionaryData occDetails = new DictionaryData();

      HashMap selIDs = new HashMap();
      HashMap dependantTargets = new HashMap();
      HashMap topLevelList = new HashMap();

      String targetName = null;
      String targetDisplayName = null;
      String targetType = null;
      String targetDispType = null;
      String timezone = null;
      int tzDelta = 0;
      String tzRgn = null;
      int propogate = 0;
      String groupName = null;
      String groupType = null;
      String groupDispName = null;
      int level = 0;

      boolean hasAtleastOnePropogate = false;
      boolean hasAtleastOneTimezoneDiff = false;
      boolean hasAtleastOneErrorMessage = false;

      if (result != null)
      {
        GenDataObjectList selTargets = new GenDataObjectList(false);
        GenDataObjectList expTargetList = new GenDataObjectList(false);

        result.getMetaData();

        int tdnIndx = result.findColumn("target_name");
        int tnIndx = result.findColumn("target_name");
        int ttIndx = result.findColumn("target_type");
        int ttdnIndx = result.findColumn("type_display_name");
        int tzIndx = result.findColumn("timezone_delta");
        int tzRgnIndx = result.findColumn("timezone_region");
        int imIndx = result.findColumn("include_members");
        int ctnIndx = result.findColumn("composite_target_name");
        int cttIndx = result.findColumn("composite_target_type");
        int lvlIndx = result.findColumn("hierarchy_level");

        // Group name, type and level are declared outside the loop. Without the hierarchy, level
        // stays 0, so every row is treated as a selected target.
        while (result.next())
        {
          DictionaryData rowData = new DictionaryData();

          targetName = result.getString(tnIndx);
          targetDisplayName = result.getString(tdnIndx);
          if (targetDisplayName == null)
          {
            targetDisplayName = targetName;
          }
          targetType = result.getString(ttIndx);
          targetDispType = result.getString(ttdnIndx);
          if (targetDispType == null)
          {
            targetDispType = targetType;
          }
          tzDelta = result.getInt(tzIndx);
          tzRgn = result.getString(tzRgnIndx);
          // This is the same fallback as for the flattened list. It applies in createLike mode,
          // where that list was skipped.
          if (((!regionBased && edit && !blkStarted) ||
               (!regionBased && createLike)) &&
              (mainTZRgn == null))
          { // No region known yet; take the target's region
            mainTZRgn = tzRgn;
            data.put("timezone", mainTZRgn);
            data.put("timezoneRgn", mainTZRgn);
          }

          propogate = result.getInt(imIndx);

          String id = targetName + '|' + targetType;

          // A target missing from the flattened list is shown as not in blackout.
          Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
          if ((tgtBlkStatus != null) && (tgtBlkStatus.intValue() == /*IN_BLACKOUT*/(1)))
          {
            rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
          }
          else
          {
            rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
          }

          String errMessage = (String)jobErrMsgList.get(id);
          if (errMessage != null)
          {
            hasAtleastOneErrorMessage = true;
            rowData.put("errMsg", errMessage);
          }

          if (getHierarchy)
          {
            groupName = result.getString(ctnIndx);
            groupType = result.getString(cttIndx);
            level = result.getInt(lvlIndx);
          }

          rowData.put("targetName", targetDisplayName);
          rowData.put("actualTypeName", targetType);
          rowData.put("defaultTypeName", targetDispType);

          // include_members 0 maps to "no", 1 maps to "yes", and any other value maps to "na".
          if (propogate == 0)
          {
            rowData.put("propogate", "no");
          }
          else if (propogate == 1)
          {
            rowData.put("propogate", "yes");
            hasAtleastOnePropogate = true;
          }
          else
          {
            rowData.put("propogate", "na");
          }

          rowData.put("selectedID", targetName + '|' + targetType);

          // This condition must match the one used for the flattened list so targetTZList holds
          // the same kind of value, region or offset, for every target.
          if (regionBased ||
              ((!regionBased) && (edit && (!blkStarted))) ||
              (!regionBased && createLike))
          {
            rowData.put("timezoneRgn", tzRgn);
            rowData.put("timezone", tzRgn);
            if (!mainTZRgn.equals(tzRgn))
            {
              hasAtleastOneTimezoneDiff = true;
            }

            // The blackout window is shown in the target's own timezone. A null converted start
            // shows the ERROR text. A null converted end, including a null endTS, shows the
            // indefinite text.
            Date adjStartDate = BlackoutEvents.getConvertedTimestamp(startDate, mainTZRgn, tzRgn);
            if (adjStartDate != null)
            {
              Date adjEndDate = BlackoutEvents.getConvertedTimestamp(endTS, mainTZRgn, tzRgn);
              if (adjEndDate != null)
              {
                rowData.put("schedule",
                  MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                    new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate),
                                 NLSUtil.getFormattedDate(bajaContext, adjEndDate)}));
              }
              else
              {
                rowData.put("schedule",
                  MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                    new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate)}));
              }
            }
            else
            {
              rowData.put("schedule", srb.getString("ERROR"));
            }

            targetTZList.put(targetName + '|' + targetType, tzRgn);
          }
          else
          {
            String tzID = getTimezoneString(tzDelta);
            rowData.put("timezoneDelta", tzDelta + "");

            rowData.put("timezone", tzID);
            if (mainTZDelta != tzDelta)
            {
              hasAtleastOneTimezoneDiff = true;
            }

            Date adjStartDate = BlackoutData.getConvertedTimestamp(startDate, mainTZDelta, tzDelta);
            if (adjStartDate != null)
            {
              Date adjEndDate = BlackoutData.getConvertedTimestamp(endTS, mainTZDelta, tzDelta);
              if (adjEndDate != null)
              {
                rowData.put("schedule",
                  MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                    new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate),
                                 NLSUtil.getFormattedDate(bajaContext, adjEndDate)}));
              }
              else
              {
                rowData.put("schedule",
                  MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                    new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate)}));
              }
            }
            else
            {
              rowData.put("schedule", srb.getString("ERROR"));
            }

            targetTZList.put(targetName + '|' + targetType, tzDelta + "");
          }

          targetLabels.put(targetName, targetDisplayName);

          // Level 0 rows are targets added directly to the blackout.
          if (level == 0)
          {
            if (propogate == 0)
            {
              selIDs.put(targetName + '|' + targetType, "no");
            }
            else if (propogate == 1)
            {
              selIDs.put(targetName + '|' + targetType, "yes");
            }
            else
            {
              selIDs.put(targetName + '|' + targetType, "na");
            }

            selTargets.addItem(rowData);
          }

          if (!getHierarchy) continue;

          if (selIDs.containsKey(targetName + '|' + targetType) ||
              dependantTargets.containsKey(targetName + '|' + targetType))
          {
            // The target has been explicitly added, so we want to display
            // it in its own row.
            continue;
          }
          // For each target, trace back the parent/primary groups until
          // you hit level 0. For the hit level 0 case, treat the last parent
          // found as the actual parent for display purposes as only that
          // parent has been explicitly added.
          if (level == 1)
          {
            topLevelList.put(targetName + '|' + targetType, groupName + '|' + groupType);
          }
          else if (level != 99)
          { // Look at Top Level List
            String mainGroupID = (String)topLevelList.get(groupName + '|' + groupType);
            if (mainGroupID != null)
            {
              int sepIndex = mainGroupID.indexOf('|');
              groupName = mainGroupID.substring(0, sepIndex);
              groupType = mainGroupID.substring(sepIndex+1, mainGroupID.length());
            }
          }
          else if (level == 99)
          { // Selected targets that are part of group
            if (propogate == 0)
            {
              selIDs.put(targetName + '|' + targetType, "no");
            }
            else if (propogate == 1)
            {
              selIDs.put(targetName + '|' + targetType, "yes");
            }
            else
            {
              selIDs.put(targetName + '|' + targetType, "na");
            }

            selTargets.addItem(rowData);

            continue;
          }

          // Group labels are looked up by name only, because targetLabels is keyed by target name,
          // not by "name|type".
          if ((groupName != null) && (groupType != null))
          {
            groupDispName = (String)targetLabels.get(groupName);
            if (groupDispName == null)
            {
              groupDispName = groupName;
            }

            rowData.put("parentName", groupDispName);
            rowData.put("parentActualType", groupType);

            rowData.put("parentID", groupName + '|' + groupType);
          }


          // Marking the target here makes any later row for the same target skip at the
          // containsKey check above.
          dependantTargets.put(targetName + '|' + targetType, targetName + '|' + targetType);
          expTargetList.addItem(rowData);
        }

        selTargetDetails.put("actualData", selTargets);
        depTargetDetails.put("actualData", expTargetList);
      }

      if (getHierarchy)
      {
        data.put("missingViewPrivs", Boolean.FALSE);
        data.put("previousMembers", Boolean.FALSE); // Assume there are no previous members

        // Previous members are listed only for a non-privileged user who sees fewer targets than
        // the blackout holds. They are the flattened targets that appear neither as selected nor
        // as dependent rows.
        if (!isSuperUser && (numUsrVisibleTgtsInvInBlkout < actualNumTgtsInvInBlkout))
        {
          // User lacks view privilege on at least one target in the blackout.
          data.put("missingViewPrivs", Boolean.TRUE); 

          GenDataObjectList previousMemberList = new GenDataObjectList(false);
          for (Iterator se = blackoutStatusList.keySet().iterator(); se.hasNext(); )
          {
            String pmid = (String)se.next();
            if ( (!selIDs.containsKey(pmid))
                  &&
                 ( !dependantTargets.containsKey(pmid) )
               )
            {
              data.put("previousMembers", Boolean.TRUE); // There are previous members

              int sepIndex = pmid.indexOf('|');
              String pmTargetName = pmid.substring(0, sepIndex);
              String pmTargetType = pmid.substring(sepIndex+1, pmid.length());

              DictionaryData pmrow = new DictionaryData();

              Integer tgtBlkStatus = (Integer)blackoutStatusList.get(pmid);
              if ((tgtBlkStatus != null) && (tgtBlkStatus.intValue() == /*IN_BLACKOUT*/(1)))
              {
                pmrow.put("blkStatus", rb.getString("IN_BLACKOUT"));
              }
              else
              {
                pmrow.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
              }

              String errMessage =(String)jobErrMsgList.get(pmid);
              if (errMessage != null)
              {
                hasAtleastOneErrorMessage = true;
                pmrow.put("errMsg", errMessage);
              }

              // NEEDSWORK: See if target display name is loaded from DB
              // for this previous member.
              String pmTargetDisplayName = (String)targetLabels.get(pmTargetName);
              if (pmTargetDisplayName == null)
              {
                // Previous member - So no label. So just set key as
                // display name
                pmTargetDisplayName = pmTargetName;
              }

              pmrow.put("targetName", pmTargetDisplayName);
              pmrow.put("actualTypeName", pmTargetType);
              pmrow.put("selectedID", pmid);

              // This string is a region or an offset, depending on which branch stored it for this
              // target.
              String pmTZStr = (String)targetTZList.get(pmid);
              int pmTZDelta = -1;
              String pmTZRgn = null;

              if (regionBased)
              {
                pmTZRgn = pmTZStr;
                pmrow.put("timezoneRgn", pmTZRgn);
                pmrow.put("timezone", pmTZRgn);
                if (!mainTZRgn.equals(pmTZRgn))
                {
                  hasAtleastOneTimezoneDiff = true;
                }

                Date adjStartDate = BlackoutEvents.getConvertedTimestamp(startDate, mainTZRgn, pmTZRgn);
                if (adjStartDate != null)
                {
                  Date adjEndDate = BlackoutEvents.getConvertedTimestamp(endTS, mainTZRgn, pmTZRgn);
                  if (adjEndDate != null)
                  {
                    pmrow.put("schedule",
                      MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                        new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate),
                                     NLSUtil.getFormattedDate(bajaContext, adjEndDate)}));
                  }
                  else
                  {
                    pmrow.put("schedule",
                      MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                        new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate)}));
                  }
                }
                else
                {
                  pmrow.put("schedule", srb.getString("ERROR"));
                }
              }
              else
              {
                // The stored offset string is parsed with 0 passed as the default.
                pmTZDelta = BlackoutData.getIntValue(pmTZStr, 0);
                String pmTZID = getTimezoneString(pmTZDelta);
                pmrow.put("timezoneDelta", pmTZDelta + "");

                pmrow.put("timezone", pmTZID);
                if (mainTZDelta != pmTZDelta)
                {
                  hasAtleastOneTimezoneDiff = true;
                }

                Date adjStartDate = getConvertedTimestamp(startDate, mainTZDelta, pmTZDelta);
                if (adjStartDate != null)
                {
                  Date adjEndDate = getConvertedTimestamp(endTS, mainTZDelta, pmTZDelta);
                  if (adjEndDate != null)
                  {
                    pmrow.put("schedule",
                      MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"),
                        new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate),
                                     NLSUtil.getFormattedDate(bajaContext, adjEndDate)}));
                  }
                  else
                  {
                    pmrow.put("schedule",
                      MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"),
                        new Object[]{NLSUtil.getFormattedDate(bajaContext, adjStartDate)}));
                  }
                }
                else
                {
                  pmrow.put("schedule", srb.getString("ERROR"));
                }
              }

              previousMemberList.addItem(pmrow);
            }
          }

          prevMemberDetails.put("actualData", previousMemberList);
        }

        // Get occurrences
        occurrencesResult = stmt.getCursor(8);

        if (occurrencesResult != null)
        {
          GenDataObjectList occurrencesList = new GenDataObjectList(false);

          result.getMetaData();

          int occIndx = occurrencesResult.findColumn("occurrence_number");
          int stdIndx = occurrencesResult.findColumn("start_time");
          int endIndx = occurrencesResult.findColumn("end_time");

          int occurrence = 0;
          Timestamp occStart = null;
          Timestamp occEnd = null;

          int counter = 0;


          // At most 200 occurrences are read. A counter that reaches 200 sets the limit tip and
          // hasExceededOccDataLimit.
          while (occurrencesResult.next() && (counter < 200))
          {
            counter++;

            DictionaryData rowData = new DictionaryData();

            occurrence = occurrencesResult.getInt(occIndx);
            occStart = occurrencesResult.getTimestamp(stdIndx);
            occEnd = occurrencesResult.getTimestamp(endIndx);

            rowData.put("occ", new Integer(occurrence));
            if (occStart != null)
            {
              rowData.put("start", NLSUtil.getFormattedDate(servletContext, request, occStart));
            }
            if (occEnd != null)
            {
              rowData.put("end", NLSUtil.getFormattedDate(servletContext, request, occEnd));
            }
            
            occurrencesList.addItem(rowData);
          }

          occDetails.put("actualData", occurrencesList);

          if (counter == 200)
          {
            data.put("occDetailsDataLimit",
              MessageFormat.format(rb.getString("BLACKOUT_HISTORY_LIMIT_TIP") ,
                new Object[]{new Integer(200)}));
            data.put("hasExceededOccDataLimit", Boolean.TRUE); 
          }
          else
          {
            data.put("hasExceededOccDataLimit", Boolean.FALSE);
          }
        }
      }

      // These flags are stored as the strings "true" and "false", not as Boolean objects.
      data.put("hasAtleastOneTimezoneDiff", hasAtleastOneTimezoneDiff + "");
      data.put("hasAtleastOnePropogate", hasAtleastOnePropogate + "");
      data.put("hasAtleastOneErrorMessage", hasAtleastOneErrorMessage + "");
      data.put("blkCreator", blkCreator);
      data.put("targetTZList", targetTZList);
      data.put("selTargets", selIDs);
      data.put("targetLabels", targetLabels);
      data.put("flatBlackoutStatusList", blackoutStatusList);
      data.put("flatJobStatusList", jobStatusList);
      data.put("flatJobErrorList", jobErrMsgList);

      // Each entry holds its rows under "actualData". The previous-member and occurrence entries
      // stay empty when the hierarchy or privilege conditions above were not met.
      data.put("S", selTargetDetails);
      data.put("D", depTargetDetails);
      data.put("P", prevMemberDetails);
      data.put("O", occDetails);

      // The bean writes its own entries last, after every other value has been set.
      schBean.toDataObject(request, data);

      if (m_log.isDebugEnabled())
      {
        m_log.debug("Selected targets: " + selIDs);
      }
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
      data.put("dataError", "true");
      // Code 20703 is reported as "no such blackout". Any other code shows the blackout name along
      // with the driver message.
      int errCode = e.getErrorCode();
      if (errCode == 20703)
      {
        data.put("dataErrMessage", MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), new Object[]{blkName}));
      }
      else
      {
        data.put("dataErrMessage", MessageFormat.format(rb.getString("ERR_GETTING_BLACKOUT"),
          new Object[]{blkName, e.getMessage()}));
      }
    }
    finally
    {
      // Every cursor is closed before the connection, statement and target cursor, whether the
      // call succeeded or not.
      JDBCUtil.close(occurrencesResult);
      JDBCUtil.close(scheduleDaysArrayResult);
      JDBCUtil.close(scheduleMonthsArrayResult);
      JDBCUtil.close(blkoutDefResult);
      JDBCUtil.close(flatTargetsResult);
      JDBCUtil.close(conn, stmt, result);
    }
  }

    /**
     * Fills the confirmation or error page data. A "message" request attribute is shown as is.
     * Without it, a delete or stop confirmation is built from the page's action.
     */
    public static DataObject getConfirmData(RenderingContext context, String namespaceURI, String name) {
        DictionaryData data = new DictionaryData();
        Page page = BajaRenderingContext.getPage(context);
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        HttpServletRequest request = bajaContext.getServletRequest();
        String blkName = page.getProperty("blkName");
        String blackoutCreatedThru = page.getProperty("blkCreatedThru");
        String blackoutCreator = page.getProperty("blkCreator");
        String action = page.getProperty("action");
        String repeat = page.getProperty("repeat");
        String strTargetName = page.getProperty("targetName");
        page.getProperty("targetType");
        String message = (String) request.getAttribute("message");
        String header = (String) request.getAttribute("header");
        String isQuestion = (String) request.getAttribute("question");
        // Only the exact string "true" makes the page a question.
        boolean question = isQuestion != null && "true".equals(isQuestion);
        boolean displayTargetsTable = false;

        if (message != null) {
            data.put("messageText", message);

            // The tip is kept only when it has non-blank text. Its visibility then follows the
            // "showTip" attribute being exactly "true".
            String tipStr = (String) request.getAttribute("tipText");
            // if tip exists, put them in the data object.
            if (tipStr != null && tipStr.trim().length() > 0) {
                data.put("tipText", tipStr);

                // .. figure out if it should be displayed
                String showTipStr = (String) request.getAttribute("showTip");
                if (showTipStr != null && "true".equals(showTipStr)) {
                    data.put("showTip", Boolean.TRUE);
                } else data.put("showTip", Boolean.FALSE);
            }
        } else {
            // Without a supplied message the page is always a confirmation question, and the text
            // is built from the action. Any action other than delete or stop leaves message null.
            question = true;

            ResourceBundle rb =
                    (ResourceBundle) NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

            if ("delete".equals(action)) {

                Object[] msgArgs = {blkName};
                message = MessageFormat.format(rb.getString("DEL_CONFIRM_MSG"), msgArgs);

            } else if ("stop".equals(action)) {
                // Without a target name, the whole blackout is confirmed and no targets are
                // queried.
                if (strTargetName == null || "".equals(strTargetName)) {

                    Object[] msgArgs = {blkName};
                    message = MessageFormat.format(rb.getString("STOP_CONFIRM_MSG"), msgArgs);
                } else {
                    // Get the names of targets under this blackout and create a table containing that list for display.
                    int noOfTargets =
                            getTargetsUnderBlackout(blkName,
                                    blackoutCreatedThru, blackoutCreator, data, bajaContext, page);

                    // With more than one target the table and a message naming the blackout are
                    // shown. With one or none, including after a failed query, the message names
                    // the page's targetName instead.
                    if (noOfTargets > 1) {
                        displayTargetsTable = true;
                        Object[] msgArgs = {blkName};

                        message = MessageFormat.format(rb.getString("STOP_MULTIPLE_CONFIRM_MSG"), msgArgs);
                    } else {
                        Object[] msgArgs = {strTargetName};

                        message = MessageFormat.format(rb.getString("STOP_TARGET_CONFIRM_MSG"), msgArgs);
                    }
                }

                // Only a stop sets showTip here. The repeating-blackout tip is shown only when
                // repeat is exactly "true".
                if (repeat != null && "true".equals(repeat)) {
                    data.put("tipText", (String) rb.getString("STOP_REPEAT_BLKOUT_TIP"));
                    data.put("showTip", Boolean.TRUE);
                } else data.put("showTip", Boolean.FALSE);
            }

            data.put("messageText", message);
        }


        if (header == null) {
            ResourceBundle srb =
                    (ResourceBundle) NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

            // A header is chosen only when the request gives none: CONFIRMATION for a question,
            // ERROR otherwise. A supplied message without question "true" therefore gets the error
            // header.
            if (question) header = srb.getString("CONFIRMATION");
            else header = srb.getString("ERROR");
        }
        data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));
        // question is stored as the string "true" or "false", while displayTargetsTable is stored
        // as a Boolean.
        data.put("question", question + "");

        data.put("displayTargetsTable", new Boolean(displayTargetsTable));
        return data;

    }

    /** <p> Gets the list of targets under this blackout <p> */
    private static int getTargetsUnderBlackout(String blackoutName, String blackoutCreatedThru,
                                               String blackoutCreator, DictionaryData data, BajaContext bajaContext,
                                               Page page) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("Inside method getTargetsUnderBlackout() of BlackoutData");
        }
        HttpServletRequest request = bajaContext.getServletRequest();
        ResourceBundle rb = (ResourceBundle) NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        ResourceBundle srb = (ResourceBundle) NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        int count = 0;
        String sql = null;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;

        GenDataObjectList list = new GenDataObjectList(true);
        DictionaryData rowData = null;


        try {
            ServletContext svltCtx =
                    (ServletContext) bajaContext.getService(ServletContext.class, null);
            ConnectionService connSrv =
                    (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

            // Inputs are the blackout name, the created-through value and the creator, in that
            // order. Parameter 4 returns the cursor of targets.
            sql = "begin mgmt_blackout_ui.get_targets_under_blackout(?,?,?,?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.clearParameters();
            stmt.setString(1, blackoutName);
            stmt.setString(2, blackoutCreatedThru);
            stmt.setString(3, blackoutCreator);
            stmt.registerOutParameter(4, OracleTypes.CURSOR);
            stmt.execute();

            // A null cursor yields no rows and a count of 0.
            result = (ResultSet) stmt.getCursor(4);


            int tnIndx = 0;
            int ttIndx = 0;
            int tdnIndx = 0;
            String targetName = null;
            String targetType = null;
            String typeDisplayName = null;
            ArrayMap oneRow = null;

            if (result != null) {
                tnIndx = result.findColumn("target_name");
                ttIndx = result.findColumn("target_type");
                tdnIndx = result.findColumn("type_display_name");

                while (result.next()) {

                    targetName = result.getString(tnIndx);
                    targetType = result.getString(ttIndx);
                    typeDisplayName = result.getString(tdnIndx);
                    if (typeDisplayName == null)
                        typeDisplayName = targetType;
                    oneRow = new ArrayMap(2, 2);
                    oneRow.put("targetName", targetName);
                    // The "targetType" column holds the display name of the type, which falls back
                    // to the internal type when type_display_name is null.
                    oneRow.put("targetType", typeDisplayName);
                    rowData = new DictionaryData(oneRow);
                    list.addItem(rowData);
                    count++;
                }
            }

        } catch (SQLException e) {
            // A SQL error is only logged. The table is still built from the rows read so far, and
            // the returned count drives the single- or multi-target message.
            m_log.error(e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        // put the data
        ColumnInfo[] columnInfoArray = new ColumnInfo[2];
        // Both columns are sortable by their own key, matching the sortValue index read from the
        // cache.
        columnInfoArray[0] = new ColumnInfo(rb.getString("TARGET"), new NamedStringComparator("targetName"), true);
        columnInfoArray[1] = new ColumnInfo(srb.getString("TYPE"), new NamedStringComparator("targetType"), true);
        list.setColumnInfo(columnInfoArray);
        String sortValue = "1";
        String sortState = "ascending";
        String startValue = "1";
        Boolean showAllObj = Boolean.FALSE;

        // Without a cached state the defaults apply: column "1", "ascending", start "1" and not
        // show all. A null state or show-all flag from the cache is reset to the same defaults.
        DictionaryData cacheData = getStopConfirmPageCache(bajaContext, page);
        if (cacheData != null) {
            sortValue = (String) cacheData.selectValue(null, "tableSortValue");
            sortState = (String) cacheData.selectValue(null, "state");
            startValue = (String) cacheData.selectValue(null, "tableNavStart");
            showAllObj = (Boolean) cacheData.selectValue(null, "tableNavShowAll");

            if (sortState == null)
                sortState = "ascending";
            if (showAllObj == null)
                showAllObj = Boolean.FALSE;
        } else {
            // there's no cache?  Let's create it.
            setStopConfirmPageCache(bajaContext, page, data);
        }

        int columnIndex = getIntValue(sortValue, 1);
        boolean ascending = !"ascending".equals(sortState);
        int start = getIntValue(startValue, 1);
        boolean showAll = showAllObj.booleanValue();

        if (m_log.isDebugEnabled()) {
            m_log.debug("start: " + start + " showAll: " + showAll + " sort value: " + sortValue +
                    " -- sort state: " + sortState);
        }

        // sortState is never null by this point. A blank state sorts the column without passing a
        // direction.
        if (sortState == null || "".equals(sortState.trim()))
            list.sort(columnIndex);
        else
            list.sort(columnIndex, ascending);

        if (!showAll) // means "show page"
        {

            int thisMax = list.getMax();
            int bSize = list.getBlockSize();

            if (thisMax > bSize && start != 0) {
                // The cached start is 1-based and setStart is 0-based, and "value" adds the 1
                // back. For example, tableNavStart "11" gives setStart(10) and value "11". The
                // start moves only when the rows span more than one block and the start is not 0.
                list.setStart(start - 1);
            }

        } else {
            list.setShowAll(true);
        }

        //Number of rows to be displayed per page
        data.put("blockSize", list.getBlockSize() + "");
        //Start index from where the list is started
        data.put("value", (list.getStart() + 1) + "");
        //Max value
        data.put("maxValue", list.getMax() + "");
        //Min value
        data.put("minValue", "1");
        //column
        data.put("column", list.getColumnData());
        //rows
        data.put("row", list);
        return count;
    }

    /**
     * Loads the fields related to available targets to the specified page. In addition
     * to actually populating the fields related to all the targets of the target type the previously stored
     * values of target selection are handled.
     *
     * @param bajaContext   Runtime context for page rendering event
     * @param page          Page object representing the relevant page
     * @param data          Data object containing various data needed for processing
     * @param selectedType  Currently selected target type for which the corresponding targets need to be loaded
     * @param isFirstTime   Tells if the target given by the page is to be preselected
     * @return              List containing the available targets
     */
    private static GenDataObjectList getAvailableTargets(BajaContext bajaContext,
                                                         Page page,
                                                         DictionaryData data,
                                                         String selectedType,
                                                         boolean isFirstTime) {
        HttpServletRequest request = bajaContext.getServletRequest();

        HashMap selTargets = (HashMap) data.selectValue(null, "selTargets");

        if (isFirstTime) {
            if (selTargets == null) {
                selTargets = new HashMap();
            }

            String selTargetName = (String) page.getProperty("target");
            String selTargetType = (String) page.getProperty("type");

            // The "name|type" key built here is the same one used for availID, selectedID, the
            // exclusion test and targetTZList. All of them must keep this format to match.
            selTargets.put(selTargetName + '|' + selTargetType, selTargetName + '|' + selTargetType);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("Currently selected list of targets: " + selTargets);

        HashMap targetLabels = (HashMap) data.selectValue(null, "targetLabels");
        if (targetLabels == null)
            targetLabels = new HashMap();
        HashMap targetTZList = (HashMap) data.selectValue(null, "targetTZList");
        if (targetTZList == null)
            targetTZList = new HashMap();

        // For region based timezone list all the region
        Boolean regionBasedObj = (Boolean) data.selectValue(null, "regionBased");
        // Region-based time zones are the default when data holds no regionBased flag.
        boolean regionBased = true;
        if (regionBasedObj != null) // if not set, use region by default
            regionBased = regionBasedObj.booleanValue();

        // if edit mode, check if a blackout hasn't started yet, we will need to
        //  display all the regions/deltas
        String mode = (String) page.getProperty("mode");
        boolean edit = "edit".equalsIgnoreCase(mode);
        boolean createLike = "createLike".equalsIgnoreCase(mode);

        Boolean blkStartedObj = (Boolean) data.selectValue(null, "blkStarted");
        boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

        GenDataObjectList availTargets = new GenDataObjectList(false);

        String sql = null;
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        try {
            ServletContext svltCtx =
                    (ServletContext) bajaContext.getService(ServletContext.class, null);
            ConnectionService connSrv =
                    (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());

            conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

            sql = "begin mgmt_blackout_ui.get_blackout_targets(?, ?); end; ";
            stmt = (OracleCallableStatement) conn.prepareCall(sql);
            stmt.clearParameters();
            stmt.setString(1, selectedType);
            stmt.registerOutParameter(2, OracleTypes.CURSOR);
            stmt.execute();

            result = (ResultSet) stmt.getCursor(2);

            int tnIndx = 0;
            int tdnIndx = 0;
            int ttIndx = 0;
            int ttdnIndx = 0;
            int tzRgnIndx = 0;
            int tzIndx = 0;
            String targetName = null;
            String targetDisplayName = null;
            String targetType = null;
            String targetDispType = null;
            int tzDelta = 0;
            String tzRgn = null;
            ArrayMap oneRow = null;

            if (result != null) {
                result.getMetaData();
                tnIndx = result.findColumn("target_name");
                tdnIndx = result.findColumn("target_name");
                ttIndx = result.findColumn("target_type");
                ttdnIndx = result.findColumn("type_display_name");
                tzIndx = result.findColumn("timezone_delta");
                tzRgnIndx = result.findColumn("timezone_region");

                HashMap typeLabels = (HashMap) data.selectValue(null, "typeLabels");
                if (typeLabels == null)
                    typeLabels = new HashMap();

                while (result.next()) {
                    oneRow = new ArrayMap(2, 2);
                    targetName = result.getString(tnIndx);
                    targetDisplayName = result.getString(tdnIndx);

                    // A label goes into the reuse cache only when a display name came back.
                    // Otherwise the internal name is shown.
                    if (targetDisplayName == null)
                        targetDisplayName = targetName;
                    else
                        targetLabels.put(targetName, targetDisplayName); // put it in the re-use cache
                    targetDispType = result.getString(ttdnIndx);
                    targetType = result.getString(ttIndx);

                    if (targetDispType == null)
                        targetDispType = targetType;

                    // typeLabels comes from data and serves only as a lookup here; it is not put
                    // back into data.
                    targetDispType = getLocalizedTypeName(request, typeLabels, targetType, targetDispType);

                    tzDelta = result.getInt(tzIndx);
                    tzRgn = result.getString(tzRgnIndx);

                    // With a null selectedType, a row gets only availID and no display fields.
                    if (selectedType != null) {
                        if ("all_types".equals(selectedType)) {
                            // For all types the label carries the type, for example
                            // "db1(Database)". For one type, only the name is shown.
                            oneRow.put("available", targetDisplayName + "(" + targetDispType + ")");
                            oneRow.put("typeName", targetDispType);
                            oneRow.put("targetName", targetDisplayName);
                        } else {
                            String selTargetName = (String) page.getProperty("target");
                            // We are here for the first time and also there is a target
                            // (which can be under this blackout) & is of this type.
                            if (isFirstTime && selTargetName != null &&
                                    targetDisplayName.equals(selTargetName)) {
                                oneRow.put("actualTypeName", (String) targetType);
                                oneRow.put("targetName", (String) targetDisplayName);
                                oneRow.put("selectedID", targetDisplayName + '|' + targetType);

                                GenDataObjectList selectedList = new GenDataObjectList(false);
                                selectedList.addItem(new DictionaryData(oneRow));
                                DictionaryData selTargetData = new DictionaryData();
                                selTargetData.put("actualData", selectedList);
                                // the multi-select list reads its selected rows from "actualData"
                                data.put("S", selTargetData);
                            } else { // Process the rest
                                oneRow.put("available", targetDisplayName);
                                oneRow.put("typeName", targetDispType);
                                oneRow.put("targetName", targetDisplayName);
                            }
                        }
                    }
                    oneRow.put("availID", targetName + '|' + targetType);

                    // only targets that haven't been selected previously & aren't of type oracle_emd
                    if (!"oracle_emd".equals(targetType) &&
                            (selTargets == null || !selTargets.containsKey(targetName + '|' + targetType))) {
                        availTargets.addItem(new DictionaryData(oneRow));
                    }

                    // Stores the time zone region name when region-based, when editing a blackout
                    // that has not started, or for createLike; otherwise the numeric delta as a
                    // string. JDBC getInt gives 0 for a NULL delta, so such a target is stored as
                    // "0".
                    if (regionBased || (!regionBased && edit && !blkStarted) || (!regionBased && createLike))
                        targetTZList.put(targetName + '|' + targetType, tzRgn);
                    else
                        targetTZList.put(targetName + '|' + targetType, tzDelta + "");
                }
            }

            ColumnInfo[] columnInfoArray = new ColumnInfo[1];
            // The available targets are sorted by TypeAndNameComparator under the "typeName"
            // column.
            columnInfoArray[0] = new ColumnInfo("typeName", new TypeAndNameComparator(), true);
            availTargets.setColumnInfo(columnInfoArray);
            availTargets.sort(0);

            data.put("targetTZList", targetTZList);
            data.put("targetLabels", targetLabels);
        } catch (SQLException e) {
            m_log.error(e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        // update the cache
        setBlkCache(bajaContext, page, data);

        return availTargets;
    }

    /**
     * Loads the target type related fields to the specified page. All the suitable target types will be loaded
     * if the given flag for updating cache is not set. In case the flag is set to true, first the cached values
     * are checked and only if relevant data isn't found in cache, all the target types and the corresponding
     * data will be loaded.
     *
     * @param bajaContext   Runtime context for page rendering event
     * @param page          Page object representing the relevant page
     * @param data          Data object containing various data needed for processing
     * @param updateCache   Tells if cache needs to be updated with loaded data
     */
    public static void getAvailableTargetTypes(BajaContext bajaContext,
                                               Page page,
                                               DictionaryData data,
                                               boolean updateCache) {
        HttpServletRequest request = bajaContext.getServletRequest();

        DictionaryData cacheData = getBlkCache(bajaContext, page);
        HashMap typeLabels = null;
        GenDataObjectList availTypes = null;
        // With updateCache, the cached labels and type list are reused only when both are present.
        // Then data is filled and the method returns without a query or a cache write; if either
        // is missing, both are reloaded.
        if (updateCache) {
            // get data from cache only if it's cached earlier
            if (cacheData != null) {
                typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
                availTypes = (GenDataObjectList) cacheData.selectValue(null, "typeName");
            }

            if (typeLabels == null || availTypes == null) // one of the cached data's is missing
            {
                typeLabels = new HashMap();
                availTypes = new GenDataObjectList(false);
            } else {
                data.put("typeLabels", typeLabels);
                data.put("typeName", availTypes);
                return;
            }
        } else
        {
            typeLabels = new HashMap();
            availTypes = new GenDataObjectList(false);
        }

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        // The connection service is looked up from the Baja context here, not from the servlet
        // context.
        ConnectionService connSrc =
                ((ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName()));

        String targetType = "";
        String typeDisplayName = "";
        try {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement) conn.prepareCall("begin ? := mgmt_blackout_ui.get_target_types; end; ");
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.CURSOR);
            stmt.execute();
            result = (ResultSet) stmt.getCursor(1);

            ArrayMap oneRow = null;
            if (result != null) {
                result.getMetaData();

                while (result.next()) {
                    oneRow = new ArrayMap(1, 1);

                    targetType = result.getString("target_type");
                    String localizedDisplayType =
                            TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(), targetType);

                    typeDisplayName = (localizedDisplayType != null) ? localizedDisplayType : targetType;
                    oneRow.put("available", typeDisplayName);
                    oneRow.put("availID", targetType);
                    typeLabels.put(targetType, typeDisplayName);

                    // oracle_emd keeps its label in typeLabels but is never offered as a choice.
                    if (!"oracle_emd".equals(targetType))
                        availTypes.addItem(new DictionaryData(oneRow));
                }
            }

        } catch (Exception e) {
            // Any failure, not just SQL, is only logged. The list is still returned with the fixed
            // rows.
            m_log.error("Error getting blackout-able target types: " + e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        ResourceBundle arb =
                (ResourceBundle) NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

        ColumnInfo[] columnInfoArray = new ColumnInfo[1];
        columnInfoArray[0] = new ColumnInfo("available", new NamedStringComparator("available"), true);
        availTypes.setColumnInfo(columnInfoArray);
        // The list is sorted before the fixed rows are inserted at index 0, so they stay on top.
        // With updateCache the order is the blank row, then "all types", then the sorted types. A
        // reused cached list already holds these rows.
        availTypes.sort(0);
        ArrayMap oneRow = new ArrayMap(1, 1);
        oneRow.put("available", arb.getString("ALL_TARGET_TYPE"));
        oneRow.put("availID", "all_types");
        availTypes.insertActualItem(new DictionaryData(oneRow), (int) 0);

        if (updateCache) {
            oneRow = new ArrayMap(1, 1);
            oneRow.put("available", "");
            oneRow.put("availID", "");
            availTypes.insertActualItem(new DictionaryData(oneRow), (int) 0);
        }

        data.put("typeLabels", typeLabels);
        data.put("typeName", availTypes);
        if (updateCache) {
            setBlkCache(bajaContext, page, data);
        }

    }

    /**
     * <P> Returns the list of updateable target types, i.e the types which can have blackouts for their children
     * (even if that particular target type has no current target).</P>
     *
     * <P> Host is always offered, followed by the sorted types from the repository, with an empty "none"
     * option at the top.</P>
     */
    public static void getParentTargetTypes(BajaContext bajaContext,
                                            DictionaryData data) {
        HttpServletRequest request = bajaContext.getServletRequest();
        GenDataObjectList availTypes = new GenDataObjectList(false);

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ConnectionService connSrc =
                ((ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName()));

        String targetType = "";
        String typeDisplayName = "";
        try {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement) conn.prepareCall("begin ? := mgmt_blackout_ui.get_parent_target_types; end; ");
            stmt.clearParameters();
            stmt.registerOutParameter(1, OracleTypes.CURSOR);
            stmt.execute();
            result = (ResultSet) stmt.getCursor(1);

            ArrayMap oneRow = null;
            if (result != null) {
                int ttIndx = result.findColumn("target_type");
                // This label map is new on every call, so localized names are reused only within
                // this list.
                HashMap typeLabels = new HashMap();

                while (result.next()) {
                    oneRow = new ArrayMap(1, 1);

                    targetType = result.getString(ttIndx);
                    // The raw type is passed as the fallback label for getLocalizedTypeName.
                    typeDisplayName = result.getString(ttIndx);

                    typeDisplayName = getLocalizedTypeName(request, typeLabels, targetType, typeDisplayName);

                    oneRow.put("available", typeDisplayName);
                    oneRow.put("availID", targetType);

                    availTypes.addItem(new DictionaryData(oneRow));
                }
            }

        } catch (Exception e) {
            m_log.error("Error getting blackout-able target types: " + e.getMessage(), e);
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        ResourceBundle brb =
                (ResourceBundle) NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
        ResourceBundle srb =
                (ResourceBundle) NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

        // host is always offered as a parent type
        ArrayMap oneRow = new ArrayMap(1, 1);

        oneRow.put("available", brb.getString("HOST"));
        oneRow.put("availID", "host");

        // Host is inserted before the sort, so it takes its alphabetical place by label. Only the
        // "none" row, added after the sort, is fixed at the top.
        availTypes.insertActualItem(new DictionaryData(oneRow), (int) 0);

        ColumnInfo[] columnInfoArray = new ColumnInfo[1];
        columnInfoArray[0] = new ColumnInfo("available", new NamedStringComparator("available"), true);
        availTypes.setColumnInfo(columnInfoArray);
        availTypes.sort(0);

        // "none" option at the top of the list
        oneRow = new ArrayMap(1, 1);
        // The "none" option has an empty availID.
        oneRow.put("available", srb.getString("NONE"));
        oneRow.put("availID", "");

        availTypes.insertActualItem(new DictionaryData(oneRow), (int) 0);

        data.put("parentTypeName", availTypes);
    }


  /**
   * gets the list of blackout reasons from the db and formats them into
   * a list of DictionaryData.
   * Each entry holds the display string under "reasonTypes" and the
   * reason value under "reasonVals". The first entry is empty.
   * 
   * @param bajaContext
   * @return GenDataObjectList sorted by the display string
   */
  public static GenDataObjectList getBlackoutReasons(BajaContext bajaContext) {
    Connection conn = null;
    OracleCallableStatement stmt = null;
    ResultSet result = null;
    ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(bajaContext, ConnectionService.class.getName());
    GenDataObjectList availReason =  new GenDataObjectList(false);
    ArrayMap one = new ArrayMap(2,2);
    String reasonVal = new String("");
    String reasonNlsId = new String("");
    String reasonDispVal = "";
    one.put("reasonTypes", reasonDispVal);
    one.put("reasonVals", reasonVal);
    // The blank entry is added before the query, so the list always offers an empty choice, even
    // when the query fails or returns no rows.
    availReason.addItem(new DictionaryData(one));
    
    try 
    {
      conn = connSrc.getConnection(bajaContext.getServletRequest());

      // prepare
      stmt = (OracleCallableStatement) conn
                .prepareCall("begin ? := mgmt_blackout_ui.get_blackout_reasons; end; ");

      // execute statement
      stmt.clearParameters();
      stmt.registerOutParameter(1,
            oracle.jdbc.OracleTypes.CURSOR);
      stmt.execute();

      // get the result set
      result = stmt.getCursor(1);
      // A null cursor leaves only the blank entry in the list.
      if (result != null)
      {
        // find out column indices
        result.getMetaData();
        int rIndx = result.findColumn("reason");
        int rnlsIndx = result.findColumn("reason_nls_id");

        while (result.next()) 
        {
          reasonVal = result.getString(rIndx);
          reasonNlsId = result.getString(rnlsIndx);
          reasonDispVal = getReasonDispString(bajaContext.getServletRequest(), reasonVal, reasonNlsId);
          // Each row gets a fresh map, so no two entries share one.
          one = new ArrayMap(2,2);
          one.put("reasonTypes", reasonDispVal);
          one.put("reasonVals", reasonVal);
          availReason.addItem(new DictionaryData(one));
        }
      }
    }
    catch (SQLException e)
    {
       // The error is logged and not rethrown. The caller still gets the blank entry plus any rows
       // read before the failure.
       m_log.error(e.getMessage(), e);
    }
    finally
    {
       // Closing in finally releases the connection, statement and cursor on both the success and
       // the error path.
       JDBCUtil.close(conn, stmt, result);
    }
    ColumnInfo[] columnInfoArray = new ColumnInfo[1];

    columnInfoArray[0] = new ColumnInfo("reasonTypes",
            new NamedStringComparator("reasonTypes"), true);
    availReason.setColumnInfo(columnInfoArray);
    // Column 0 is the only column defined, so the list is sorted by the display string, not by the
    // reason value.
    availReason.sort(0);    
    
    return availReason;
  }
  

  /**
   * picks up from the cache all the targets that were selected for blackout.
   * Targets on the hosts are processed first, then the rest of the selections.
   * 
   * This method returns a Hashmap - key - target id, value - "yes" if propogate,
   * "no" if not, "na" if no selection choice applies
   * 
   * @param context
   * @param page
   * @return HashMap - key target id, value - "yes" if propogate, "no" if not,
   *  "na" if no selection choice applies
   */
  static HashMap getFinalListOfTargets(BajaContext context, Page page)
  {
    
    DictionaryData cacheData = getBlkCache(context, page);
    
    // selections for blackout
    HashMap allTargets = new HashMap();
    HashMap selectedIDs = 
      (HashMap) cacheData.selectValue(null, "selTargets");
    // With no selection map, the result is empty, even if host nodes are cached.
    if (selectedIDs == null) // none of them are selected, 
      return allTargets;
    
    DictionaryData rootNode = 
      (DictionaryData) cacheData.selectValue(null, "composites");
    HashMap compTargetList = null;
    if (rootNode != null)
      compTargetList = 
        (HashMap) rootNode.selectValue(null, "nodeList");
    if (compTargetList == null)
      compTargetList = new HashMap();

    rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
    HashMap allTargetsInHostsList = null;
    HashMap hostTargetsList = null;
    if (rootNode != null)
    {
      allTargetsInHostsList = 
        (HashMap) rootNode.selectValue(null, "nodeList");      
      hostTargetsList = (HashMap) rootNode.selectValue(null, "nodeMap");
    }
    if (hostTargetsList == null)
      hostTargetsList = new HashMap();
    
    if (allTargetsInHostsList == null)
      allTargetsInHostsList = new HashMap();
    
    
    // Process all targets on the host
    String id;
    // Host children are processed first. An id that already has a value is never overwritten, so
    // for an id known to both a host and a composite, the host node's choice wins.
    Iterator he = hostTargetsList.keySet().iterator();
    while (he.hasNext())
    {
      id = (String) he.next();
      // Only ids containing a '|' separator are processed. Null ids and ids without the separator
      // are skipped.
      if (id == null || id.indexOf('|') == -1)
        continue;
      processIDForBlackoutSelection(id, allTargets, 
                                    compTargetList, allTargetsInHostsList, true);
    }
    //====== Now pick up rest of the selections . i.e. add to allTarget
    // only if not already added
    Iterator se = selectedIDs.keySet().iterator();
    while (se.hasNext())
    {
      id = (String) se.next();
      if (id == null || id.indexOf('|') == -1)
        continue;      
      processIDForBlackoutSelection(id, allTargets, 
                                    compTargetList, allTargetsInHostsList, false);    
    }
    
    if (m_log.isDebugEnabled())
      m_log.debug("All Selected targets and propogation choices: " + allTargets);

    return allTargets;
  }

    /** takes id- its represents the selection choice. Does a get 
     * for this id in selNodes. If it finds a value nothing is to be done.
     * If it is a NULL then we have to retrieve its node and apply the selection
     * action and set the appropriate value
     * you pass in compTargetList; allTargetsInHostsList
     * DO NOT PASS IN NULLS!
     * 
     * @param id         : contains a '|' separator
     * @param selNodes
     * @param compTargetList
     * @param allTargetsInHostsList
     * @param hostTargetOnly : we are processing only targets that are child of a selected host
     */
    private static void processIDForBlackoutSelection(String id, HashMap selNodes,
                                                      HashMap compTargetList, 
                                                      HashMap allTargetsInHostsList,
                                                      boolean hostTargetOnly)
    {
      // if its not a NULL, nothing to be done
      if (selNodes.get(id) != null)
        return;
      DictionaryData cNode = null;
      // Host-only passes look only in the hosts node list. Other passes try the composite node
      // first and fall back to the host node.
      if (!hostTargetOnly)
        cNode = (DictionaryData) compTargetList.get(id);
      if (cNode == null)
        cNode = (DictionaryData) allTargetsInHostsList.get(id);
      // An id found in neither node list, or with an unrecognised choice, is marked "na", so every
      // processed id ends up with a value.
      if (cNode != null)
      {
        String selStr = (String) cNode.selectValue(null,"selChoice");           
        // "curTargets" and "selTargets" are handled the same way: children are gathered and the id
        // itself is marked "no".
        if ("curTargets".equals(selStr))
        {
          getAllChildrenForBlackout(cNode, selNodes, true);
          selNodes.put(id, "no");
        }
        else if ("selTargets".equals(selStr))
        {
          getAllChildrenForBlackout(cNode, selNodes, true);
          selNodes.put(id, "no");
        }
        else if ("propTargets".equals(selStr))
          selNodes.put(id, "yes");
        else
          selNodes.put(id, "na");
      }
      else
        selNodes.put(id, "na");
    }

    
  /**
   * picks up from the cache all the targets that were not selected for blackout
   * directly and are part of a composite / on a host and marked for blackout.
   * 
   * This method returns a Hashmap - key - target id, value - the id of either the group
   * or the host whichever they belong to, followed by '|' and the noOperPriv flag
   * You can group by this value in order to display the dependent targets
   *  
   * 
   * @param context
   * @param page
   * @return HashMap - key - target id, value - the id of either the group
   * or the host whichever they belong to, followed by '|' and the noOperPriv flag
   */
  static HashMap getDependentTargets(BajaContext context, Page page)
  {
    DictionaryData cacheData = getBlkCache(context, page);

    HashMap depTargets = new HashMap();
    
    // selections for blackout
    HashMap selectedIDs = 
      (HashMap) cacheData.selectValue(null, "selTargets");
      
    if (selectedIDs == null) // none of them are selected, 
      return depTargets;
    
    // cycle through all composites
    String id;
    DictionaryData rootNode = 
      (DictionaryData) cacheData.selectValue(null, "composites");
    if (rootNode != null)
    {
      HashMap memberNodeList = 
        (HashMap) rootNode.selectValue(null, "nodeList");
      if (memberNodeList != null) 
      {
        // find selections that are in the given member node
        Iterator se = memberNodeList.keySet().iterator();
        while (se.hasNext())
        {
          id = (String) se.next();
          // Directly selected targets are excluded, so a target is never both selected and
          // dependent.
          if (selectedIDs.get(id) != null) // only pick up non-selected
            continue;
          // Composites are scanned before hosts. If an id is a member of both, it keeps its group
          // id rather than the host id.
          if (depTargets.get(id) != null) // should not add same target twice 
            continue;
          id.substring(0, id.indexOf('|'));
          id.substring(id.indexOf('|') + 1, 
                                        id.length());

          DictionaryData cNode = 
            (DictionaryData) memberNodeList.get(id);
          if (cNode != null)
          {
            // Only nodes whose "blackout" value is the string "true" count as dependents.
            String blkStr = (String) cNode.selectValue(null,"blackout");
            if ("true".equals(blkStr))
            {
              String groupID = 
                (String) cNode.selectValue(null,"groupID");
              // Every blacked-out member node is expected to carry noOperPriv as a Boolean.
              String noOperPriv = 
                  ((Boolean) cNode.selectValue(null,"noOperPriv")).toString();
              // A node without a group id is left out, even when it is marked for blackout.
              if (groupID != null)
              {
                // The value has the form group id, '|', flag. For example, group "G1" with
                // noOperPriv false gives "G1|false".
                depTargets.put(id,
                               groupID + '|' + noOperPriv);
              }              
            }
          } 
        }
      }
    }
    // cycle through all hosts
    rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
    if (rootNode != null)
    {  
      HashMap memberNodeList = 
        (HashMap) rootNode.selectValue(null, "nodeList");
      if (memberNodeList != null) 
      {
        // find selections that are in the given member node
        Iterator se = memberNodeList.keySet().iterator();
        while (se.hasNext())
        {
          id = (String) se.next();
          if (selectedIDs.get(id) != null) // only pick up non-selected
            continue;
          if (depTargets.get(id) != null) // should not add same target twice 
            continue;
          id.substring(0, id.indexOf('|'));
          id.substring(id.indexOf('|') + 1, 
                                        id.length());

          DictionaryData cNode = 
            (DictionaryData) memberNodeList.get(id);
          if (cNode != null)
          {
            String blkStr = (String) cNode.selectValue(null,"blackout");
            if ("true".equals(blkStr))
            {
              String hostID = 
                (String) cNode.selectValue(null,"hostID");
              String noOperPriv = 
                  ((Boolean) cNode.selectValue(null,"noOperPriv")).toString();
              // A node without a host id is left out, even when it is marked for blackout.
              if (hostID != null)
              {
                depTargets.put(id,
                               hostID + '|' + noOperPriv);
              }
            }
          } 
        }
      } 
    }
     
    return depTargets;
  }  

  /**
   * picks up from the cache -
   *  1. the list of targets that were selected for blackout
   *  2. the dependent targets of selected composites and hosts
   *  3. the list of target that are currently in blackout
   *  
   * evaluates the above data to decide if there are targets that 
   * are currently in blackout state and have to be removed from the 
   * current blackout 
   * 
   * 
   * @param context
   * @param page
   * @return true if there are any content in the current blackout that should
   * not be there
   */
  static boolean anyTargetsToBeRemoved(BajaContext context, Page page)
  {
    boolean targetsToBeRemoved = false;
    
    DictionaryData cacheData = getBlkCache(context, page);
    
    // selections for blackout
    HashMap selectedIDs = 
      (HashMap) cacheData.selectValue(null, "selTargets");
    if (selectedIDs == null) 
    {
      m_log.error("Internal error- selected target list is empty");
      // A missing selection map is treated as needing removal, so the caller errs toward showing
      // the removal step.
      return true;
    }    
    
    
    
    HashMap depTargets = getDependentTargets(context, page);
    
    // now look at all blackout targets
    HashMap blackoutStatusList = 
      (HashMap) cacheData.selectValue(null, "flatBlackoutStatusList");
    // With no current blackout status list, nothing needs removing and the result is false.
    if (blackoutStatusList == null)
      blackoutStatusList = new HashMap();
      
    Iterator se = blackoutStatusList.keySet().iterator();
    String id;
    while (se.hasNext())
    {
      id = (String) se.next();
      if (m_log.isDebugEnabled()) 
        m_log.debug("Target currently in blackout : " + id);
      
      // if its present in either selected targets or as a part of a 
      // selected host or part of a selected composite then dont remove
      if ( selectedIDs.get(id) != null || depTargets.get(id) != null)
        continue;
      
      // otherwise- not found any where - hence we should remove this from 
      // this blackout
      targetsToBeRemoved = true;
      if (m_log.isDebugEnabled()) 
          m_log.debug("Target to be removed from blackout : " + id);
      // Only a yes/no answer is needed, so the scan stops at the first target that must be
      // removed.
      break;

    }
    
    if (m_log.isDebugEnabled()) 
      m_log.debug("Targets to be removed ?: " + targetsToBeRemoved);
    
    return targetsToBeRemoved;
  }

  /**
   * Builds the rows for the selected targets, their dependent targets and, once the
   * blackout has started, the other targets in the blackout, and stores them in the
   * blackout cache of the page.
   * @param context
   * @param page
   */
  static void processDependentTargets(BajaContext context, Page page)
  {
    HttpServletRequest request = context.getServletRequest();
    DictionaryData cacheData = getBlkCache(context,page);
    String mode = page.getProperty("mode");
    boolean edit = "edit".equalsIgnoreCase(mode);
    boolean createLike =  "createLike".equalsIgnoreCase(mode);
    boolean createRBK =  "createRBK".equalsIgnoreCase(mode);
    // Without a cached selection nothing is rebuilt, and the cache keeps its earlier rows.
    HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");
    if(selectedIDs == null)
    {
      m_log.error("Internal error- selected target list is empty");
      return;
    }
    Boolean blkStartedObj = (Boolean)cacheData.selectValue(null, "blkStarted");
    // A missing flag counts as not started.
    boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);
    HashMap depTargets = getDependentTargets(context,page);
    HashMap targetLabels = (HashMap)cacheData.selectValue(null, "targetLabels");
    if(targetLabels == null)
    {
      targetLabels = new HashMap();
    }
    HashMap typeLabels = (HashMap)cacheData.selectValue(null, "typeLabels");
    if(typeLabels == null)
    {
      typeLabels = new HashMap();
    }
    HashMap blackoutStatusList = (HashMap)cacheData.selectValue(null,"flatBlackoutStatusList");
    if(blackoutStatusList == null)
    {
      blackoutStatusList = new HashMap();
    }
    HashMap jobStatusList = (HashMap)cacheData.selectValue(null,  "flatJobStatusList");
    if(jobStatusList == null)
    {
      jobStatusList = new HashMap();
    }
    HashMap jobErrMsgList = (HashMap)cacheData.selectValue(null, "flatJobErrorList");
    if(jobErrMsgList == null)
    {
      jobErrMsgList = new HashMap();
    }

    Boolean regionBasedObj = (Boolean)cacheData.selectValue(null, "regionBased");
    // When nothing is cached, zones are treated as region strings.
    boolean regionBased = true;
    if(regionBasedObj != null)
    {
      regionBased = regionBasedObj.booleanValue();
    }

    String tzStr = null;
    String mainTZRgn = null;
    int mainTZDelta = 0;

    // Simplifies to: not regionBased, not (edit and not blkStarted), and not createLike. Only then
    // are zones whole-number offsets. Every other case, including an edit of a blackout that has
    // not started, reads a region string instead. The same test is repeated in both row loops
    // below and must stay in step with this one, because only the matching mainTZDelta or
    // mainTZRgn is filled in.
    if(!regionBased &&
       !(regionBased ||
        (edit && !blkStarted)) &&
       !(!regionBased &&
         createLike))
    {
      tzStr = (String)cacheData.selectValue(null, "timezoneDelta");
      // The cached "timezoneDelta" must be a decimal integer string; Integer.parseInt throws
      // NumberFormatException on null or any other text.
      mainTZDelta = Integer.parseInt(tzStr);
    }
    else
    {
      tzStr = (String)cacheData.selectValue(null,  "timezoneRgn");
      mainTZRgn = tzStr;
    }


    // The schedule bean must already be cached; a missing one makes the next line throw
    // NullPointerException.
    BlackoutScheduleBean schBean = (BlackoutScheduleBean)cacheData.selectValue(null, "scheduleBean");
    String startType = schBean.getScheduleTypeSB();
    // startTS stays null unless the start type is "later" and a start date is cached.
    Date startTS = null;
    Date endTS = null;
    // These are never changed here, so every schedule description below gets zero hours and
    // minutes; the end comes from endTS.
    int durationHour = 0;
    int durationMin = 0;
    if("later".equals(startType))
    {
      if(m_log.isDebugEnabled())
      {
        m_log.debug("Cached time values- sDate: "+schBean.getStartDateSB()+" timezone: "+tzStr);
      }
      Calendar sCal = schBean.getStartDate();
      if(sCal != null)
      {
        startTS = sCal.getTime();
      }
    }

    String durationType = schBean.getDurationTypeSB();
    if(m_log.isDebugEnabled())
    {
      m_log.debug("durationType : "+durationType);
    }
      // The end date is read whatever the duration type is, and stays null when the bean gives
      // none.
      Calendar eCal = schBean.getCalculatedDurEndDate();
      if(eCal != null)
      {
        endTS = eCal.getTime();
      }
      if(m_log.isDebugEnabled())
      {
        m_log.debug("endTS : "+endTS );
      }

    DictionaryData selTargetDetails = new DictionaryData();
    DictionaryData depTargetDetails = new DictionaryData();
    DictionaryData diffTargetDetails = new DictionaryData();

    boolean hasAtleastOnePropogate = false;
    boolean hasAtleastOneTimezoneDiff = false;
    boolean hasAtleastOneErrorMessage = false;

    HashMap targetTZList = (HashMap)cacheData.selectValue(null, "targetTZList");
    if(targetTZList == null)
    {
      targetTZList = new HashMap();
    }
    //Now loop through all selected targets and set them in the selTargetList group

    ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    GenDataObjectList selTargetList = new GenDataObjectList(false);

    for(Iterator se = selectedIDs.keySet().iterator(); se.hasNext();)
    {
      String id = (String)se.next();
      String propogate = (String)selectedIDs.get(id);
      if("yes".equals(propogate))
      {
        hasAtleastOnePropogate = true;
      }
      // Ids have the form "name|type", split at the first '|'. For example, "db1|oracle_database"
      // gives "db1" and "oracle_database". An id without '|' makes substring throw
      // StringIndexOutOfBoundsException.
      String targetName = id.substring(0, id.indexOf('|'));
      String targetDisplayName = (String)targetLabels.get(targetName);
      if(targetDisplayName == null)
      {
        targetDisplayName = targetName;
      }
      else
      {
        targetLabels.put(targetName, targetDisplayName);
      }

      String targetType = id.substring(id.indexOf('|')+1, id.length());
      DictionaryData rowData = new DictionaryData();
      rowData.put("targetName", targetDisplayName);
      rowData.put("actualTypeName", targetType);
      String targetDispType = (String)typeLabels.get(targetType);

      if(targetDispType == null)
      {
        targetDispType = targetType;
      }
      else
      {
        rowData.put("typeName", targetDispType);
        rowData.put("selected",targetDisplayName+"("+targetDispType+")");
      }


      rowData.put("targetID", targetName+'|'+targetType);
      rowData.put("propogate", propogate);

      if(blkStarted)
      {
        // Only status 1 shows as in blackout; any other value, or no entry, shows as not in
        // blackout.
        Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
        if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
        {
          rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
        }
        else
        {
          rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
        }
        String errMessage = (String)jobErrMsgList.get(id);
        if(errMessage != null)
        {
          hasAtleastOneErrorMessage = true;
          rowData.put("errMsg", errMessage);
        }
      }

      // tzStr is reused per row. This is safe only because mainTZRgn and mainTZDelta were copied
      // out before the loop.
      tzStr = (String)targetTZList.get(id);
      if(tzStr != null)
      {
        // Must match the test above mainTZDelta; for example, with regionBased false and mode
        // "edit" before start, both take the region branch.
        if(!regionBased &&
           !(regionBased ||
            (edit && !blkStarted)) &&
           !(!regionBased &&
             createLike))
        {
          int tzDelta = Integer.parseInt(tzStr);
          String tzID = getTimezoneString(tzDelta);
          rowData.put("timezoneDelta", tzDelta+"");
          rowData.put("timezone", tzID);
          // Only selected targets set this flag; dependent and other targets never do.
          if(mainTZDelta != tzDelta)
          {
            hasAtleastOneTimezoneDiff = true;
          }
          rowData.put("schedule",  getScheduleDescription(context,request, startType, startTS,mainTZDelta,tzDelta, endTS,durationType,durationHour,durationMin));
        }
        else
        {
          rowData.put("timezoneRgn", tzStr);
          rowData.put("timezone", tzStr);
          // Reaching here with a target zone needs a non-null mainTZRgn, since equals is called on
          // it.
          if(!(mainTZRgn.equals(tzStr)))
          {
            hasAtleastOneTimezoneDiff = true;
          }
          rowData.put("schedule",  getScheduleDescription(context,request, startType, startTS,mainTZRgn,tzStr, endTS,durationType,durationHour,durationMin));
        }
      }
      rowData.put("selectedID", targetName+'|'+targetType);

      selTargetList.addItem(rowData);
    }
    selTargetDetails.put("actualData", selTargetList);

    //Now loop through all dependent targets and set them in the expTargetList group
    GenDataObjectList expTargetList = new GenDataObjectList(false);
    for(Iterator se = depTargets.keySet().iterator(); se.hasNext();)
    {
      String id = (String)se.next();
      String targetName = id.substring(0, id.indexOf('|'));
      String targetDisplayName = (String)targetLabels.get(targetName);
      if(targetDisplayName == null)
      {
        targetDisplayName = targetName;
      }
      else
      {
        targetLabels.put(targetName, targetDisplayName);
      }

      String targetType = id.substring(id.indexOf('|')+1, id.length());
      DictionaryData rowData = new DictionaryData();
      rowData.put("targetName", targetDisplayName);
      rowData.put("actualTypeName", targetType);
      rowData.put("targetID", targetName+'|'+targetType);
      String targetDispType = (String)typeLabels.get(targetType);

      if(targetDispType == null)
      {
        targetDispType = targetType;
      }
      else
      {
        rowData.put("typeName", targetDispType);
      }

      // Parent values have the form "name|type|flag". For example, "host1|host|true" gives name
      // "host1", type "host", parentID "host1|host" and noOperPriv true. With only one '|', the
      // type comes out empty.
      String parentID = (String)depTargets.get(id);
      if(m_log.isDebugEnabled())
      {
        m_log.debug("Parent for: "+id+"="+parentID);
      }
      int sepIndex = parentID.indexOf('|');
      int lastSepIndex = parentID.lastIndexOf('|');
      String parentName = parentID.substring(0, sepIndex);
      String parentDispName = (String)targetLabels.get(parentName);
      if(parentDispName == null)
      {
        parentDispName = parentName;
      }
      String parentType = parentID.substring(sepIndex+1, lastSepIndex);
      String noOperPriv = parentID.substring(lastSepIndex+1, parentID.length());
      String parentDispType = (String)typeLabels.get(parentType);
      if(parentDispType == null)
      {
        parentDispType = parentType;
      }
      else
      {
        rowData.put("parentType", parentDispType);
      }

      rowData.put("parentActualType", parentType);
      rowData.put("parentName", parentDispName);
      rowData.put("parentID", parentID.substring(0, lastSepIndex));
      // Boolean(String) is true only for "true" in any case; any other text gives false.
      rowData.put("noOperPriv", new Boolean(noOperPriv));
      if(blkStarted)
      {
        Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
        if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
        {
          rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
        }
        else
        {
          rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
        }
        String errMessage = (String)jobErrMsgList.get(id);
        if(errMessage != null)
        {
          hasAtleastOneErrorMessage = true;
          rowData.put("errMsg", errMessage);
        }
      }

      tzStr = (String)targetTZList.get(id);
      if(tzStr != null)
      {
        if(!regionBased &&
           !(regionBased ||
            (edit && !blkStarted)) &&
           !(!regionBased &&
             createLike))
        {
          int tzDelta = Integer.parseInt(tzStr);
          String tzID = getTimezoneString(tzDelta);
          rowData.put("timezoneDelta", tzDelta+"");
          rowData.put("timezone", tzID);
          rowData.put("schedule",  getScheduleDescription(context, request, startType, startTS,mainTZDelta,tzDelta, endTS,durationType,durationHour,durationMin));
        }
        else
        {
          rowData.put("timezoneRgn", tzStr);
          rowData.put("timezone", tzStr);
          rowData.put("schedule",  getScheduleDescription(context,request, startType, startTS,mainTZRgn,tzStr, endTS,durationType,durationHour,durationMin));
        }
      }
      rowData.put("selectedID", targetName+'|'+targetType);
      expTargetList.addItem(rowData);
    }
    depTargetDetails.put("actualData", expTargetList);

    if(blkStarted)
    {
      //Now loop through the targets in the blackout that are neither selected nor dependent
      //and set them in the diffTargetList group
      GenDataObjectList diffTargetList = new GenDataObjectList(false);
      // The third group is drawn from the status map keys. A target goes in only when neither the
      // selected map nor the dependent map holds a non-null value for it.
      for(Iterator se = blackoutStatusList.keySet().iterator(); se.hasNext();)
      {
        String id = (String)se.next();
        if(selectedIDs.get(id) == null && depTargets.get(id) == null)
        {
          String targetName = id.substring(0, id.indexOf('|'));
          String targetDisplayName = (String)targetLabels.get(targetName);
          if(targetDisplayName == null)
          {
            targetDisplayName = targetName;
          }
          String targetType = id.substring(id.indexOf('|')+1, id.length());
          DictionaryData rowData = new DictionaryData();
          rowData.put("targetName", targetDisplayName);
          rowData.put("actualTypeName", targetType);
          String targetDispType = (String)typeLabels.get(targetType);

          if(targetDispType == null)
          {
            targetDispType = targetType;
          }
          else
          {
            rowData.put("typeName", targetDispType);
          }

          rowData.put("targetID", id);

          Integer tgtBlkStatus = (Integer)blackoutStatusList.get(id);
          if(tgtBlkStatus != null && tgtBlkStatus.intValue() == 1)
          {
            rowData.put("blkStatus", rb.getString("IN_BLACKOUT"));
          }
          else
          {
            rowData.put("blkStatus", rb.getString("NOT_IN_BLACKOUT"));
          }

          String errMessage = (String)jobErrMsgList.get(id);
          if(errMessage != null)
          {
            hasAtleastOneErrorMessage = true;
            rowData.put("errMsg", errMessage);
          }

          tzStr = (String)targetTZList.get(id);
          if(tzStr != null)
          {
            // Unlike the two loops above, this picks the zone format from regionBased alone.
            if(regionBased)
            {
              rowData.put("timezoneRgn", tzStr);
              rowData.put("timezone", tzStr);
              // A null converted start leaves the row with the generic ERROR text. A null
              // converted end gives the open-ended description.
              Date adjStartDate = BlackoutEvents.getConvertedTimestamp(startTS,mainTZRgn,tzStr);
              if(adjStartDate != null)
              {
                Date adjEndDate = BlackoutEvents.getConvertedTimestamp(endTS,mainTZRgn,tzStr);
                if(adjEndDate != null)
                {
                  rowData.put("schedule",  MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"), NLSUtil.getFormattedDate(context, adjStartDate), NLSUtil.getFormattedDate(context,adjEndDate)));
                }
                else
                {
                  rowData.put("schedule",  MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"), NLSUtil.getFormattedDate( context,adjStartDate)));
                }
              }
              else
              {
                rowData.put("schedule", srb.getString("ERROR"));
              }
            }
            else
            {
              int tzDelta = Integer.parseInt(tzStr);
              String tzID = getTimezoneString(tzDelta);
              rowData.put("timezoneDelta", tzDelta+"");
              rowData.put("timezone", tzID);
              Date adjStartDate = getConvertedTimestamp(startTS,mainTZDelta,tzDelta);
              if(adjStartDate != null)
              {
                Date adjEndDate = getConvertedTimestamp(endTS,mainTZDelta,tzDelta);

                if(adjEndDate != null)
                {
                  rowData.put("schedule",  MessageFormat.format(rb.getString("SCHEDULE_DUR_DESC"), NLSUtil.getFormattedDate(context, adjStartDate), NLSUtil.getFormattedDate(context, adjEndDate)));
                }
                else
                {
                  rowData.put("schedule",  MessageFormat.format(rb.getString("SCHEDULE_INDEF_DESC"), NLSUtil.getFormattedDate(context, adjStartDate)));
                }
              }
              else
              {
                rowData.put("schedule", srb.getString("ERROR"));
              }
            }
          }

          rowData.put("selectedID", targetName+'|'+targetType);
          diffTargetList.addItem(rowData);
        }
      }
      diffTargetDetails.put("actualData", diffTargetList);
    }

    // The flags are stored as the strings "true" or "false".
    cacheData.put("hasAtleastOneErrorMessage", hasAtleastOneErrorMessage+"");
    cacheData.put("hasAtleastOneTimezoneDiff", hasAtleastOneTimezoneDiff+"");
    cacheData.put("hasAtleastOnePropogate", hasAtleastOnePropogate+"");
    cacheData.put("targetTZList", targetTZList);
    cacheData.put("targetLabels", targetLabels);

    cacheData.put("S", selTargetDetails);
    cacheData.put("D", depTargetDetails);
    // When the blackout has not started, DT holds an empty DictionaryData.
    cacheData.put("DT", diffTargetDetails);

    // The rows are written back under the page's cache name and kept for the session.
    setBlkCache(context,page, cacheData);
  }
  /**
   * Gets the status string for the blackout
   */
  public static String getBlkStatusString(ResourceBundle rb, int status)
  {
    if(status == 0)
    {
      return rb.getString("BLK_SCHEDULED");
    }
    else if(status == 1)
    {
      return rb.getString("BLK_START_PROCESSING");
    }
    else if(status == 3)
    {
      return rb.getString("BLK_START_FAILED");
    }
    else if(status == 4
    		|| status == 2)
    {
      return rb.getString("BLK_STARTED");
    }
    else if(status == 7)
    {
      return rb.getString("BLK_STOP_PARTIAL");
    }
    else if(status == 9)
    {
      return rb.getString("BLK_EDIT_PARTIAL");
    }
    else if(status == 5)
    {
      return rb.getString("BLK_STOP_PENDING");
    }
    else if(status == 6)
    {
      return rb.getString("BLK_STOP_FAILED");
    }
    else if(status == 8)
    {
      return rb.getString("BLK_EDIT_FAILED");
    }
    else if(status == 10)
    {
      return rb.getString("BLK_STOPPED");
    }
    else if(status == 11)
    {
      return rb.getString("BLK_ENDED");
    }
    else if(status == 12)
    {
      return rb.getString("BLK_ENDED_PARTIAL");
    }
    else if(status == 13)
    {
      return rb.getString("BLK_MODIFY_PENDING");
    }
    else
    {
      return rb.getString("BLK_UNKNOWN_STATE");
    }
  }

  public static DictionaryData getBlkCache(BajaContext bajaContext, Page page)
  {
    return (getCachedData(bajaContext, getBlkCacheName(bajaContext.getServletRequest(), page)));
  }

  public static void setBlkCache(BajaContext bajaContext,Page page, DictionaryData cacheData)
  {
    setBlkCache(bajaContext,page, cacheData, true);
  }
/**
 Stores the blackout data of the page in the session cache under the page's cache name.
 */
  public static void setBlkCache(BajaContext bajaContext,Page page, DictionaryData cacheData, boolean keepAliveForSession)
  {
    setCachedData(bajaContext, getBlkCacheName(bajaContext.getServletRequest(),page), cacheData, keepAliveForSession);
  }
    /*
     * Gets the name for storing the current list of data for a new/edited blackout for the session
     */
  static String getBlkCacheName(HttpServletRequest request,Page page)
  {
    // Each property present adds a fixed-order segment, so each mode and blackout gets its own
    // entry. For example, mode "edit" and blkName "B1" give "blackout_cache$mode=edit$blkName=B1".
    // Properties that are absent add nothing.
    StringBuffer cacheName = new StringBuffer();

    cacheName.append("blackout_cache");

    // The view page gets a "-View-" segment, so its cache is kept apart from the create and edit
    // pages.
    if (page.getName().equals("admin/rep/blackout/blackoutView")) {
      cacheName.append("-View-");
    }

    String modeStr = page.getProperty("mode");
    if (modeStr != null) {
      cacheName.append("$mode="+modeStr);

    }
    String blkName = page.getProperty("blkName");
    if (blkName != null) {
      cacheName.append("$blkName="+blkName);
    }
    String blkCreator = page.getProperty("blkCreator");
    if (blkCreator != null) {
      cacheName.append("$blkCreator="+blkCreator);

    }
    String blkCreatedThru = page.getProperty("createdThru");
    if (blkCreatedThru != null) {
      cacheName.append("$blkCreatedThru="+blkCreatedThru);

    }
    return cacheName.toString();
  }

  /**
   Gets the cached values of the stop confirm page. The cache is dropped when it
   belongs to a different blackout than the one of the page.
   */
  static DictionaryData getStopConfirmPageCache(BajaContext bajaContext, Page page)
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("Inside method getStopConfirmPageCache() of BlackoutData");
    }	
    // There is one fixed name per session, so only one blackout's stop-confirm values are held at
    // a time.
    DictionaryData cacheData = getCachedData(bajaContext, getStopConfirmPageCacheName());
    if (cacheData != null){
      String strBlackoutName = page.getProperty("blkName");
      String strOldBlackoutName = (String)cacheData.selectValue(null, BLACKOUT_NAME);
      // The page must carry blkName, since equals is called on it. When the names differ, the
      // stored values are removed and null is returned.
      if(strBlackoutName.equals(strOldBlackoutName)){
        return (cacheData);        
      }else{
        cacheData = null;
        removeCachedData(bajaContext, getStopConfirmPageCacheName());
      }
    }       
    return (cacheData);
  }

  /**
   * Sets the cached values of the stop confirm page based on the cached values
   * of the active session.
    */
  static void setStopConfirmPageCache(BajaContext bajaContext,Page page, DictionaryData cacheData)
  {
    setStopConfirmPageCache(bajaContext,page, cacheData, true);
  }
/**
Sets the cached values of the stop confirm page, tagged with the blackout name of the page.
 */
  static void setStopConfirmPageCache(BajaContext bajaContext,Page page, DictionaryData cacheData, boolean keepAliveForSession)
  {
    String strBlackoutName = page.getProperty("blkName");
    // The tag written here is what getStopConfirmPageCache compares against.
    cacheData.put(BLACKOUT_NAME, strBlackoutName);
    setCachedData(bajaContext, getStopConfirmPageCacheName(), cacheData, keepAliveForSession);
  }

  /*
   * Gets the name for save the current value for stop confirm page
   */
  private static String getStopConfirmPageCacheName()
  {
    StringBuffer cacheName = new StringBuffer();

    cacheName.append(BLACKOUTS_STOP_CONFIRM_PAGE_CACHE);

    return cacheName.toString();
  }


  /**
   * Returns the cache for the blackout list page, matched against the view
   * settings stored in the session.
   */
  static DictionaryData getBlkMainCache(BajaContext bajaContext, Page page)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    // This creates a session when none exists.
    HttpSession session = request.getSession(true);
    ArrayMap pagePropertiesMap= BlackoutUtil.getPageProperties(session);
    String selView = (String)pagePropertiesMap.get("selView");
    String selViewBy = (String)pagePropertiesMap.get("selViewBy");
    String selTargetType = (String)(pagePropertiesMap.get("selTargetType"));
    String searchCriteria = (String)(pagePropertiesMap.get("searchCriteria"));
    String selParentType = (String)(pagePropertiesMap.get("selParentType"));
    String parentSearchCriteria = (String)(pagePropertiesMap.get("parentSearchCriteria"));
    String showIncludedTargets = (String)(pagePropertiesMap.get("showIncludedTargets"));

    if (selView == null) {
      selView = "active";
    }
    if(selViewBy == null) {
      selViewBy = "targets_blackout";
    }
    if(selTargetType == null){
      selTargetType = "all_types";
    }

    if(searchCriteria == null){
      searchCriteria = "";
    }

    if(selParentType == null){
      selParentType = "";
    }

    if(parentSearchCriteria == null){
      parentSearchCriteria = "";
    }

    // Any value other than "false", including none, counts as "true".
    if("false".equals(showIncludedTargets)){
      showIncludedTargets = "";
    }else{
      showIncludedTargets = "true";
    }

    // With all defaults, the key is "active|targets_blackout|all_types||||true".
    return getBlkMainCache(bajaContext,selView + '|' +
                                        selViewBy + '|' +
				                                selTargetType + '|' +
			                                  searchCriteria + '|' +
                                        selParentType + '|' +
                                        parentSearchCriteria + '|' +
                                        showIncludedTargets );
  }

  /**
   * Gets the cached values for the blackout list page if they were stored for the given page details
   */
  static DictionaryData getBlkMainCache(BajaContext bajaContext, String strPageDetails)
  {
    // The list page keeps a single cache entry. It is returned only when its stored "pageDetails"
    // equals the given key, and is discarded otherwise, so strPageDetails must not be null.
    DictionaryData cacheData = getCachedData(bajaContext, getBlkMainCacheName());
    if (cacheData != null){
      String strOldPageDetails = (String)cacheData.selectValue(null, PAGE_DETAILS);    
      if(strPageDetails.equals(strOldPageDetails)){
        return (cacheData);
      }else{
        cacheData = null;
        removeCachedData(bajaContext, getBlkMainCacheName());
      }
    }
    return (cacheData);

  }

	
	/**
	 * Rebuilds the pipe-joined page state from the session's page properties, filling in defaults
	 * for missing values, and stores it with the main cache. getSession(true) creates a session if
	 * none exists.
	 */
	static void setBlkMainCache(BajaContext bajaContext,Page page,DictionaryData cacheData) {
		HttpServletRequest request = bajaContext.getServletRequest();
                HttpSession session = request.getSession(true);
                ArrayMap pagePropertiesMap = BlackoutUtil.getPageProperties(session);

		String selView =  (String) pagePropertiesMap.get("selView");
                String selViewBy =  (String) pagePropertiesMap.get("selViewBy");
                String selTargetType =  (String) pagePropertiesMap.get("selTargetType");
                String searchCriteria =  (String) pagePropertiesMap.get("searchCriteria");
                String selParentType =  (String) pagePropertiesMap.get("selParentType");
                String parentSearchCriteria =  (String) pagePropertiesMap.get("parentSearchCriteria");
                String showIncludedTargets =  (String) pagePropertiesMap.get("showIncludedTargets");
 
		if(selView == null)
		    selView = "active";
		if(selViewBy == null)
		    selViewBy = "targets_blackout";
		if(selTargetType == null)
		    selTargetType = "all_types";
		if(searchCriteria == null)
	            searchCriteria = "";
		if(selParentType == null)
		    selParentType = "";
		if(parentSearchCriteria == null)
	            parentSearchCriteria = "";
		// Only the exact string "false" hides included targets. Null (no preference stored) or any
		// other value becomes "true".
		if("false".equals(showIncludedTargets))
		    showIncludedTargets = "";
		else
		    showIncludedTargets = "true";
		
		// Each left operand is already a String, so '|' is appended as a character, not added as a
		// number. With no stored properties the result is
		// "active|targets_blackout|all_types||||true". Empty fields still keep their separators,
		// so each value stays at a fixed position.
		setBlkMainCache(bajaContext,selView+'|'+selViewBy+'|'+
				selTargetType+'|'+
				searchCriteria+'|'+
				selParentType+'|'+
				parentSearchCriteria+'|'+
				showIncludedTargets,cacheData);
	}
	
    /**
     * Puts pageDetails into the caller's cacheData before storing it, so the caller's object is
     * changed too. The store always uses keepAliveForSession set to true.
     */
    static void setBlkMainCache(BajaContext bajaContext,String strPageDetails,DictionaryData cacheData) {
        cacheData.put(PAGE_DETAILS, strPageDetails);
        BlackoutData.setCachedData(bajaContext, getBlkMainCacheName(),cacheData,true);
    }
    
	/**
	 * Must return the same literal that setCachedData compares against for the main cache.
	 */
	static String getBlkMainCacheName()
	{
		 StringBuffer cacheName = new StringBuffer();
		 cacheName.append(BLACKOUTS_MAIN_CACHE);
		 return cacheName.toString();
	}
    
    /**
     * Gets cached data
     * @param bajaContext bajaContext Object
     * @param cacheName Name of the cache from which data is to be retrieved
     * @return DictionaryData cached data
     */
    static DictionaryData getCachedData(BajaContext bajaContext,String cacheName) {
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // The DictionaryData object is stored in the user's session
        HttpSession session = bajaContext.getServletRequest().getSession();

        // The cast throws ClassCastException if something other than DictionaryData was stored
        // under this name.
        DictionaryData cacheData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

        return cacheData;
    }

    /**
     * Sets data in cache
     * @param bajaContext bajaContext Object
     * @param cacheName Name of the cache in which data is to be set
     * @param cacheData DictionaryData object of key/Name value pairs 
     */
    static void setCachedData(BajaContext bajaContext,String cacheName,DictionaryData cacheData,boolean keepAliveForSession)
    {
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // The DictionaryData object is stored in the user's session
        HttpSession session = bajaContext.getServletRequest().getSession();

        // With keepAliveForSession the four-argument setCachedObject is called with 300000L, both
        // for the main cache and for other names. Otherwise the three-argument form is used.
        if(keepAliveForSession){
        	if(cacheName.equals(BLACKOUTS_MAIN_CACHE))
                {
        		cacheMgr.setCachedObject(session, cacheName, cacheData,300000L);
                }
        	else
        		cacheMgr.setCachedObject(session, cacheName, cacheData,300000L);
                
        }
        else
        	cacheMgr.setCachedObject(session, cacheName, cacheData);
        
        
    }
    
    /**
     * Removes the cached object
     */
    static void removeCachedData(BajaContext bajaContext,String cacheName)
    {
    	CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    	// The DictionaryData object is stored in the user's session
    	HttpSession session = bajaContext.getServletRequest().getSession();

    	cacheMgr.removeCachedObject(session, cacheName);
    }
    
    /**
     * source selects the store. "M" is the main cache and "T" the stop-confirm page cache. "O",
     * "S", "D", "DT" and "P" are entries inside the blk cache, keyed by the code itself. Any other
     * code, or a missing blk cache, yields null. source must not be null, since equals is called
     * on it.
     */
    static DictionaryData getTableDetailsCache(BajaContext context,Page page,String source )
    {
    	if(source.equals("M"))
    		return getBlkMainCache(context, page);
    	else if(source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P"))
    	 {
    		DictionaryData cacheData = getBlkCache(context, page);
        	if(cacheData != null)
        	{
        		return (DictionaryData)cacheData.selectValue(null, source);
        	}
    	 }
    	else if(source.equals("T"))
    		return getStopConfirmPageCache(context, page);
    	
    	return null;
    }
    
    /**
     * Mirror of getTableDetailsCache with the same codes. Unknown codes are ignored.
     */
    static void setTableDetailsCache(BajaContext context,Page page,String source ,DictionaryData data)
    {
    	// For "M" the data also gains a pageDetails entry built from the session properties.
    	if(source.equals("M"))
    		setBlkMainCache(context, page,data);
    	else if(source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P"))
        {
    		DictionaryData cacheData = getBlkCache(context, page);
        	// When the blk cache is absent the data is dropped without error, since nothing here
        	// creates the cache.
        	if(cacheData != null)
        	{
        		cacheData.put(source, data);
        		// The whole blk cache is stored again after the put, so the change is written back
        		// through setBlkCache.
        		setBlkCache(context, page, cacheData);
        	}
        }
    	else if(source.equals("T"))
    		setStopConfirmPageCache(context, page,data);
    }
    
    /**
     * Each key here sits at the same index as its ErrorData in getErrorDetails (blkNoNameErr at 0
     * pairs with the empty-name entry, rbkOvlUnsupTarCurStateErr at 42 with the
     * unsupported-target-state entry). Inserting, removing or reordering a key means doing the
     * same in both methods and keeping both array sizes equal to the count. Any page other than
     * blackoutConfig gets null.
     */
    private static String[] getListOfErrors(Page page)
    {
    	String errors[] = null;
    	String name = page.getName();
    	if (name.equals("admin/rep/blackout/blackoutConfig")) {
    		// The size must equal the number of assignments below. An extra key throws
    		// ArrayIndexOutOfBoundsException, and a missing one leaves a null slot at the end.
    		errors = new String[43];
    		int ctr = 0;
    		errors[ctr++] = "blkNoNameErr";
    		errors[ctr++] = "blkInvNameLengthErr";
    		errors[ctr++] = "blkInvNameErr";
    		errors[ctr++] = "blkInvDescErr";
    		errors[ctr++] = "blkNoReasonErr";
    		errors[ctr++] = "blkNoNewReasonErr";
    		errors[ctr++] = "blkInvReasonErr";
    		errors[ctr++] = "blkDupReasonErr";
    		errors[ctr++] = "blkNoTgtsSelErr";
    		errors[ctr++] = "blkInvStartErr";
    		errors[ctr++] = "blkStartAfterEndErr";
    		errors[ctr++] = "blkInvDurationErr";
    		errors[ctr++] = "blkInvEndDateErr";
    		errors[ctr++] = "blkEndBeforeStartErr";
    		errors[ctr++] = "blkDupNameErr";
    		errors[ctr++] = "blkCacheExpiredErr";
    		errors[ctr++] = "blkNoTZSelErr";
    		errors[ctr++] = "blkInternalErr";
    		errors[ctr++] = "blkEndIsNotExtendedErr";
    		errors[ctr++] = "blkDurIsNotExtendedErr";
    		errors[ctr++] = "blkInvRepEndDateErr";
    		errors[ctr++] = "blkRepEndBeforeStartErr";
    		errors[ctr++] = "blkRepeatingDurInHrsAndMinErr";  
    		errors[ctr++] = "blkInvRepIntervalDurationErr";  
    		errors[ctr++] = "blkRepIntrvlLessThanDurationErr";
    		errors[ctr++] = "blkHrsMinInvRepIntervalDurationErr";  
    		errors[ctr++] = "blkHrsMinRepIntrvlLessThanDurationErr";   
    		errors[ctr++] = "blkRepDayOfWeekNotSelErr";  
    		errors[ctr++] = "blkRepDayOfWeekSepLessThanDurErr";  
    		errors[ctr++] = "blkRepDayOfMonthNotSelErr";   
    		errors[ctr++] = "blkRepDayOfMonthSepLessThanDurErr";  
    		errors[ctr++] = "blkNoDaysInYearErr";   
    		errors[ctr++] = "blkDaysInYearSepLessThanDurErr";  
    		errors[ctr++] = "blkDaysInYearNotBtwnStarAndEndErr";  
    		errors[ctr++] = "blkDupDaysInYearErr";  
    		errors[ctr++] = "blkStartBeforeEndErr";
    		errors[ctr++] = "blkEndBeforeCurrErr";
    		errors[ctr++] = "blkNoAvailDataSelErr";
    		errors[ctr++] = "blkAvailTarDwontimeErr";
    		errors[ctr++] = "rbkStartTimeBeforeAvailRecErr";
    		errors[ctr++] = "rbkGetNoAvailFetchErr";
    		errors[ctr++] = "RBK_BLK_OVL_FETCH_ERR";
    		errors[ctr++] = "rbkOvlUnsupTarCurStateErr";
    	}
    	return errors;
    }
    
    
    /**
     * Builds the messages parallel to getListOfErrors. The page name test and the array length of
     * 43 must stay identical in both methods. Returns null for other pages.
     */
    private static ErrorData[] getErrorDetails(Page page,HttpServletRequest request)
    {
    	ErrorData[] errorDataObj = null;
	    String name = page.getName();
		if (name.equals("admin/rep/blackout/blackoutConfig")) {
			// ResourceBundle.getString throws MissingResourceException for an absent key, so one
			// missing key in any of these bundles fails the whole array, not just one entry.
			ResourceBundle     arb = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
			ResourceBundle     rb    = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
			ResourceBundle     srb 	= NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
			errorDataObj = new ErrorData[43];
			// Entries for the same input reuse one set of anchor, field and message-type ids, so
			// their messages land on the same field. For example, blkName is used in 0, 1, 2 and
			// 14.
			errorDataObj[0] = new ErrorData(
					false,
					rb.getString("BLKOUT_NAME"),
					rb.getString("EMPTY_BLKOUT_NAME"),
					"inputAnchor",
					"blkName",
					"inputInline",
					rb.getString("EMPTY_BLKOUT_NAME_PROMPT"),
					"inputMsgType");

			errorDataObj[1] = new ErrorData(
					false,
					rb.getString("BLKOUT_NAME"),
					rb.getString("INVALID_BLKOUT_NAME"),
					"inputAnchor",
					"blkName",
					"inputInline",
					rb.getString("BLKOUT_NAME_LEN_PROMPT"),
					"inputMsgType");

			errorDataObj[2] = new ErrorData(false,
					rb.getString("BLKOUT_NAME"),
					rb.getString("INVALID_BLKOUT_NAME"),
					"inputAnchor",
					"blkName",
					"inputInline",
					rb.getString("BLKOUT_NAME_ERR_PROMPT"),
					"inputMsgType");

			errorDataObj[3] = new ErrorData(false,
					srb.getString("COMMENTS"),
					rb.getString("INVALID_COMMENTS"),
					"commentsAnchor",
					"blkComm",
					"commentsInline",
					rb.getString("BLKOUT_COMMENTS_LEN_PROMPT"),
					"commentsMsgType");

   		    errorDataObj[4] = new ErrorData(false,
					rb.getString("REASON"),
					rb.getString("REASON_NOT_SELECTED"),
					"reasonAnchor",
					"blkReason",
					"reasonInline",
					rb.getString("REASON_SELECT_PROMPT"),
					"reasonMsgType");

   		    errorDataObj[5] = new ErrorData(false,
					rb.getString("NEW_REASON"),
					rb.getString("EMPTY_NEW_REASON"),
					"newReasonAnchor",
					"purposeChkBox",					
					"newReasonInline",
					rb.getString("NEW_REASON_PROMPT"),
					"newReasonMsgType");
   		    
   		    errorDataObj[6] = new ErrorData(false,
					rb.getString("NEW_REASON"),
					rb.getString("INVALID_NEW_REASON"),
					"newReasonAnchor",
                    "purposeChkBox",					
					"newReasonInline",
					rb.getString("VALID_NEW_REASON_PROMPT"),
					"newReasonMsgType");

   		 errorDataObj[7] = new ErrorData(false,
					rb.getString("NEW_REASON"),
					rb.getString("INVALID_NEW_REASON"),
					"newReasonAnchor",
                    "purposeChkBox",
					"newReasonInline",
					rb.getString("REASON_ALREADY_EXISTS"),
					"newReasonMsgType");
	               	
			errorDataObj[8] = new ErrorData(false, 
					arb.getString("SELECTED_TARGETS"), 
					arb.getString("SELECT_TARGETS_ERROR"), 
					"targetsAnchor", 
					"targets", 
					"targetsInlineMsg", 
					arb.getString("SELECT_TARGETS_PROMPT"), 
			    "targetsMsgType");
		  
			errorDataObj[9] = new ErrorData(false,
					srb.getString("START_DATE"),
					rb.getString("INVALID_START_DATE"),
					"sdateAnchor",
					"sDate",
					"sdateInlineMsg",
					rb.getString("START_DATE_ERR_PROMPT"),
					"sdateMsgType");

			errorDataObj[10] = new ErrorData(false,
					srb.getString("START_DATE"),
					rb.getString("START_DATE_IN_PAST"),
					"sdateAnchor",
					"sDate",
					"sdateInlineMsg",
					rb.getString("START_DATE_PAST_ERR_PROMPT"),
					"sdateMsgType");

			errorDataObj[11] = new ErrorData(false,
					srb.getString("DURATION"),
					rb.getString("INVALID_DURATION"),
					"durationAnchor",
					"duration",
					"durationInlineMsg",
					rb.getString("INVALID_DURATION_PROMPT"),
					"durationMsgType");

			errorDataObj[12] = new ErrorData(false,
					srb.getString("END_DATE"),
					rb.getString("INVALID_END_DATE"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("INVALID_END_DATE_PROMPT"),
					"edateMsgType");

			errorDataObj[13] = new ErrorData(false,
					srb.getString("END_DATE"),
					rb.getString("END_DATE_BEFORE_START"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("END_DATE_BEFORE_START_PROMPT"),
					"edateMsgType");

			errorDataObj[14] = new ErrorData(false,
					rb.getString("BLKOUT_NAME"),
					rb.getString("BLKOUT_NAME_IN_USE"),
					"inputAnchor",
					"blkName",
					"inputInline",
					rb.getString("NAME_DESC"),
					"inputMsgType");

			errorDataObj[15] = new ErrorData(false,
					rb.getString("CACHE_EXPIRED"),
					rb.getString("MISSING_CACHED_DATA"),
					"pageAnchor",
					"page",
					"pageInlineMsg",
					rb.getString("MISSING_CACHED_DATA_PROMPT"),
					"pageMsgType");

			errorDataObj[16] = new ErrorData(false, 
					srb.getString("TIME_ZONE"), 
					rb.getString("NO_TIMEZONE"), 
					"tzAnchor",
					"blkTimeZone",
					"tzInlineMsg",
					rb.getString("NO_TIMEZONE_PROMPT"), "tzMsgType");
				        
			errorDataObj[17] = new ErrorData(false,
					"Internal Error",
					"An internal error has occured.",
					"pageAnchor",
					"page",
					"pageInlineMsg",
					"Inform the system administrator.",
					"pageMsgType");
			
			errorDataObj[18] = new ErrorData(false,
					srb.getString("END_TIME"),
					rb.getString("SHORTER_END_DATE"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("SHORTER_END_DATE_PROMPT"),
					"edateMsgType");
			
			errorDataObj[19] = new ErrorData(false,
					srb.getString("DURATION"),
					rb.getString("SHORTER_DURATION"),
					"durationAnchor" ,
					"duration",
					"durationInlineMsg",
					rb.getString("SHORTER_DURATION_PROMPT"),
					"durationMsgType");
			
			errorDataObj[20] = new ErrorData(false,
					rb.getString("REPEAT_INTERVAL_END_DATE") ,
					rb.getString("INVALID_END_DATE"),
					"redateAnchor",
					"reDate",
					"redateInlineMsg",
					rb.getString("INVALID_END_DATE_PROMPT"),
					"redateMsgType");

			errorDataObj[21] = new ErrorData(false,
					rb.getString("REPEAT_INTERVAL_END_DATE"),
					rb.getString("END_DATE_BEFORE_START"),
					"redateAnchor",
					"reDate",
					"redateInlineMsg",
					rb.getString("END_DATE_BEFORE_START_PROMPT"),
					"redateMsgType");

			errorDataObj[22] = new ErrorData(false,
					srb.getString("DURATION"),
					rb.getString("DURATION_IN_HRS_MINUTES") ,
					"durationAnchor" ,
					"duration",
					"durationInlineMsg",
					rb.getString("DURATION_IN_HRS_MINUTES_PROMPT"),
					"durationMsgType");
	
			errorDataObj[23] = new ErrorData(false,
					srb.getString("FREQUENCY"),
					rb.getString("INVALID_FREQUENCY") ,
					"riIntervalAnchor" ,
					"riInterval",
					"riIntervalInlineMsg",
					rb.getString("INVALID_FREQUENCY_PROMPT"),
					"riIntervalMsgType");
			
			errorDataObj[24] = new ErrorData(false,
					srb.getString("FREQUENCY"),
					rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN") ,
					"riIntervalAnchor" ,
					"riInterval",
					"riIntervalInlineMsg",
					rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT"),
					"riIntervalMsgType");
			
			errorDataObj[25] = new ErrorData(false,
					srb.getString("FREQUENCY"),
					rb.getString("INVALID_FREQUENCY"),
					"riIntervalHrsAndMinAnchor" ,
					"riIntervalHrsAndMin",
					"riIntervalHrsAndMinInlineMsg",
					rb.getString("INVALID_FREQUENCY_PROMPT"),
					"riIntervalHrsAndMinMsgType");

			errorDataObj[26] = new ErrorData(false,
					srb.getString("FREQUENCY"),
					rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN") ,
					"riIntervalHrsAndMinAnchor" ,
					"riIntervalHrsAndMin",
					"riIntervalHrsAndMinInlineMsg",
					rb.getString("REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT"),
					"riIntervalHrsAndMinMsgType");

			errorDataObj[27] = new ErrorData(false,
					srb.getString("DAYS_OF_WEEK"),
					rb.getString("NO_DAYS_OF_WEEK_SELECTED"),
					"riDaysOfWeekAnchor",
					"riDaysOfWeek",
					"riDaysOfWeekInlineMsg",
					rb.getString("DAYS_OF_WEEK_SEL_PROMPT"),
					"riDaysOfWeekMsgType");

			errorDataObj[28] = new ErrorData(false,
					srb.getString("DAYS_OF_WEEK"),
					rb.getString("INVALID_FREQUENCY"),
					"riDaysOfWeekAnchor",
					"riDaysOfWeek",
					"riDaysOfWeekInlineMsg",
					rb.getString("DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT"),
					"riDaysOfWeekMsgType");

			errorDataObj[29] = new ErrorData(false,
					srb.getString("DAYS_OF_MONTH"),
					rb.getString("NO_DAYS_OF_MONTH_SELECTED"),
					"riDaysOfMonthAnchor",
					"riDaysOfMonth",
					"riDaysOfMonthInlineMsg",
					rb.getString("DAYS_OF_MONTH_SEL_PROMPT"),
					"riDaysOfMonthMsgType");

			errorDataObj[30] = new ErrorData(false,
					srb.getString("DAYS_OF_MONTH"),
					rb.getString("INVALID_FREQUENCY"),
					"riDaysOfMonthAnchor",
					"riDaysOfMonth",
					"riDaysOfMonthInlineMsg",
					rb.getString("DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT"),
					"riDaysOfMonthMsgType");
			
			errorDataObj[31] = new ErrorData(false,
					srb.getString("DAYS_OF_YEAR"),
					rb.getString("NO_DAYS_IN_YEAR_SEL"),
					"riDayInYearAnchor",
					"riDayInYear",
					"riDayInYearInlineMsg",
					rb.getString("NO_DAYS_IN_YEAR_SEL_PROMPT"),
					"riDayInYearMsgType");

			errorDataObj[32] = new ErrorData(false,
					srb.getString("DAYS_OF_YEAR"),
					rb.getString("INVALID_FREQUENCY"),
					"riDayInYearAnchor",
					"riDayInYear",
					"riDayInYearInlineMsg",
					rb.getString("DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT"),
					"riDayInYearMsgType");

			errorDataObj[33] = new ErrorData(false,
					srb.getString("DAYS_OF_YEAR"),
					rb.getString("DAYS_IN_YEAR_NOT_BTWN_START_END_SEL"),
					"riDayInYearAnchor",
					"riDayInYear",
					"riDayInYearInlineMsg",
					rb.getString("DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT"),
					"riDayInYearMsgType");

			errorDataObj[34] = new ErrorData(false,
					srb.getString("DAYS_OF_YEAR") ,
					rb.getString("DUP_DAYS_IN_YEAR_SEL"),
					"riDayInYearAnchor" ,
					"riDayInYear",
					"riDayInYearInlineMsg",
					rb.getString("DUP_DAYS_IN_YEAR_SEL_PROMPT"),
					"riDayInYearMsgType");
			
			errorDataObj[35] = new ErrorData(false,
					srb.getString("START_DATE"),
					rb.getString("START_DATE_IN_FUTURE") ,
					"sdateAnchor" ,
					"sDate",
					"sdateInlineMsg",
					rb.getString("START_DATE_FUTURE_ERR_PROMPT"),
					"sdateMsgType");

			errorDataObj[36] = new ErrorData(false,
					srb.getString("END_DATE"),
					rb.getString("END_DATE_IN_FUTURE"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("END_DATE_FUTURE_ERR_PROMPT"),
					"edateMsgType");
			
			errorDataObj[37] = new ErrorData(false, 
					rb.getString("TARGET_DOWNTIME_DURATION"), 
					rb.getString("NO_TARGET_AVAIL_DATA_SEL"), 
					"targetChoiceAnchor", 
					"targetChoice", 
					"targetChoiceInlineMsg", 
					rb.getString("NO_TARGET_AVAIL_DATA_SEL_PROMPT"), 
					"targetChoiceMsgType");
			
			// Indices 38 and 40 use the same AVAIL_DATA_ERROR_MSG text and differ only in summary
			// and target field.
			String errorTop = rb.getString("AVAIL_DATA_ERROR_MSG");
			errorDataObj[38] = new ErrorData(
					false,
					rb.getString("AVAIL_DATA_ERROR"),
					errorTop,
					"targetChoiceAnchor",
					"targetChoice",
					"targetChoiceInlineMsg",
					rb.getString("NO_TARGET_AVAIL_DATA_SEL_PROMPT"),
					"targetChoiceMsgType");

			errorDataObj[39] = new ErrorData(
					false,
					srb.getString("START_DATE"),
					rb.getString("START_BEFORE_AVAIL"),
					"sdateAnchor",
					"sDate",
					"sdateInlineMsg",
					rb.getString("START_BEFORE_AVAIL_PROMPT"),
					"sdateMsgType");
			
			errorTop = rb.getString("AVAIL_DATA_ERROR_MSG");
			errorDataObj[40] = new ErrorData(
					false,
					rb.getString("AVAIL_START_CHECK_ERROR"),
					errorTop,
					"pageAnchor",
					"page",
					"pageInlineMsg",
					rb.getString("MISSING_CACHED_DATA_PROMPT"),
					"pageMsgType");
			
			errorTop = rb.getString("OVL_BLK_FETCH_ERROR_MSG");
			errorDataObj[41] = new ErrorData(
					false,
					rb.getString("OVL_BLK_FETCH_ERROR_SUM"),
					errorTop,
					"pageAnchor",
					"page",
					"pageInlineMsg",
					rb.getString("MISSING_CACHED_DATA_PROMPT"),
					"pageMsgType");
			
			errorDataObj[42] = new ErrorData(
					false,
					srb.getString("END_DATE"),
					rb.getString("UNSUP_CUR_TARGET_STATE"),
					"edateAnchor",
					"eDate",
					"edateInlineMsg",
					rb.getString("UNSUP_CUR_TARGET_STATE_PROMPT"),
					"edateMsgType");
		}

    	return errorDataObj;
    }

   
   private static boolean hasErrorOccurred(Page page, HttpServletRequest request)
   {
      String[] errorList = getListOfErrors(page);

      if (errorList == null || errorList.length == 0)
         return false;

      for (int i=0; i<errorList.length; i++)
      {
        Boolean error = (Boolean)request.getAttribute(errorList[i]);
        if (error == null)
          continue;

        if (error.booleanValue())
          return true;
      }

      return false;
   }

   public static String getTimezoneString(int tzDelta)
   {
     // Timezone information to display
     if (tzDelta == 0) return "GMT";

     String tzOffSet = tzDelta > 0 ? "+" : "-" ;
     if (tzDelta < 0 ) tzDelta *= -1;

     int tzHrs = tzDelta/60 ;
     int tzMin = tzDelta%60  ;

     String tzHrsString = tzHrs < 10 ? "0"+tzHrs : ""+tzHrs ;
     String tzMinString = tzMin < 10 ? "0"+tzMin : ""+tzMin ;

     String displayTZ = "GMT "+tzOffSet+tzHrsString+":"+tzMinString ;

     return displayTZ;
   }

   public static String stringifyDictionaryData(DictionaryData data)
   {
     if (data == null)
       return "NULL";

     StringBuffer sb = new StringBuffer();
     sb.append("\n");

     Enumeration e = data.keys(null);
     while (e.hasMoreElements())
     {
       String key = (String)e.nextElement();
       Object obj = data.selectValue(null, key);
       if (obj instanceof DictionaryData)
           sb.append (" < " + key + " : " + stringifyDictionaryData((DictionaryData)obj) + " >\n");
       else if (obj instanceof GenDataObjectList)
           sb.append (" < " + key + " : " + stringifyGenDataObjectList((GenDataObjectList)obj) + " >\n");
       else
           sb.append (" < " + key + " : " + obj + " >\n");
     }

     return sb.toString();
   }

   public static String stringifyGenDataObjectList(GenDataObjectList list)
   {
     if (list == null)
       return "NULL";

     int len = list.getMax();

     StringBuffer sb = new StringBuffer();
     sb.append(" List Size: " + len + " \n");

     for (int i=0; i< len; i++)
     {
       DataObject data = list.getActualItem(i);
       if (data instanceof DictionaryData)
          sb.append ("\t " + stringifyDictionaryData( (DictionaryData)data));
       else
          sb.append ("\t " + data);
     }

     return sb.toString();
   }

   static void copyFromDictionaryData( DictionaryData toDataObject, DictionaryData fromDataObject )
   {
     if (toDataObject == null || fromDataObject==null)
       return;

     Enumeration e = fromDataObject.keys(null);
     while (e.hasMoreElements())
     {
       String key = (String)e.nextElement();
       Object obj = fromDataObject.selectValue(null, key);
       toDataObject.put (key, obj);
     }

   }

   /**
    *
    * @param ts Date
    * @param origTZ Original timezone offset in minutes
    * @param newTZ New timezone offset in minutes
    * @return Date
    * Converts the date from the original timezone to the new timezone
    */
   static Date getConvertedTimestamp(final Date ts, final int origTZ, final int newTZ)
   {
     if (ts == null) return null;

     final long diff = (origTZ - newTZ) * 60L * 1000L;
     return (new Date(ts.getTime() - diff));
   }

   static boolean addChildToParent( DictionaryData parentNode, DictionaryData childNode )
   {
      if (parentNode==null || childNode==null)
        return false;

      String targetID = (String)childNode.selectValue(null, "targetID");
      if (targetID == null)
        return false;

      GenDataObjectList childList = (GenDataObjectList)parentNode.selectValue(null, "nodes");
      if (childList == null)
        childList = new GenDataObjectList(false);  //  not a unique list


      HashMap nodeMap = (HashMap)parentNode.selectValue(null, "nodeMap");
      if (nodeMap==null)
        nodeMap = new HashMap();

      if (nodeMap.containsKey(targetID))
        return false; // Do not add - duplicate node


      // If parent is disabled, we have to cascade the properites to the childNode
      //   - noOperPriv
      //   - disableSelection

      String parentSelChoice = (String)parentNode.selectValue(null, "selChoice");
      Boolean noOperPriv = (Boolean)childNode.selectValue(null, "noOperPriv");

      if (noOperPriv == null)
          noOperPriv = Boolean.FALSE;

      if ("curTargets".equals(parentSelChoice) || "propTargets".equals(parentSelChoice))
      {
         // Make sure childNode is disabled

         childNode.put("disableSelection", Boolean.TRUE);

         //  If Current Targets , we need to make sure that the blackout flag is true ,
         //  otherwise the schedule may not indicate the correct values for the targets
         //  in the case of deleting and adding nodes
         //  Since we do not allow one to select a target which one does not have operator privilege on
         //  we do the following check

         if ("curTargets".equals(parentSelChoice) && Boolean.TRUE.equals(noOperPriv))
             childNode.put("blackout", "false");
         else
             childNode.put("blackout", "true");
      }
      else if ("selTargets".equals(parentSelChoice))
      {
         // Make sure the child is enabled
         childNode.put("disableSelection", Boolean.FALSE );

         // No Oper Priv check. Set the blackout flag to false
         // and disable the selection
         if (Boolean.TRUE.equals(noOperPriv))
         {
            childNode.put("blackout", "false");
            childNode.put("disableSelection", Boolean.TRUE);
         }

       }
       else
       {
          // Any other choice: the child inherits the parent's disableSelection flag
          Boolean disableSel = (Boolean)parentNode.selectValue(null, "disableSelection");
          if (disableSel != null && disableSel.booleanValue() )
              childNode.put("disableSelection", Boolean.TRUE);
          else
              childNode.put("disableSelection", Boolean.FALSE );
      }
      childList.addItem( childNode );
      nodeMap.put(targetID, targetID );
      parentNode.put("nodeMap", nodeMap);
      parentNode.put("nodes", childList);
      return true;
   }

   static boolean moveNode(DictionaryData oldParentNode, DictionaryData newParentNode, DictionaryData childNode )
   {
      if (oldParentNode==null || newParentNode == null || childNode==null)
        return false;

      String targetID = (String)childNode.selectValue(null, "targetID");
      if (targetID == null)
        return true;

      GenDataObjectList childList = (GenDataObjectList)oldParentNode.selectValue(null, "nodes");
      if (childList == null)
         return true;

      HashMap nodeMap = (HashMap)oldParentNode.selectValue(null, "nodeMap");
      if (nodeMap==null)
         return true;

      if (!nodeMap.containsKey(targetID))
        return false; // Do not move

      int len = childList.getMax();

      for (int i=0; i<len; i++)
      {
        DictionaryData cNode = (DictionaryData)childList.getItem(i);
        if (cNode == null)
           continue;

        String childID = (String)cNode.selectValue(null, "targetID");

        if (targetID.equals(childID))
        {
           // Found Child to be moved
           childList.removeItem(i);
           break;
        }
      }

      nodeMap.remove(targetID);

      oldParentNode.put("nodeMap", nodeMap);
      oldParentNode.put("nodes", childList);

      addChildToParent(newParentNode, childNode );

      return true;
   }

   static HashMap getAllSelectedHosts (DictionaryData cacheData)
   {
      HashMap hostList = new HashMap();

      HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

      if (selectedIDs != null)
      {
        Iterator selectedIterator = selectedIDs.keySet().iterator();

        while(selectedIterator.hasNext())
        {
          String id = (String)selectedIterator.next();
          String memTarget = id.substring(0, (int)id.indexOf('|'));
          String memType = id.substring((int)id.indexOf('|')+1,id.length());
          if ("host".equals(memType))
             hostList.put(memTarget, memTarget);
        }
      }
      else
      {
        m_log.error("Internal error- selected target list is empty");
        return hostList;
      }

      DictionaryData rootNode = (DictionaryData)cacheData.selectValue(null, "composites");
      if (rootNode == null)
          return null;

      HashMap compositeNodeList = (HashMap)rootNode.selectValue(null, "nodeList");

      if (compositeNodeList != null )
      {
         Iterator compositeIterator = compositeNodeList.keySet().iterator();

         while(compositeIterator.hasNext())
         {
           String id = (String)compositeIterator.next();
           String memTarget = id.substring(0, (int)id.indexOf('|'));
           String memType = id.substring((int)id.indexOf('|')+1,id.length());
           if (!"host".equals(memType))
              continue;

           DictionaryData cNode = (DictionaryData)compositeNodeList.get(id);
           if (cNode != null)
           {
             String blkStr = (String)cNode.selectValue(null, "blackout");
             if ("true".equals(blkStr))
                hostList.put(memTarget, memTarget);
           }
         }
       }

       return hostList;
   }

   /**
    * Returns the Schedule description for the specified options
    * @param context
    * @param request
    * @param startType - Whether it is immediate or a later option is specified
    * @param startTS
    * @param mainTZRgn - The Timezone region sepecified in the Main Page
    * @param tzRgn -  the Timezone Region specified for this option
    * @param endTS
    * @param durationType
    * @param durationHour
    * @param durationMin
    * @return -  String
    */
   private static String getScheduleDescription(BajaContext context, HttpServletRequest request,
                                         String startType, Date startTS, String mainTZRgn, String tzRgn,
                                         Date endTS, String durationType, int durationHour, int durationMin)
   {
     ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
     ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

     if ("later".equals(startType))
     {
       Date adjStartDate = BlackoutEvents.getConvertedTimestamp( startTS, mainTZRgn, tzRgn );

       if (adjStartDate == null)
          return srb.getString("ERROR") ;
       else
       {
          Date adjEndDate = BlackoutEvents.getConvertedTimestamp( endTS, mainTZRgn, tzRgn );
          if (adjEndDate != null)
             return MessageFormat.format( rb.getString("SCHEDULE_DUR_DESC"),
                                        NLSUtil.getFormattedDate( context,adjStartDate ),
                                        NLSUtil.getFormattedDate( context,adjEndDate ) );
          else
             return MessageFormat.format( rb.getString("SCHEDULE_INDEF_DESC"),
                                        NLSUtil.getFormattedDate( context,adjStartDate ) ) ;
       }

     }

     // Immediate cases

     Date adjEndDate = BlackoutEvents.getConvertedTimestamp( endTS, mainTZRgn, tzRgn );

     if (adjEndDate != null)
         return MessageFormat.format( rb.getString("IMMEDIATE_ENDATE_DESC"),
                                    NLSUtil.getFormattedDate( context,adjEndDate ) ) ;

     if ( "interval_duration".equals(durationType))
          return  MessageFormat.format( rb.getString("IMMEDIATE_DURATION_DESC"),
                                        durationHour + "", durationMin + "");

     return rb.getString("IMMEDIATE_INDEF_DESC");
   }

   /**
    * Returns the Schedule description for the specified options
    * @param context
    * @param request
    * @param startType - Whether it is immediate or a later option is specified
    * @param startTS
    * @param mainTZDelta - The Timezone delta sepecified in the Main Page
    * @param tzDelta -  the Timezone delta specified for this option
    * @param endTS
    * @param durationType
    * @param durationHour
    * @param durationMin
    * @return -  String
    */
   private static String getScheduleDescription(BajaContext context, HttpServletRequest request,
                                                String startType, Date startTS, int mainTZDelta, int tzDelta,
                                                Date endTS, String durationType, int durationHour, int durationMin)
   {
     ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
     ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

     if ("later".equals(startType))
     {
       Date adjStartDate = getConvertedTimestamp( startTS, mainTZDelta, tzDelta );

       if (adjStartDate == null)
          return srb.getString("ERROR") ;
       else
       {
          Date adjEndDate = getConvertedTimestamp( endTS, mainTZDelta, tzDelta );
          if (adjEndDate != null)
             return MessageFormat.format( rb.getString("SCHEDULE_DUR_DESC"),
                                        NLSUtil.getFormattedDate( context,adjStartDate ),
                                        NLSUtil.getFormattedDate( context,adjEndDate ) );
          else
             return MessageFormat.format( rb.getString("SCHEDULE_INDEF_DESC"),
                                        NLSUtil.getFormattedDate( context,adjStartDate ) ) ;
       }

     }

     // Immediate cases

     Date adjEndDate = getConvertedTimestamp( endTS, mainTZDelta, tzDelta );

     if (adjEndDate != null)
         return MessageFormat.format( rb.getString("IMMEDIATE_ENDATE_DESC"),
                                    NLSUtil.getFormattedDate( context,adjEndDate ) ) ;

     if ( "interval_duration".equals(durationType))
          return  MessageFormat.format( rb.getString("IMMEDIATE_DURATION_DESC"),
                                        durationHour + "", durationMin + "");

     return rb.getString("IMMEDIATE_INDEF_DESC");
   }

   static boolean getIsBlackoutCurrentlyInProgress(int blkStatus)
   {
      if (blkStatus == 4 || blkStatus == 7  ||
          blkStatus == 9 || blkStatus == 2  ||
          blkStatus == 8 || blkStatus == 6 )
        return true;

      return false;
   }

   static boolean getIsBlackoutStopped(int blkStatus)
   {
      if (blkStatus == 3 || blkStatus == 10  ||
          blkStatus == 11)
        return true;

      return false;
   }

   static ArrayList getJobIntArray(ARRAY jobIntARRAY) throws SQLException
   {
     if (jobIntARRAY ==null)
       return null;

     ResultSet resSet = null;
     ArrayList intList = new ArrayList();

     try {
        resSet = jobIntARRAY.getResultSet();

        while( resSet !=null && resSet.next() )
        {
          int jobInt = resSet.getInt(2);
          intList.add( new Integer(jobInt) );
        }
     }
     finally
     {
       JDBCUtil.close(resSet);
     }

     return intList;
   }
   static int getIntValue( String text ) {
      return getIntValue(text, -1);
   }

   static int getIntValue( String text , int defVal) {
      int val = defVal;

      if (text == null || text.trim().length() == 0)
         return val;

      try {
         val = Integer.parseInt(text);
      } catch (Exception e) {
         val = defVal;
      }

      return val;
   }

    static void getAllOperPrivTargets(BajaContext bajaContext, Page page,
                                      String userName, String userType, DictionaryData cacheData) {

        bajaContext.getServletRequest();

        if (cacheData == null) {
            cacheData = new DictionaryData();
        }

        HashMap allPrivTargets = new HashMap();

        allPrivTargets.put(userName + '|' + userType, userName + '|' + userType);

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ConnectionService connSrc =
            (ConnectionService)ServiceUtil.getService(bajaContext,
                                                      ConnectionService.class.getName());
        String targetType = "";
        String targetName = "";

        String sql = "begin mgmt_blackout_ui.get_targets_oper_priv(?,?); end; ";
        try {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement)conn.prepareCall(sql);
            stmt.clearParameters();
            stmt.setString(1, userName);
            stmt.registerOutParameter(2, OracleTypes.CURSOR);
            stmt.execute();
            result = stmt.getCursor(2);
            if (result != null) {
                while (result.next()) {
                    targetName = result.getString("target_name");
                    targetType = result.getString("target_type");
                    allPrivTargets.put(targetName + '|' + targetType,
                                       targetName + '|' + targetType);
                }
            }
        } catch (SQLException e) {
            if (m_log.isDebugEnabled())
                m_log.debug("getAllOperPrivTargets", e);

        } finally {
            JDBCUtil.close(conn, stmt, result);
        }

        if (userType.equals("user")) {
            cacheData.put("userOperPrivTargets", allPrivTargets);
        } else if (userType.equals("creator")) {
            cacheData.put("creatorOperPrivTargets", allPrivTargets);
        }
        setBlkCache(bajaContext, page, cacheData);

    }

    static int checkOperatorPrivs(BajaContext context, Page page, String targetName,
                                  String targetType, String userName,
                                  String userType, HashMap targetsOperPriv, DictionaryData cacheData) {
        HashMap localTargetsOperPriv = null;
        int hasOperatorPriv = 0;

        if (targetsOperPriv == null) {
            targetsOperPriv = new HashMap();
        }

        if (cacheData == null) {
            cacheData = new DictionaryData();
        }

        if (targetsOperPriv.size() == 0) {
            getAllOperPrivTargets(context, page, userName, userType,
                                  cacheData);
            if (userType.equals("user")) {
                localTargetsOperPriv =
                        (HashMap)cacheData.selectValue(null, "userOperPrivTargets");
            } else if (userType.equals("creator")) {
                localTargetsOperPriv =
                        (HashMap)cacheData.selectValue(null, "creatorOperPrivTargets");
            }
            targetsOperPriv.putAll(localTargetsOperPriv);
        }
        if (targetsOperPriv.size() != 0) {
            if (targetsOperPriv.containsKey(targetName + '|' +
                                            targetType)) {
                hasOperatorPriv = 1;
            } else {
                hasOperatorPriv = -1;
            }
        }
        return hasOperatorPriv;
    }
    
    /**
     * Getting properly formatted timestamp string
     * @param bajaContext
     * @param date
     * @param tzDeltaStr
     * @param tzRgn
     * @return String
     */
    static String getConvertedTimestampWithTZ(BajaContext bajaContext,
                                              Date date, String tzDeltaStr, String tzRgn) {
        if (date == null)
            return null;

        HttpServletRequest request = bajaContext.getServletRequest();
        Locale locale = NLSUtil.getClientLocale(request);
        
        String dateStr = null;

        TimeZone zone = null;
        
        if (tzRgn != null && tzRgn.length() >= 1) {
            zone = TimeZone.getTimeZone(tzRgn);
        } else {
            zone = TimeZone.getDefault();
        }

        
        if (tzRgn == null && tzDeltaStr == null) {
            // use default
            dateStr =
                    NLSUtil.getFormattedDate(bajaContext, date);
        } else if (tzRgn != null) {
            dateStr =
                    NLSUtil.getFormattedDate(locale, date);
            dateStr += (" " + zone.getDisplayName(zone.inDaylightTime(date),TimeZone.SHORT,locale));
        } else if (tzDeltaStr != null) {
            dateStr =
                    NLSUtil.getFormattedDate(bajaContext, date) + " " + tzDeltaStr;
        }

        return dateStr;
    }
    
    static void getFullBlackoutTargets(BajaContext bajaContext, Page page,
                                       String blkName) {

        bajaContext.getServletRequest();

        DictionaryData cacheData = getBlkCache(bajaContext, page);

        HashMap fullBlackoutTargets = new HashMap();

        Connection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet result = null;
        ConnectionService connSrc =
            (ConnectionService)ServiceUtil.getService(bajaContext,
                                                      ConnectionService.class.getName());
        String targetType = "";
        String targetName = "";
        String fullBlkout = "";

        String sql = "begin mgmt_blackout_ui.get_targets_full_blackout(?,?); end; ";

        try {
            conn = connSrc.getConnection(bajaContext.getServletRequest());
            stmt = (OracleCallableStatement)conn.prepareCall(sql);
            stmt.clearParameters();
            stmt.setString(1, blkName);
            stmt.registerOutParameter(2, OracleTypes.CURSOR);
            stmt.execute();
            result = stmt.getCursor(2);
            if (result != null) {
                while (result.next()) {
                    targetName = result.getString("target_name");
                    targetType = result.getString("target_type");
                    fullBlkout = result.getString("full");
                    fullBlackoutTargets.put(targetName + '|' + targetType,
                                            fullBlkout);
                }
            }
        } catch (SQLException e) {
            if (m_log.isDebugEnabled()) {
                m_log.debug(" getFullBlkoutTargets", e);
            }
        } finally {
            JDBCUtil.close(conn, stmt, result);
        }
        cacheData.put(FULL_BLACKOUT_TARGETS, fullBlackoutTargets);
        setBlkCache(bajaContext, page, cacheData);
    }

    static boolean checkFullBlackout(BajaContext context, Page page,
                                     String targetName, String targetType) {

        DictionaryData cacheData = getBlkCache(context, page);
        HashMap targetsFullBlackout = null;
        boolean inFullBlackout = true;

        if (cacheData != null) {
            targetsFullBlackout =
                    (HashMap)cacheData.selectValue(null, FULL_BLACKOUT_TARGETS);
            if (targetsFullBlackout != null) {
                if (targetsFullBlackout.containsKey(targetName + '|' +
                                                    targetType)) {
                    String fullBlackout =
                        (String)targetsFullBlackout.get(targetName + '|' +
                                                        targetType);
                    if (fullBlackout.equals("Yes")) {
                        inFullBlackout = true;
                    } else {
                        inFullBlackout = false;
                    }

                } else {
                    inFullBlackout = true;
                }
            }
        }
        return inFullBlackout;
    }

	/**
	 * Setup data model for the View blackout table, by blackout name.
	 * Fills in the display values for the rows from startCounter up to endCounter (exclusive).
	 * 
	 * @param bajaContext
	 * @param list
	 * @param startCounter	index of the first row to set up
	 * @param endCounter	index after the last row to set up
	 */
	private static void setupDisplayDataByBlackoutName(BajaContext bajaContext, GenDataObjectList list, int startCounter,
			int endCounter)
	{
		HttpServletRequest request = bajaContext.getServletRequest();
		// The session is created if absent, because page properties for the view link are read
		// from it.
		HttpSession 	   session = request.getSession(true);
		if (list == null)
			return;

		ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
		ResourceBundle  srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		DictionaryData dataRow = null;
		for (int k = startCounter; k < endCounter; k++)
		{
			// parse info from the dataRow

			dataRow = (DictionaryData) list.getActualItem(k);
			String blkName = (String) dataRow.selectValue(null, "blkoutName");
			String createdBy = (String) dataRow.selectValue(null, "createdBy");
			String createdThru = (String) dataRow.selectValue(null, "createdThru");
			String selView = (String) dataRow.selectValue(null, "selView");
			String intervalStr = (String) dataRow.selectValue(null, "interval");
			// Each numeric field must hold a parsable integer. A null or non-numeric value throws
			// NumberFormatException and stops the whole page range.
			int interval = Integer.parseInt(intervalStr);
			String freqCodeStr = (String) dataRow.selectValue(null, "freqCode");
			int freqCode = Integer.parseInt(freqCodeStr);
			String tzDeltaStr = (String) dataRow.selectValue(null, "tzDeltaStr");
			String tzRgn = (String) dataRow.selectValue(null, "tzRgn");
			Timestamp startDate = (Timestamp) dataRow.selectValue(null, "startDate");
			Timestamp schStartDate = (Timestamp) dataRow.selectValue(null, "schStartDate");
			String durationStr = (String) dataRow.selectValue(null, "durationInt");
			int duration = Integer.parseInt(durationStr);
			String durationSourceStr = (String) dataRow.selectValue(null, "durationSource");
			int durationSource = Integer.parseInt(durationSourceStr);
			Timestamp endDate = (Timestamp) dataRow.selectValue(null, "endDate");
			Timestamp lastEndDate = (Timestamp) dataRow.selectValue(null, "lastEndDate");
			String blkStatusStr = (String) dataRow.selectValue(null, "blkStatus");
			int blkStatus = Integer.parseInt(blkStatusStr);

			//set up the view blackout destination
			ArrayMap propMap = BlackoutUtil.getPageProperties(session);
			propMap.put("blkName", blkName);
			propMap.put("blkCreator", createdBy);
			propMap.put("selView", selView);
			// createdThru is passed to the view page only when it is not blank, so the page
			// receives no empty value.
			if (createdThru != null && createdThru.trim().length() != 0)
			{
				propMap.put("createdThru", createdThru);
			}

			Hashtable eventMap = new Hashtable();
			eventMap.put("event", "Back");
			dataRow.put("blkoutDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,
					"admin/rep/blackout/blackoutView"), propMap, eventMap));

			// set up blackout id , blackout id is formed with Name + "|" + Creator + "|" + createdThru
			StringBuffer sb = new StringBuffer();
			sb.append(blkName);
			sb.append('|');
			sb.append(createdBy);
			sb.append('|');
			sb.append(createdThru);
			dataRow.put("blkoutID", sb.toString());

			// Code 1 is a one-time blackout. Code 2 is a minute interval, 4 weekly and 5 monthly.
			// Any other code, including 3, is shown as yearly.
			if (freqCode != 1)
			{
				dataRow.put("repeat", "true");
				// set up repeat definition
				String repeatDefStr = null;
				if (freqCode == 2)
				{
					String intervalTypeStr = srb.getString("MINUTES");
					int convInterval = interval;

					// calc the value to display in each case
					if (interval % 10080 == 0)
					{
						convInterval = interval / 10080;
						intervalTypeStr = srb.getString("WEEKS");
					}
					else if (interval % 1440 == 0)
					{
						convInterval = interval / 1440;
						intervalTypeStr = srb.getString("DAYS");
					}
					else if (interval % 60 == 0) // whole hours
					{
						convInterval = interval / 60;
						intervalTypeStr = srb.getString("HOURS");
					}

					repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"), new Integer(convInterval),
							intervalTypeStr);
				}
				else if (freqCode == 4)
				{
					repeatDefStr = srb.getString("WEEKLY");
				}
				else if (freqCode == 5)
				{
					repeatDefStr = srb.getString("MONTHLY");
				}
				else
				{
					repeatDefStr = srb.getString("YEARLY");
				}
				dataRow.put("repeatDef", repeatDefStr);

				// set up start time
				dataRow.put("startTime",
						getConvertedTimestampWithTZ(bajaContext, schStartDate, tzDeltaStr, tzRgn));

				// Duration column: does not display  UNTIL ENDED for repeating blackouts
				dataRow.put("duration", getDurationString(duration, rb));
			}
			else // not a repeating blackout
			{
				dataRow.put("repeat", "false");
				dataRow.put("repeatDef", srb.getString("DO_NOT_REPEAT"));
				dataRow.put("startTime", getConvertedTimestampWithTZ(bajaContext, startDate, tzDeltaStr, tzRgn));

				// duration column, display "Indefinite", the duration or the end date
				if (durationSource == 3)
				{
					dataRow.put("duration", srb.getString("INDEFINITE_LABEL"));
				}
				else if (durationSource == 2)
				{
					// calculate end time
					long msec = duration * 60L * 1000L;
					long endTimeInMilSec = startDate.getTime() + msec;
					new Timestamp(endTimeInMilSec);

					dataRow.put("duration", getDurationString(duration, rb));
				}
				else
				{
					// If the end date is missing, the duration column stays empty for this row.
					if (endDate != null)
					{
						dataRow.put("duration", srb.getString("UNTIL") + " "
								+ NLSUtil.getFormattedDate(bajaContext, endDate));
					}
				}
			}

			// This runs after the repeat branches, so for status 10, 11 or 3 it overwrites the
			// start time set above. It applies only when lastEndDate is present; otherwise the
			// scheduled or actual start stays.
			if (blkStatus == 10 && lastEndDate != null)
			{
				dataRow.put("startTime", MessageFormat.format(rb.getString("STOPPED_BY_USER"),
						getConvertedTimestampWithTZ(bajaContext, lastEndDate, tzDeltaStr, tzRgn)));
			}
			else if ((blkStatus == 11 || blkStatus == 3)
					&& lastEndDate != null)
			{
				dataRow.put("startTime", getConvertedTimestampWithTZ(bajaContext, lastEndDate, tzDeltaStr, tzRgn));
			}

		}
	}

	/**
	 * Setup data model for the View blackout table, by target.
	 * Fills in the display values for the rows from startCounter up to endCounter (exclusive).
	 * A blackout that is still to start is marked as "need operator" when its creator
	 * has no operator privilege on the target.
	 * 
	 * @param bajaContext
	 * @param list
	 * @param page
	 * @param startCounter	index of the first row to set up
	 * @param endCounter	index after the last row to set up
	 */
	private static void setupDisplayDataByTarget(BajaContext bajaContext, GenDataObjectList list, Page page, int startCounter,
			int endCounter)
	{
		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession 	   session = request.getSession(true);
		ServletContext     svltCtx = (ServletContext) bajaContext.getService(ServletContext.class, null);
		if (list == null)
			return;

		ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
		ResourceBundle  srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
		DictionaryData dataRow = null;
		HashMap targetsOperPriv = null;
		// The privilege map is taken from the page cache when one exists. Otherwise it stays null
		// until the first row that needs it.
		DictionaryData cacheData = getBlkCache(bajaContext, page); 
		if (cacheData != null)
			targetsOperPriv = (HashMap)cacheData.selectValue(null, "creatorOperPrivTargets");
	
		for (int k = startCounter; k < endCounter; k++)
		{
			// parse info from the dataRow

			dataRow = (DictionaryData) list.getActualItem(k);
			String blkName = (String) dataRow.selectValue(null, "blkoutName");
			String blkTarget = (String) dataRow.selectValue(null, "blkoutTarget");
			String blkTargetType = (String) dataRow.selectValue(null, "blkTargetType");
			String blkTypeDisplayName = (String) dataRow.selectValue(null, "blkoutTargetType");
			String createdBy = (String) dataRow.selectValue(null, "createdBy");
			String createdThru = (String) dataRow.selectValue(null, "createdThru");
			String selView = (String) dataRow.selectValue(null, "selView");
			String intervalStr = (String) dataRow.selectValue(null, "interval");
			int interval = Integer.parseInt(intervalStr);
			String freqCodeStr = (String) dataRow.selectValue(null, "freqCode");
			int freqCode = Integer.parseInt(freqCodeStr);
			String tzDeltaStr = (String) dataRow.selectValue(null, "tzDeltaStr");
			String tzRgn = (String) dataRow.selectValue(null, "tzRgn");
			Timestamp startDate = (Timestamp) dataRow.selectValue(null, "startDate");
			Timestamp schStartDate = (Timestamp) dataRow.selectValue(null, "schStartDate");
			String durationStr = (String) dataRow.selectValue(null, "durationInt");
			int duration = Integer.parseInt(durationStr);
			String durationSourceStr = (String) dataRow.selectValue(null, "durationSource");
			int durationSource = Integer.parseInt(durationSourceStr);
			Timestamp endDate = (Timestamp) dataRow.selectValue(null, "endDate");
			Timestamp lastEndDate = (Timestamp) dataRow.selectValue(null, "lastEndDate");
			String blkStatusStr = (String) dataRow.selectValue(null, "blkStatus");
			int blkStatus = Integer.parseInt(blkStatusStr);
			String blkFull = (String) dataRow.selectValue(null, "blkFull");
			Boolean showIncludedTargets = (Boolean)dataRow.selectValue(null, "showIncludedTargets");

			// The internal target type is preferred, and the display name is used only when it is
			// absent.
			dataRow.put("targetType", (blkTargetType != null ? blkTargetType : blkTypeDisplayName));

			Map map = ContextUtil.getContext(page);
			String strTargetDest = TargetUtil.getTargetDest(svltCtx,request,page,blkTarget,blkTargetType,map);
			
			dataRow.put("targetDest", strTargetDest);
			// blkFull must be non-null. Values other than Yes, No or N/A, compared without case,
			// leave blkoutFull unset.
			if (blkFull.equalsIgnoreCase("Yes"))
			{
				dataRow.put("blkoutFull", srb.getString("YES"));
			}
			else if (blkFull.equalsIgnoreCase("No"))
			{
				dataRow.put("blkoutFull", srb.getString("NO"));
			}
			else if (blkFull.equalsIgnoreCase("N/A"))
			{
				dataRow.put("blkoutFull", rb.getString("NOT_APPLICABLE"));
			}

			if (freqCode != 1)
			{
				dataRow.put("repeat", "true");
				// set up start time
				dataRow.put("startTime",
						getConvertedTimestampWithTZ(bajaContext, schStartDate, tzDeltaStr, tzRgn));

				// Duration column: does not display  UNTIL ENDED for repeating blackouts
				dataRow.put("duration", getDurationString(duration, rb));

				
				// set up repeat definition
				String repeatDefStr = null;
				if (freqCode == 2)
				{
					String intervalTypeStr = srb.getString("MINUTES");
					int convInterval = interval;
					// calc the value to display in each case
					if (interval % 10080 == 0)
					{
						convInterval = interval / 10080;
						intervalTypeStr = srb.getString("WEEKS");
					}
					else if (interval % 1440 == 0)
					{
						convInterval = interval / 1440;
						intervalTypeStr = srb.getString("DAYS");
					}
					else if (interval % 60 == 0) // whole hours
					{
						convInterval = interval / 60;
						intervalTypeStr = srb.getString("HOURS");
					}
					repeatDefStr = MessageFormat.format(rb.getString("REPEAT_INTERVAL_DEF"), new Integer(convInterval),
							intervalTypeStr);
				}
				else if (freqCode == 4)
				{
					repeatDefStr = srb.getString("WEEKLY");
				}
				else if (freqCode == 5)
				{
					repeatDefStr = srb.getString("MONTHLY");
				}
				else
				{
					repeatDefStr = srb.getString("YEARLY");
				}

				dataRow.put("repeatDef", repeatDefStr);
			}
			else // not a repeating blackout
			{
				dataRow.put("repeat", "false");
				dataRow.put("repeatDef", srb.getString("DO_NOT_REPEAT"));
				dataRow.put("startTime", getConvertedTimestampWithTZ(bajaContext, startDate, tzDeltaStr, tzRgn));

				// duration column, display "Indefinite", the duration or the end date
				if (durationSource == 3)
				{
					dataRow.put("duration", srb.getString("INDEFINITE_LABEL"));
				}
				else if (durationSource == 2)
				{
					dataRow.put("duration", getDurationString(duration, rb));
				}
				else
				{
					if (endDate != null)
					{
						dataRow.put("duration", srb.getString("UNTIL") + " "
								+ NLSUtil.getFormattedDate(bajaContext, endDate));
					}
				}
			}

			if (blkStatus == 10 && lastEndDate != null)
			{
				dataRow.put("startTime", MessageFormat.format(rb.getString("STOPPED_BY_USER"),
						getConvertedTimestampWithTZ(bajaContext, lastEndDate, tzDeltaStr, tzRgn)));
			}
			else if ((blkStatus == 11 || blkStatus == 3)
					&& lastEndDate != null)
			{
				dataRow.put("startTime", getConvertedTimestampWithTZ(bajaContext, lastEndDate, tzDeltaStr, tzRgn));
			}

			//set up the view blackout destination
			ArrayMap propMap = BlackoutUtil.getPageProperties(session);
			propMap.put("blkName", blkName);
			propMap.put("blkCreator", createdBy);
			if (createdThru != null && createdThru.trim().length() != 0)
				propMap.put("createdThru", createdThru);
			propMap.put("selView", selView);

			Hashtable eventMap = new Hashtable();
			eventMap.put("event", "Back");
			dataRow.put("blkoutDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext,
					"admin/rep/blackout/blackoutView"), propMap, eventMap));

			// set up blackout id , blackout id is formed with Name + "|" + Creator + "|" + createdThru
			StringBuffer sb = new StringBuffer();
			sb.append(blkName);
			sb.append('|');
			sb.append(createdBy);
			sb.append('|');
			sb.append(createdThru);
			dataRow.put("blkoutID", sb.toString());
			
			// showIncludedTargets must be non-null for every row, or unboxing it throws. The
			// operator check runs only for the all and future views.
			if (showIncludedTargets.booleanValue() && ("all".equals(selView) || "future".equals(selView)))
			{
				// reuse the cached privileges only when they were gathered for this creator
				if (targetsOperPriv != null)
				{
					// A map without the key createdBy|creator is replaced by an empty one, so
					// privileges gathered for one creator are never reused for another. The
					// replacement is kept for the following rows.
					if (!targetsOperPriv.containsKey(createdBy + '|' + "creator"))
						targetsOperPriv = new HashMap();
				}
				else
				{
					targetsOperPriv = new HashMap();
				}
				int hasOperatorPriv = checkOperatorPrivs(bajaContext, page, blkTarget, blkTargetType, createdBy,
						"creator", targetsOperPriv, cacheData);
				// The need operator tip replaces the status only when the privilege check does not
				// return 1 and the status code is 0.
				if (hasOperatorPriv != 1 && blkStatus == 0)
				{
					dataRow.put("blkoutStatus", rb.getString("NEED_OPERATOR_TIP"));
				}
			}
		}

	}

	/**
	 * Generate the blackout reason displayed string (in the selected locale)
	 * 
	 * @param request
	 * @param blkReason	The reason
	 * @return 	The reason String to display on UI
	 */
	static String getReasonDispString(HttpServletRequest request, String blkReason)
	{
		// Reads the reason-to-nls-id map from the session cache, loading it when absent, and
		// returns the translated text.
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext();

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		// get the blackout reasons, nls id cache from cache
		Hashtable cacheData = (Hashtable) cacheMgr.getCachedObject(session, "reasonCacheData");
		String reasonNlsId = null;
		// When the session cache has no reasons table, the reasons are read from the repository
		// for this call.
		if (cacheData == null)
			cacheData = loadReasonsCache(request);

		HashMap reasonsNlsMap = (HashMap) cacheData.get("reasonNlsMap");
		// A reason with no entry in the map is looked up with a null nls id, so the raw reason
		// text is shown.
		if (reasonsNlsMap != null && reasonsNlsMap.containsKey(blkReason))
		{
			reasonNlsId = (String) reasonsNlsMap.get(blkReason);
		}

		return getReasonDispString(request, blkReason, reasonNlsId);
	}

	/**
	 * Get the translated reason string based on the reason nls id
	 * 
	 * @param request
	 * @param reasonVal
	 * @param reasonNlsId
	 * @return	the translated reason, or reasonVal when there is no nls id or no translation
	 */
	static String getReasonDispString(HttpServletRequest request, String reasonVal,
			String reasonNlsId)
	{
		ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
		String dispString = "";

		// Both values null gives an empty string. A null or empty nls id returns reasonVal
		// unchanged, which may itself be null.
		if (reasonVal == null && reasonNlsId == null)
			return dispString;
		else if (reasonNlsId != null && !"".equals(reasonNlsId))
		{
			try
			{ 
				dispString = brb.getString(reasonNlsId);
			}
			catch (Exception e)
			{
				dispString = reasonVal;
				m_log.error(e.getMessage(), e);
			}
		}
		else
			return reasonVal;

		return dispString;
	}
	
	/**
	 * Load the blackout reasons and their nls ids from the repository.
	 * @param request
	 * @return	a table holding the map from reason to nls id under "reasonNlsMap"
	 */
	private static Hashtable loadReasonsCache(HttpServletRequest request)
	{
		HttpSession session = request.getSession();
		ServletContext context = session.getServletContext(); 

		Connection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;

		ConnectionService connSrc = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class
				.getName());

		Hashtable cacheData = new Hashtable();
		HashMap reasonsNlsMap = new HashMap();
		String reasonVal = "";
		String reasonNlsId = "";
		try
		{
			conn = connSrc.getConnection(request);
			stmt = (OracleCallableStatement) conn
					.prepareCall("begin ? := mgmt_blackout_ui.get_blackout_reasons; end; ");
			stmt.clearParameters();
			// The PL/SQL function returns a ref cursor, so parameter 1 must be registered as
			// CURSOR before execute.
			stmt.registerOutParameter(1, OracleTypes.CURSOR);
			stmt.execute();
			result = (ResultSet) stmt.getCursor(1);
			if (result != null)
			{
				result.getMetaData();
				int rIndx = result.findColumn("reason");
				int rnlsIndx = result.findColumn("reason_nls_id");

				while (result.next())
				{
					reasonVal = result.getString(rIndx); //reason column
					reasonNlsId = result.getString(rnlsIndx); //reason_nls_ID column
					// If two rows carry the same reason, the nls id of the later row wins.
					reasonsNlsMap.put(reasonVal, reasonNlsId); // map storing reason, nls id

				}
			}
		}
		catch (SQLException e)
		{
			m_log.error(e.getMessage(), e);
		}
		finally
		{
			// Connection, statement and cursor are released on every path, including when the call
			// fails.
			JDBCUtil.close(conn, stmt, result);
		}
		cacheData.put("reasonNlsMap", reasonsNlsMap);
		return cacheData;
	}

}
