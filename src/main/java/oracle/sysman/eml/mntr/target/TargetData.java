/*
 * Builds the data and table for the Targets folder page of the monitoring console. The event
 * handlers doNull, doGoto, doRefresh, doSort and doOthers adjust page properties and a per-session
 * cache, and getTargets builds the DictionaryData the page renders. When the cache is missing or
 * stale, getTargets configures a TgtSrchBean and calls getActualData, which runs
 * emd_mntr.get_targets_summary. It turns the returned cursors into one row per target plus
 * ColumnInfo descriptors and caches the TargetListData for five minutes under the page name plus
 * ctxType. Each render then calls setupColumns, sortData (only while the list is unsorted),
 * setupDisplayData and getUINode in that order: the display rows hold the visible block of 25 rows
 * (or every row), and the table columns bind to keys in those rows. The integer case number
 * returned by the procedure is kept as TargetListData._type and, throughout the class, selects
 * which cursors are read, which row keys are filled and which columns the table gets.
 */
package oracle.sysman.eml.mntr.target;

import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.net.URL;
import java.sql.SQLException;
import java.sql.Types;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.SubmitButtonBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.SwitcherBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.ColumnGroupBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.jsp.LicenseCheckBean;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.EncodeUtil;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcHomeAlertsViewBean;
import oracle.sysman.eml.admin.rep.emdConfig.EmdConfigMsg;
import oracle.sysman.eml.admin.rep.emdConfig.TargetConfigUtil;
import oracle.sysman.eml.mntr.target.targetSearch.TgtSrchBean;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.AvailabilityGroupComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueAndSevComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.PolicyViolationComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.eml.mntr.util.TargetTypeComparator;
import oracle.sysman.eml.mntr.util.VersionComparator;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.eml.target.grps.GroupUtil;
import oracle.sysman.eml.target.svc.AggSvcUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TargetData { 

     /**
      * Inline CSS styles shared by every request. Each is created on the first call to
      * getInformationStyle, getWarningStyle, getCriticalStyle or getBoldStyle and reused
      * afterwards, so the same CSSStyle object ends up in many rows and link beans.
      */
     private static CSSStyle s_informationStyle = null;
     private static CSSStyle s_warningStyle = null;
     private static CSSStyle s_criticalStyle = null;
     private static CSSStyle s_boldStyle = null;

     /**
      * Class-wide log4j category; debug output is guarded by isDebugEnabled checks so the string
      * building is skipped when debug logging is off.
      */
     private static final Category      m_log               = Category.getInstance(TargetData.class);

    /**
     * ID given to the targets TableBean in getUINode.
     */
    private static final String    TABLE_ID                  = "targetsTable";
    /**
     * Page property holding the last table navigation value, either "all" or a 1-based start row.
     * doGoto writes it and setupDisplayData reads it to choose the visible block of rows.
     */
    private static final String    TABLE_NAVIGATION_VALUE    = "tableNavValue";

     /** The column id corresponding to the target column. */
     public static final String     TARGET_COLUMN             = "targetName";

     /** The column id corresponding to the type column. */
     public static final String     TYPE_COLUMN               = "typeName";

 

     /** The column id corresponding to the availability column. */
     public static final String     AVAIL_COLUMN              = "availability";

     /** The column id corresponding to the status column. */
     public static final String     STATUS_COLUMN             = "status";

     /** The column id corresponding to the alerts column. */
     public static final String     ALERTS_COLUMN             = "alerts";

     /** The column id corresponding to the policy violation column. */
     public static final String     POL_VIOL_COLUMN           = "policyviolation";

     /** The column id corresponding to the policy compliance column. */
     public static final String     POL_COMP_COLUMN           = "policycompliance";

     /** The column id corresponding to the db version column. */
     public static final String     DB_VERSION_COLUMN         = "DBVersion";

     /** The column id corresponding to the system key components column. */
     public static final String     SYS_KEY_COMPNTS_COLUMN    = "systemkeycompnts";

     /** The column id corresponding to the system key tests column. */
     public static final String     SYS_KEY_TESTS_COLUMN      = "systemkeytests";

     /** The column id corresponding to the monitoring bcns column. */
     public static final String     BCN_COUNT_COLUMN          = "monitoringbcns";
     
     /** The column id corresponding to the group members(member type)  column. */
     public static final String     GRP_MEM_COLUMN            = "grpMemberTypes";

     // Attribute for storing the original data.
     private static final String    TARGET_NAME_DATA_ATTR     = "targetNameData";
     /**
      * The *_DATA_ATTR keys name raw values that getActualData stores in each row of the full
      * list. setupDisplayData reads them to build new display rows, which use a different set of
      * keys.
      */
     private static final String    TARGET_NAME_DISP_DATA_ATTR = "displayNameData";
     private static final String    TARGET_GUID_DATA_ATTR     = "targetGUIDData";
     private static final String    TARGET_TYPE_DATA_ATTR     = "targetTypeData";
     private static final String    TARGET_TYPE_DISP_DATA_ATTR = "typeDisplayNameData";
     /**
      * Holds "0" or "1" per row. In setupDisplayData, 1 shows alert counts even for targets whose
      * status is not 1, and for cases 1, 4 and 5 it replaces the availability icon with the
      * not-applicable text.
      */
     private static final String    HAS_MEM_STATUS_DATA_ATTR  = "hasMemberStatusData";
     
     //grp type attributes
     private static final String    GROUP_MEMBER_TYPE0   = "GROUP_MEMBER_TYPE0";
     /**
      * Member-type slots 0 to 2 of a group row. They hold the display label and are filled only
      * for cases 5 and 7; an empty string marks an unused slot.
      */
     private static final String    GROUP_MEMBER_TYPE1   = "GROUP_MEMBER_TYPE1";
     private static final String    GROUP_MEMBER_TYPE2   = "GROUP_MEMBER_TYPE2";
     
     /**
      * Counts that go with the three member-type slots. An empty count hides that slot's row in
      * the member types column, except in slot 2, where a label without a count still shows as a
      * link.
      */
     private static final String    GROUP_MEMBER_TYPE_COUNT0   = "GROUP_MEMBER_TYPE_COUNT0";
     private static final String    GROUP_MEMBER_TYPE_COUNT1   = "GROUP_MEMBER_TYPE_COUNT1";
     private static final String    GROUP_MEMBER_TYPE_COUNT2   = "GROUP_MEMBER_TYPE_COUNT2";
 

     /**
      * Row key for the localized data guard status. getActualData sets it only in case 2 and only
      * when the cursor value is not blank.
      */
     private static final String    DG_STATUS_DATA_ATTR  = "dataGuardStatusData";
 

     /**
      * Target types offered by the search bean when the folder is "Databases".
      */
     private static final String[]  dbTgtTypes = { "oracle_database", "rac_database", "microsoft_sqlserver_database", "ibm_db2_database" };

     /**
      * Form name given to the search bean and published to the page as formName, so that the
      * search controls and the table share one form.
      */
     private static final String    FORM_NAME    = "allTargetData";
     /**
      * Request attribute under which setEventProcError stores an error node. getTargets returns
      * that node as soon as it finds the attribute, so a failed search event is reported on the
      * same request's render.
      */
     private static final String    EVENT_PROC_ERROR = "TargetData.EVENT_PROC_ERROR";

     /**
      * Every ColumnInfo name carries one of these prefixes. setupColumns strips the prefix to
      * choose how the label is built, and getUINode keys its content and format maps by the full
      * prefixed name.
      */
     private static final String    MET_PREFX  = "MET_";
     private static final String    PROP_PREFX = "PROP_";
     private static final String    GEN_PREFX  = "GEN_";

     /**
      * These codes match the col_type values getActualData reads from the user preference cursor:
      * 0 is a metric column and 2 a generic column. Any other value is handled as a property
      * column.
      */
     static public final int        METRIC_COL = 0;

     static public final int        PROPERTIES_COL = 1;

     static public final int        GENERIC_COL = 2;
     
 

     /**
      * Type property names matching those used in the getGroupTypes query against
      * mgmt_type_properties.
      */
     private static final String    IS_SYSTEM  = "is_system";
     private static final String    IS_SERVICE = "is_service";
     private static final String    IS_GROUP   = "is_group";

     /**
      * Default event handler: checks that the requested folder is displayed,
      * otherwise redirects to "All Targets" or to the first displayed folder.
      */
     public static EventResult doNull(BajaContext context, Page page, PageEvent event)
     {
         
         // The folder list must be read on every request because the user can hide folders at any
         // time; this handler only decides between rendering and redirecting.
         if (m_log.isDebugEnabled()) m_log.debug("TargetData.doNull");
         ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

         HttpServletRequest request = context.getServletRequest();
         String ctxType = PageUtil.getDecodedProperty(page, "ctxType");
        
         // SubtabPref supplies the folder preferences. "allDisplayed" is the list of folders the
         // user has chosen to show, in display order.
         DictionaryData data = (DictionaryData) SubtabPref.getFolders(servletContext, request);

         GenDataObjectList folderList = (GenDataObjectList)data.selectValue(null, "allDisplayed");
         
         // With no displayed folder the page renders unchanged. getTargets then reports
         // ERR_NO_FOLDERS if ctxType is also empty.
         if (folderList.getLength() == 0)
         {
             return new EventResult(page);
         }
        

         String url;

         // A requested folder is accepted only if it is among the displayed folders. The loop
         // compares each internalFolderName with ctxType over all getMax() items and does not stop
         // at the first match.
         if(ctxType!=null)
         {
             boolean visible = false;
           
             int len = folderList.getMax();
             for (int i = 0; i < len; i++)
             {
                 DictionaryData firstRow = (DictionaryData) folderList.getItem(i);
                 String intFolderName = (String) firstRow.selectValue(null, "internalFolderName");

                 
                 if (intFolderName != null && intFolderName.equals(ctxType) )
                 {
                     
                     visible = true;
                 }

             }
             if (!visible) //ctxType is invisible. using "All Targets" by default
             {
                 ctxType = "All Targets";
                 // ctxType is set on the page before the redirect page is built from it, so the
                 // redirect carries "All Targets".
                 page.setProperty("ctxType", ctxType);
                 Page redirectPage = RedirectUtils.getRedirectPage(context, page);
                 return new EventResult(redirectPage);
             }
             
             // The folder is visible, so only the help topic is set and the page renders without a
             // redirect.
             setHelp(context, ctxType);
             return new EventResult(page);
         }

        //ctxType is null: use the first displayed folder
         DataObject firstRow = folderList.getItem(0);
                 // No ctxType was given, so the first displayed folder decides. A user folder
                 // redirects to its destination, a destination that is the targets page is shown
                 // in place by adopting the folder's internal name as ctxType, and any other
                 // destination is redirected to.
                 String folderCategory = (String) firstRow.selectValue(null, "folderCategory");

                 if (folderCategory.equals("UserFolder"))
                 {
                     url = (String) firstRow.selectValue(null, "destination");
                     Page redirectPage = RedirectUtils.getRedirectPage(context, url);
                     return new EventResult(redirectPage);
                 }
                  url = (String) firstRow.selectValue(null, "destination");
                 // isTargetsURL accepts "targets", the servlet-context path of "targets", or an
                 // absolute URL whose path equals that context path, in each case after cutting
                 // the text at the first '?' or '$'.
                 if (isTargetsURL(request, url))
                 {
                     String folderName = (String) firstRow.selectValue(null, "internalFolderName");
                     page.setProperty("ctxType", folderName);
                     setHelp(context, folderName);
                     return new EventResult(page);
                 }
                 else
                 {
                     return new EventResult(RedirectUtils.getRedirectPage(context, url));
                 }

            
            
     }

     /**
      * Handles table navigation and stores whether all rows are to be shown.
      */
     public static EventResult doGoto(BajaContext context, Page page, PageEvent event)
     {
         // value is "all" or a 1-based start row sent by the table navigation. A missing value
         // leaves the stored navigation value as it was but still resets showAll to false.
         String value = event.getParameter("value");
         if (value != null)
         {
             page.setProperty(TABLE_NAVIGATION_VALUE, value);
         }

         boolean showAll = false;
         if (value != null && value.equals("all"))
         {
             showAll = true;
         }
         // showAll is stored as the text "true" or "false". getTargets reads it through isShowAll
         // to decide whether to emit the table_top anchor for long lists.
         page.setProperty("showAll", showAll + "");
         // Routing through doNull keeps the folder visibility check, the redirects and the help
         // topic consistent with a plain page load.
         return TargetData.doNull(context, page, event);
     }

     /**
      * Drops the cached data of the current folder.
      */
     public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
     {
         // Dropping the cached DictionaryData makes the next getTargets rerun the search and the
         // database procedure for this page and ctxType, and recount the unconfigured targets and
         // broken corrective actions.
         CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                 "oracle.sysman.emSDK.svc.cache.CacheManager");
         // The cache name is the page name plus ctxType, so only the current folder's entry is
         // dropped and other folders keep their cached lists.
         String cacheName = getCacheName(page);
         HttpSession session = context.getServletRequest().getSession();

         cacheMgr.resetCachedObject(session, cacheName);

         return doNull(context, page, event);
     }

     /**
      * Stores the new sort state and marks the cached data as unsorted.
      */
     public static EventResult doSort(BajaContext context, Page page, PageEvent event)
     {
         if (m_log.isDebugEnabled()) m_log.debug("TargetData.doSort()");

         HttpSession session = context.getServletRequest().getSession();

         String sortValue = event.getParameter("value");
         String sortState = event.getParameter("state");

         CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                 "oracle.sysman.emSDK.svc.cache.CacheManager");
         String cacheName = getCacheName(page);

         // Only the sorted flag of the cached list is cleared and the data itself stays cached.
         // The next render finds _sorted false and sortData orders the rows by the new column and
         // direction.
         DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
         if (cacheData != null)
         {
             TargetListData ctr = (TargetListData)cacheData.selectValue(null, "targetListData");
             ctr._sorted = false;
         }
         // always set the new sort state in the page
         page.setProperty("value", sortValue);
         // The page properties are read by sortData: value is the column index and state the
         // direction label.
         page.setProperty("state", sortState);

         return doNull(context, page, event);
     }

     /**
      * Gets the UINode data for the Targets page.
      * @param context the RenderingContext
      * @param namespaceURI the namespace URI
      * @param name the name of the data value to fetch
      * @return DataObject of targets
      */
     public static DataObject getTargets(RenderingContext context, String namespaceURI, String name)
     {
         // The returned DataObject always carries a "node" key, "okNode" or "errNode", which the
         // page uses to switch between the table and the error message, except on the early
         // returns for an event error or a missing folder header.
         if (m_log.isDebugEnabled()) m_log.debug("TargetData.getTargets(): IN");

         BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
         ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null); 
         HttpServletRequest request = bajaContext.getServletRequest();
         HttpSession session = request.getSession();
         Page page = BajaRenderingContext.getPage(context);
         ContextUtil.getContext(page);
         String ctxType = PageUtil.getDecodedProperty(page, "ctxType");
         

         // Monitoring messages (errors, page labels, MORE) come from MntrResourceBundle, localized
         // for the request.
         ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

         // if there is an error in processing an event then render the error message
         DictionaryData errData = (DictionaryData)request.getAttribute(EVENT_PROC_ERROR);
         // An error stored by setEventProcError during event handling replaces the whole page data
         // for this render.
         if (errData != null)
         {
             return errData;
         }


         // An empty ctxType falls back to "All Targets", unless no folder is displayed. In that
         // case the SubtabPref data object itself is returned with the error keys and renderLink
         // "true", which lets the page link to the pref/customTab folder customization page.
         if (ctxType == null || ctxType.trim().length() == 0)
         {

             DictionaryData data = (DictionaryData) SubtabPref.getFolders(servletContext, request);

             GenDataObjectList folderList = (GenDataObjectList)data.selectValue(null, "allDisplayed");
             
             if (folderList.getLength() == 0)
             {
                 data.put("node", "errNode");
                 data.put("errMsg", rb.getString("ERR_NO_FOLDERS"));
                 data.put("renderLink", "true");
                 data.put("targetListDestPage", PageUtil.getDestination(ServletUtil.getServletContextPath(request, "pref/customTab"), null, null));
                 return data;
             }
             ctxType = "All Targets";
             page.setProperty("ctxType", ctxType);

         }

         //we are at Targets page or a Targets folder
         String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);
         // A named folder with no registered target types is shown as "All Targets", and the page
         // property is updated so the cache name and later lookups agree.
         if(!"All Targets".equals(ctxType) && targetTypes == null)
         {
            if (m_log.isDebugEnabled())  m_log.debug("No Target types registered for folder: " + ctxType);
            //targetTypes not specified. so using "All Targets" by default
            ctxType = "All Targets";
            page.setProperty("ctxType", ctxType);
         }

         DictionaryData data = new DictionaryData();

         TargetListData ctr = null;
         Integer unconfigTargetsObj = null;
         Integer brokenCAsObj = null;

         // dataRefresh is true only when the rows came fresh from the database on this request.
         // sortData then only records the default sort state instead of sorting.
         boolean dataRefresh = false;// true if obtaining data from the DB
         Exception ex = null;
         String errMsg = "";

         CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext,
                 "oracle.sysman.emSDK.svc.cache.CacheManager");

         String cacheName = getCacheName(page);

         DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
         // Creation times decide freshness: the list is reused only if it was cached after the
         // latest SummaryMetricPrefUpdated entry, so changing the summary metric columns
         // invalidates every folder's cache.
         long cacheTime = cacheMgr.getObjectCreationTime(session, cacheName);
         long prefCreateTime = cacheMgr.getObjectCreationTime(session, "SummaryMetricPrefUpdated"); 
         TgtSrchBean tgtSrch = null;
         
         // A value of -1 for the preference time is treated as no preference change. Example:
         // cache created at 100 and preferences updated at 150 gives 100 > 150 false, so the data
         // is read again.
         if (cacheData != null && (prefCreateTime == -1 || cacheTime > prefCreateTime))
         {
             // Cache hit: the list, both counts and the search bean all come from the cache. The
             // counts may be null, in which case they are recomputed further down.
             ctr = (TargetListData)cacheData.selectValue(null, "targetListData");
             unconfigTargetsObj = (Integer)cacheData.selectValue(null, "unconfigTargets");
             brokenCAsObj = (Integer)cacheData.selectValue(null, "brokenCAs");
             tgtSrch = (TgtSrchBean)cacheData.selectValue(null, "tgtSrchBean");
         }
         else
         {
             try
             {
             
                 // Folder-specific searches use the emSDK.targetSearchSpe definition and "All
                 // Targets" uses emSDK.targetSearchGen; both are bound to the same form name and
                 // show the simple/advanced toggle.
                 if(ctxType != null && !ctxType.equals("All Targets"))
                 {
                     //specific folder: the search without the generic parts
                     tgtSrch = TgtSrchBean.getInstance(bajaContext, page, "emSDK.targetSearchSpe");
                 }
                 else
                 {
                     //All Targets: the generic search
                     tgtSrch = TgtSrchBean.getInstance(bajaContext, page, "emSDK.targetSearchGen");  
                 }
                 tgtSrch.setShowSimpleAdvancedButtons(true);
                 tgtSrch.setFormName(FORM_NAME);
                 
                 // The folder decides which target types the search offers: the fixed database
                 // types, group types from the repository, system types, service types, or else
                 // the folder's registered types.
                 if (ctxType.equals("Databases"))
                 {
                     tgtSrch.setTargetTypes(dbTgtTypes);
                 }
                 else if (ctxType.equals("Groups"))
                 {
                     // getGroupTypes returns an empty array when its query fails, so the group
                     // search can end up with no types. The types are also kept in the cache under
                     // grpTargetTypes.
                     Object [] grptargetTypes = getGroupTypes(request);                   
                     String[] srchTypes = new String[grptargetTypes.length];
                     for (int i=0; grptargetTypes != null && i < grptargetTypes.length; i++)
                     {
                         srchTypes[i] = (String)grptargetTypes[i];
                     }
                     tgtSrch.setTargetTypes(srchTypes);                             
                     if (cacheData == null)
                         cacheData = new DictionaryData();
                     cacheData.put("grpTargetTypes", srchTypes);
                 }
                 else if (ctxType.equals("Systems"))
                 {
                     String[] srchTypes = null;
                     if (cacheData != null)
                         srchTypes = (String[])cacheData.selectValue(null, "systemTargetTypes");

                     // System types are cached under systemTargetTypes so GroupUtil is called only
                     // once per cache lifetime of this folder.
                     if (srchTypes == null) 
                     {
                         Object[] systemTypes = GroupUtil.getSystemTypes(request);
                         srchTypes = new String[systemTypes.length];
                         for (int i=0; systemTypes != null && i < systemTypes.length; i++)
                             {
                                 srchTypes[i] = (String)systemTypes[i];
                             }                             
                         if (cacheData == null)
                             cacheData = new DictionaryData();
                         cacheData.put("systemTargetTypes", srchTypes);              
                     }
                     tgtSrch.setTargetTypes(srchTypes);                                         
                 }
                 else if (ctxType.equals("Services"))
                 {
                     String[] srchTypes = null;
                     if (cacheData != null)
                         srchTypes = (String[]) cacheData.selectValue(null, "systemTargetTypes");
                     if (srchTypes == null) 
                     {
                         // Service types come from AggSvcUtil and are copied into a String array,
                         // because the search bean and the cache both expect String[].
                         Object [] svctargetTypes = AggSvcUtil.getServiceTypes(request,servletContext);
                         srchTypes = new String[svctargetTypes.length];
                         for (int i=0; svctargetTypes != null && i < svctargetTypes.length; i++)
                         {
                             srchTypes[i] = (String)svctargetTypes[i];
                         }
                         
                         tgtSrch.setTargetTypes(srchTypes);         
                         if (cacheData == null)
                             cacheData = new DictionaryData();
                         cacheData.put("svcTargetTypes", srchTypes);
                     }
                 }
                 else
                 {
                     tgtSrch.setTargetTypes(targetTypes);
                 }                 
                 // The search attributes (name, location, line of business and the like) and the
                 // generated SQL text are both passed on to the stored procedure through
                 // getTargetData.
                 HashMap attribsMap = tgtSrch.getSearchAttributes();                 
                 String tgtSrchQuery = tgtSrch.getSqlStmt(bajaContext, page);  

                 ctr = getTargetData(context, namespaceURI, name, ctxType, tgtSrchQuery,attribsMap);
                 dataRefresh = true;
                 if (cacheData == null)
                     cacheData = new DictionaryData();
                 cacheData.put("tgtSrchBean", tgtSrch);
                 cacheData.put("targetListData", ctr);
                 // The entry lives 1000*60*5 ms, five minutes. It is written here right after the
                 // query and written again after the counts are added, which restarts the same
                 // lifetime.
                 cacheMgr.setCachedObject(session, cacheName, cacheData, 1000 * 60 * 5);
             }
             catch (SQLException e)
             {
                 // On SQLException the error node and the formatted ERR_RETRIEVING message are
                 // prepared and ctr stays null, so the rendering steps below are skipped.
                 ex = e;
                 if (m_log.isEnabledFor(Priority.ERROR))
                 {
                     m_log.error(e.getMessage(), e);
                 }
                 data.put("node", "errNode");
                 errMsg = MessageFormat.format(rb.getString("ERR_RETRIEVING"), e.toString());
                 data.put("errMsg", errMsg);
                 data.put("renderLink", "false");
             }
         }
         
         // The table is built only when a list exists and no error occurred; otherwise data
         // already holds the error node.
         if (ex == null && ctr != null)
         {
             if (tgtSrch.inSimpleMode()) {
                 // srchSeparator is "false" in simple search mode and "true" in advanced mode,
                 // controlling the separator drawn around the search region.
                 data.put("srchSeparator", "false");
             }
             else {
                 data.put("srchSeparator", "true");
             }


             data.put("tgtSrchUINode", tgtSrch.getUINode(bajaContext, page));
             data.put("formName", FORM_NAME);
 
             data.put("node", "okNode");
             data.put("showPolicyViolationColumn", new Boolean(ctr._showPolicyViolationsColumn));
 
            //set up the column info and other attributes used to extract the data
             setupColumns(bajaContext, page, ctr);
             
            //sort the data if not sorted before using current Sort info or default otherwise
             if (!ctr._sorted)
             {
                 // The list is sorted at most once per cache entry; doSort clears _sorted to
                 // request a new order.
                 sortData(bajaContext, page, ctr, dataRefresh);
             }
             
             //extracts the required data and assembles them for display
             setupDisplayData(bajaContext, page, ctr);

             
             // A blank folder header sets renderPage "false" and returns before the table is
             // built, so nothing of the list is shown.
             String header = SubtabPref.getFolderName(servletContext, request, ctxType);
             if(header == null || header.trim().equals(""))
             {
                 data.put("renderPage", "false");
                 return data;
             }
             data.put("header", header);        
             data.put("title", MntrUtil.getFormattedPageTitle(request, header));

             String anchor = "";

            //if the showAll property is set, show the entire list of targets in the data object list in the UI
             if (ctr.getListMax() > 25 && !isShowAll(page))
             {
                 anchor = "#table_top";
                 data.put("anchor", "table_top");
             }

             // The procedure returned more rows than SearchUtil allows; the page shows the
             // max-rows message above the truncated list.
             if (ctr._exceededMaxNumRows)
             {
                 data.put("exceededMaxNumRows", Boolean.TRUE);
                 data.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request,null));
             }

             // getUINode reads ctr._data, the display list that setupDisplayData just replaced,
             // and ctr._colHeadersList for the column order.
             data.put("table", getUINode(bajaContext, page, ctr));
             
             Map objects = new HashMap(2);        

             // getCounts stores null for counts of zero or less, and null counts are never put
             // into the cache, so a folder with nothing to report queries the counts again on
             // every render.
             if (unconfigTargetsObj == null || brokenCAsObj == null)
             {
                 objects = getCounts(bajaContext, page, ctr);
                 unconfigTargetsObj = (Integer) objects.get("numUnconfigTargets");
                 brokenCAsObj = (Integer) objects.get("numBrokenCA"); 
             }
             
             if (unconfigTargetsObj != null)
             {
                 UINode node = getUnconfigTargetsNode(bajaContext, page, ctr, unconfigTargetsObj);
                 if (node != null)
                     data.put("unconfigLink", node);
                 // cacheData is not null here: it was either read from the cache or created when
                 // the list was fetched.
                 cacheData.put("unconfigTargets", unconfigTargetsObj);        
             }

             if (brokenCAsObj != null)
             {
                 UINode node = getBrokenCAsNode(bajaContext, page, ctr, brokenCAsObj);
                 if (node != null)
                     data.put("brokenCAsLink", node);
                 
                 cacheData.put("brokenCAs", brokenCAsObj);
                 

             }
             
            //setting the cache contents into the cache for the target folder 
             cacheMgr.setCachedObject(session, cacheName, cacheData, 1000 * 60 * 5);

            //now we add the last-refreshed info and refresh button details to the DictionaryData object

             if (m_log.isDebugEnabled()){m_log.debug("TargetData.getTargets(): OUT");}
             // The refresh link repeats the current search, because the search bean adds its own
             // event parameters to the refresh event.
             data = getRefreshButtonData(bajaContext, request, page, tgtSrch, data);
                
             HashMap prop = new HashMap();
             prop.put("ctxType", ctxType);
             prop.put("pageType", "TARGET_FOLDER");
            
             // Related links are those registered for TARGET_FOLDER pages with this ctxType.
             // Without any, an empty RowLayoutBean is published so the page always finds a
             // relatedLinks node.
             Link[] relatedLinks = IntegrationManager.getRelatedLinks(servletContext, request, "TARGET_FOLDER", prop);
             
             UINode reLinkBean;
             
             if(relatedLinks == null)
            {
                reLinkBean = new RowLayoutBean();               
            }
            else
            {
                reLinkBean = TargetData.getRelatedLinkBean(relatedLinks,request.getLocale());
            }
             data.put("relatedLinks", reLinkBean);
             
             return data;
         }
         // Reached only when the fetch failed; data holds the error node prepared in the catch
         // block.
         return data;
     }

     /**
      * Stores an error node on the request. getTargets checks for it before anything else and
      * returns it, so the message replaces the targets table for this request only.
      */
     private static void setEventProcError(BajaContext bajaContext, String msg)
     {
         DictionaryData data = new DictionaryData();
         data.put("node", "errNode");
         data.put("errMsg", msg);
         data.put("renderLink", "false");
         bajaContext.getServletRequest().setAttribute(EVENT_PROC_ERROR, data);
     }

     // helper to set the column
     private static void setColumnInfo(TargetListData ctr, ColumnInfo[] columnInfoArray)
     {
             // Column info goes to the full list when one exists, otherwise to the display list;
             // setupDisplayData later copies it from the full list to the display list.
             if(ctr._actualData != null)
             {
                 ctr._actualData.setColumnInfo(columnInfoArray);
             }
             else
             {
                 ctr._data.setColumnInfo(columnInfoArray);
             }
             }
         
     /**
      * Handles target search events, then refreshes the cached data.
      * On an error the message is stored for rendering and null is returned.
      */
     public static EventResult doOthers(BajaContext bajaContext, Page page, PageEvent event)
     {
         // Search events are handled first; every path that does not fail ends in doRefresh, which
         // clears the folder cache so new search criteria take effect on the next render.
         if (m_log.isDebugEnabled()) m_log.debug("TargetData.doOthers");
         TgtSrchBean tgtSrch = null;

         if (TgtSrchBean.tgtSrchEvent(bajaContext, page))
         {
             try
             {
                 // handleEvent stores the new criteria; its returned bean is not used further
                 // here, because getTargets builds a fresh bean after the cache is dropped.
                 tgtSrch = TgtSrchBean.handleEvent(bajaContext, page);
             }
             catch (ServletException e)
             {
                 m_log.error(e.getMessage(), e);
                 setEventProcError(bajaContext, e.getMessage());
                 // The error is left on the request for getTargets to render, and the cache is
                 // kept as it was.
                 return null;
             }
             catch (IOException e)
             {
                 m_log.error(e.getMessage(), e);
                 setEventProcError(bajaContext, e.getMessage());
                 return null;
             }           
         }
         return doRefresh(bajaContext, page, event);
     }

     // main method to get target list data:
     private static TargetListData getTargetData(RenderingContext context, String namespaceURI, String name,
                                                String ctxType, String tgtSrchQuery, HashMap attribsMap)
     throws SQLException
     {
         // Unwraps the Baja context and page from the rendering context and delegates to
         // getActualData; the namespace and name arguments are not needed for the query.
         BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
         Page page = BajaRenderingContext.getPage(context);

         TargetListData ctr = null;
         ctr = getActualData(bajaContext, page, ctxType, tgtSrchQuery,attribsMap);

         return ctr;
     }

    /**
     * Runs emd_mntr.get_targets_summary for the folder and the search criteria and converts the
     * returned cursors into a TargetListData: one DictionaryData row per target (up to
     * SearchUtil's row limit), the ordered ColumnInfo list, metric and property mappings and the
     * case number. The case number from the procedure decides which cursors are read and which of
     * three branches builds the rows. Any SQLException propagates to getTargets after the finally
     * block closes every cursor, statement and the connection.
     */
    private static TargetListData getActualData(BajaContext bajaContext,
            Page page, String ctxType, String tgtSrchQuery, HashMap attribsMap)
            throws SQLException {
        ServletContext servletContext = (ServletContext) bajaContext.getService(
                ServletContext.class, null);
        HttpServletRequest request = bajaContext.getServletRequest();

        request.getSession();

        ContextUtil.getContext(page);
        // Default case number; it is replaced by the procedure's case_number_out right after
        // execution.
        int caseNumber = 1;

        // newColNames lists metric short names in preference order, colMapping maps a metric GUID
        // to its short name, and colNamesMapping maps a short name to its NLS id for localized
        // headers.
        Vector newColNames = new Vector();
        HashMap colMapping = new HashMap(); // mapping of metric guid columns to short names of metrics
        HashMap colNamesMapping = new HashMap();
        // metricMapping maps a metric GUID to "metricName|column". metricSevs and metricValues are
        // keyed by the target GUID followed directly by the metric GUID.
        HashMap metricMapping = new HashMap();
        HashMap metricSevs = new HashMap();
        HashMap metricValues = new HashMap();
        // Filled only for the Databases folder in case 2, with keys "<rac guid>.totalcount" and
        // "<rac guid>.upcount".
        HashMap racDBAvailSum = new HashMap();

        ArrayList colHeadersList = new ArrayList();
        Map genColMap = new HashMap();
        Map propMap = new HashMap();
        HashMap propVals = null;
        // The target name column is always the first ColumnInfo. sortData's default sort on index
        // 0 and getUINode's header loop starting at index 1 both rely on this.
        ColumnInfo colInfo = new ColumnInfo("GEN_targetName",null,new TargetNameComparator(),true);
        colHeadersList.add(colInfo);
        GenDataObjectList actualDataList = new GenDataObjectList(false);

        boolean showTypeColumn = false;
        boolean showPolicyViolationsColumn = false;

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        PreparedStatement racStmt = null;

        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
                        bajaContext, ConnectionService.class.getName());
        // Upper bound on rows read from the targets cursor; exceeding it sets _exceededMaxNumRows
        // for the page message.
        int maxRows = SearchUtil.getMaxNumRows(servletContext);
        int numRecords = 0;
        ResultSet userPrefColCur = null;
        ResultSet metricSevsCur = null;
        ResultSet metricValsCur = null;
        ResultSet targetsCur = null;
        ResultSet racDBAvailSumCur = null;
        ResultSet propValsColsCur = null;
        ResultSet memberTypeCur = null;
        // Column and cursor handles are kept outside the try so the finally block can close
        // whatever was opened.
        HashMap targetGuids = new HashMap();

        String[] targetTypes;
        if (m_log.isDebugEnabled()) {
            m_log.debug("Internal folder name: " + ctxType);
        }

        // Types are read again here rather than taken from getTargets, so this method can be used
        // with any folder name.
        targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);

        // if none are registered for the selected folder, use all targets
        if (targetTypes == null) {
            if (m_log.isDebugEnabled()) {
                m_log.debug("No Target types registered for folder: " + ctxType);
            }
            ctxType = "All Targets";
            page.setProperty("ctxType", ctxType);
            // With no registered types the folder is treated as "All Targets" and an empty type
            // array is bound to the procedure, not NULL.
            targetTypes = new String[0];
        }

        if (m_log.isDebugEnabled()) {
            for (int i = 0; i < targetTypes.length; i++) {
                m_log.debug("Target types registered for folder: " + ctxType + ": " + targetTypes[i]);
            }
        }

        String srchTargetName = null;
        String srchLocation = null;
        String srchLob = null;
        String srchDeployment = null;
        String srchComment = null;
        String srchContact = null;
        String[] srchTargetTypes = null;
        String searchMode = null;

        // Search attributes come from the search bean's attribute map; each one missing from the
        // map stays null and is bound as SQL NULL below.
        if (attribsMap != null) {
            srchTargetName = (String)attribsMap.get("LBL_TGT_NAME");
            srchLocation = (String)attribsMap.get("LBL_LOCATION");
            srchLob = (String)attribsMap.get("LBL_LINE_OF_BUS");
            srchDeployment = (String)attribsMap.get("LBL_DEPLOYMENT");
            srchComment = (String)attribsMap.get("LBL_COMMENT");
            srchContact = (String)attribsMap.get("LBL_CONTACT");
            searchMode = (String)attribsMap.get("searchMode");
            // The type list is a String[] from a multi-select, which may contain a single "" entry
            // when nothing was chosen.
            srchTargetTypes = (String[])((String[])attribsMap.get("LBL_TGT_TYPE"));
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug(
                "TargetData.getActualData:: " +
                "srchTargetName =<" + srchTargetName + ">:" +
                "srchLocation =<" + srchLocation + ">:" +
                "srchLob =<" + srchLob + ">:" +
                "srchDeployment =<" + srchDeployment + ">:" +
                "srchComment =<" + srchComment + ">:" +
                "srchContact =<" + srchContact + ">:" +
                "searchMode = <" + searchMode + ">");
            m_log.debug("TargetData.getActualData:: target types =");
            if (srchTargetTypes != null) {
                for (int i=0; i < srchTargetTypes.length; i++)
                    m_log.debug("<" + srchTargetTypes[i] + ">");
            }
         }


        try {

            conn = (OracleConnection)connSrv.getConnection(request);

            // Named parameters bind in the order written: ten inputs (positions 1 to 10), then
            // case_number_out (11) and six REF cursors (12 to 17). The getInt and getCursor calls
            // below use these same positions.
            String query =
                "begin emd_mntr.get_targets_summary(" +
                        "folder_types_in => ?, " +
                        " search_query_in => ?, " +
                        " search_mode_in  => ?, " +
                        " tgt_types_srch_lst_in => ?, " +
                        " target_name_in => ?, " +
                        " location_in => ?, " +
                        " lob_in => ?, " +
                        " deployment_in  => ?, " +
                        " comment_in => ?, " +
                        " contact_in => ?," +
                        " case_number_out => ?, " +
                        " user_prefs_cur_out => ?, " +
                        " metric_sevs_cur_out => ?, " +
                        " metric_vals_cur_out => ?, " +
                        " targets_cur_out => ?, " +
                        " prop_vals_cur_out => ?, " +
                        " member_type_cur_out =>?); end;";

            stmt = (OracleCallableStatement)conn.prepareCall(query);

            if (m_log.isDebugEnabled()) {
                if (tgtSrchQuery != null) {
                    m_log.debug("TargetData.getActualData:: tgtSrchQuery is not null");
                } else {
                    m_log.debug("TargetData.getActualData:: tgtSrchQuery is null");
                }
                m_log.debug("TargetData.getActualData:: Query: " + query);
            }

            // Parameters are cleared before binding so nothing from an earlier use of the
            // statement carries over.
            stmt.clearParameters();

            // Folder types go in as an SMP_EMD_STRING_ARRAY collection built from the Java String
            // array.
            ArrayDescriptor targetTypeDesc = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
            ARRAY targetTypeArray = new ARRAY(targetTypeDesc, conn, targetTypes);
            ARRAY srchTargetTypeArray = null;
            // The search types array is created only when the first selected element is non-null;
            // it is bound only when that element is also non-empty.
            if (srchTargetTypes != null && srchTargetTypes[0] != null) {
                ArrayDescriptor srchTargetTypeDesc= ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
                srchTargetTypeArray = new ARRAY(srchTargetTypeDesc, conn, srchTargetTypes);
            }
            int index = 1;
            stmt.setARRAY(index++, targetTypeArray);    // folder_types_in
            stmt.setString(index++, tgtSrchQuery); // search_query_in
            stmt.setString(index++, searchMode); // search_mode_in
            // An unselected scrolling list yields a selected element of "";
            // without search types an empty array is passed instead of NULL
            if (srchTargetTypes != null && !("").equals(srchTargetTypes[0]) && srchTargetTypes[0] != null) {
                stmt.setARRAY(index++, srchTargetTypeArray); // tgt_types_srch_lst_in
            } else {
                // An empty SMP_EMD_STRING_ARRAY is bound when no search types were selected, so
                // the procedure always receives a collection for tgt_types_srch_lst_in.
                stmt.setArray(index++,
                      JDBCUtil.getArray(conn, "SMP_EMD_STRING_ARRAY", new STRUCT[0]));
            }
            if (srchTargetName == null) {
                // Each optional text filter is bound as VARCHAR NULL when absent, so the procedure
                // does not filter on that attribute.
                stmt.setNull(index++, Types.VARCHAR);  // target_name_in
            } else {
                stmt.setString(index++, srchTargetName);  // target_name_in
            }

            if (srchLocation == null) {
                stmt.setNull(index++, Types.VARCHAR);  // location_in
            } else {
                stmt.setString(index++, srchLocation);  // location_in
            }

            if (srchLob == null) {
                stmt.setNull(index++, Types.VARCHAR);  // lob_in
            } else {
                stmt.setString(index++, srchLob);  // lob_in
            }
            if (srchDeployment == null) {
                stmt.setNull(index++, Types.VARCHAR);  // deployment_in
            } else {
                stmt.setString(index++, srchDeployment);  // deployment_in
            }


            if (srchComment == null) {
                stmt.setNull(index++, Types.VARCHAR);  // comment_in
            } else {
                stmt.setString(index++, srchComment);  // comment_in
            }

            if (srchContact == null) {
                stmt.setNull(index++, Types.VARCHAR);  // contact_in
            } else {
                stmt.setString(index++, srchContact);  // contact_in
            }

            // Output registrations must follow the ten inputs in the same order as the named
            // parameters in the call text.
            stmt.registerOutParameter(index++, Types.NUMERIC); // case_number_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // user_prefs_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // metric_sevs_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // metric_vals_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // targets_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // prop_vals_cur_out
            stmt.registerOutParameter(index++, OracleTypes.CURSOR); // member_type_cur_out

            stmt.execute();

            // Position 11 is case_number_out; it selects how every later step reads and displays
            // the data.
            caseNumber = stmt.getInt(11);

            String mainTargetType = null;

            if ((caseNumber == 2) ||
                (caseNumber == 3))
            {
               mainTargetType = targetTypes[0];
            }

            // --------+ Process user preferred column list +-------
            userPrefColCur = (ResultSet)stmt.getCursor(12);
            int colId1Idx = userPrefColCur.findColumn("col_id_p1");
            int colId2Idx = userPrefColCur.findColumn("col_id_p2");
            int colId3Idx = userPrefColCur.findColumn("col_id_p3");
            int colId4Idx = userPrefColCur.findColumn("col_id_p4");
            int colId5Idx = userPrefColCur.findColumn("col_id_p5");
            int colColType = userPrefColCur.findColumn("col_type");
            // Used only in em2go: after the first perf or usage alerts column, later generic ids
            // are only recorded in genColMap and get no header entry.
            boolean alertColInserted = false;
            while (userPrefColCur.next()) {
                int colType = userPrefColCur.getInt(colColType);
                // Generic column: the id picks the comparator that sortData uses when the user
                // sorts on this column.
                if (colType == 2) {
                    String colId  = userPrefColCur.getString(colId1Idx);
                    if (AVAIL_COLUMN.equals(colId)) {
                        colInfo = new ColumnInfo(GEN_PREFX+colId,null,new AvailabilityComparator(),false);
                    } else if (STATUS_COLUMN.equals(colId)) {
                        // Status column is shown as the availability column
                        colId = AVAIL_COLUMN;
                        colInfo = new ColumnInfo(GEN_PREFX+colId,null,new AvailabilityComparator(),false);
                    } else if (ALERTS_COLUMN.equals(colId)) {
                        colInfo = new ColumnInfo(GEN_PREFX+colId,null,new AlertComparator(),true);
                    } else if (POL_VIOL_COLUMN.equals(colId)) {
                        colInfo = new ColumnInfo(GEN_PREFX+colId,null,new PolicyViolationComparator(),false);
                    } else if (POL_COMP_COLUMN.equals(colId)) {
                        colInfo = new ColumnInfo(GEN_PREFX+colId,null,new NamedValueComparator("policyComplianceScore"),false);
                    } else if (GRP_MEM_COLUMN.equals(colId)) {
                        colInfo = new ColumnInfo(GEN_PREFX+colId,(String)null,null,false);
                    } else if (SYS_KEY_COMPNTS_COLUMN.equals(colId)) {
                        colInfo = new ColumnInfo("GEN_systemNameKey",null,new NamedStringComparator("systemNameKey"),false);
                        colHeadersList.add(colInfo);
                        colInfo = new ColumnInfo("GEN_systemStatusNameKey",null,new AvailabilityGroupComparator("systemUpNameKey","systemDownNameKey","systemBlackoutNameKey",null,"systemUnknownNameKey","systemErrNameKey","systemUnreachableNameKey","systemAgDownNameKey"),false);
                        colHeadersList.add(colInfo);
                        colInfo = new ColumnInfo("GEN_systemAlertsNameKey",null,new AlertComparator("systemCriticalNameKey","systemWarningNameKey"),false);
                    } else if (SYS_KEY_TESTS_COLUMN.equals(colId)) {
                        colInfo = new ColumnInfo("GEN_testStatusNameKey",null,new AvailabilityGroupComparator("testUpCountKey","testDownCountKey",null,"testUnknownCountKey"),false);
                        colHeadersList.add(colInfo);
                        colInfo = new ColumnInfo("GEN_testAlertsNameKey",null,new AlertComparator("testCriticalNameKey","testWarningNameKey"),false);
                    } else if (BCN_COUNT_COLUMN.equals(colId)) {
                        colInfo = new ColumnInfo("GEN_monitoringBcnsCol",null,new NamedValueComparator("monitoringBcnsCountKey"),false);
                    } else if (!EMServletUtil.isEm2goApp(request)) {
                        if ("perfAlertsColumn".equals(colId)) {
                            colInfo = new ColumnInfo(GEN_PREFX+colId, null,
                                    new AlertComparator("perfCriticalCountNameKey","perfWarningCountNameKey"),false);
                        } else if ("usageAlertsColumn".equals(colId)) {
                            colInfo = new ColumnInfo(GEN_PREFX+colId, null,
                                    new AlertComparator("usageCriticalCountNameKey","usageWarningCountNameKey"),false);
                        }
                    } else {
                       // In em2go, once an alerts column has been added, later
                       // columns are only recorded and get no header of their own
                       if (alertColInserted) {
                          genColMap.put(colId, colId);
                          continue;
                       }
                       if ("perfAlertsColumn".equals(colId) ||
                           "usageAlertsColumn".equals(colId)) {

                          alertColInserted = true;
                          if ("perfAlertsColumn".equals(colId)) {
                             colInfo = new ColumnInfo(GEN_PREFX+colId, null,
                                     new AlertComparator("perfCriticalCountNameKey","perfWarningCountNameKey"),false);
                          } else if ("usageAlertsColumn".equals(colId)) {
                             colInfo = new ColumnInfo(GEN_PREFX+colId, null,
                                     new AlertComparator("usageCriticalCountNameKey","usageWarningCountNameKey"),false);
                          }
                       }
                    }
                    // Each generic id is also recorded in genColMap under the plain id (not the
                    // GEN_ name); getUINode checks it to decide which generic columns to build.
                    colHeadersList.add(colInfo);
                    genColMap.put(colId,colId);
                } else if (colType == 0) {
                    // Metric column: p1 is the metric GUID, p2 the metric name, p3 the metric
                    // column, p4 the short name and p5 the NLS id of the short name.
                    String metGUID = userPrefColCur.getString(colId1Idx);
                    String metName = userPrefColCur.getString(colId2Idx);
                    String metColumn      = userPrefColCur.getString(colId3Idx);
                    String metShortName   = userPrefColCur.getString(colId4Idx);
                    String metShortNameNLSId   = userPrefColCur.getString(colId5Idx);
                    newColNames.addElement(metShortName);

                    colMapping.put(metGUID,metShortName);
                    // Only metrics with an NLS id get a mapping; setupColumns passes a null id for
                    // the others when localizing the header.
                    if (metShortNameNLSId != null) {
                        colNamesMapping.put(metShortName,metShortNameNLSId);
                    }

                    StringBuffer sbMetricmap = new StringBuffer();
                    sbMetricmap.append( metName+"|"+ metColumn);
                    String  strmap = sbMetricmap.toString();
                    // The "name|column" value is split again at the first '|' in setupDisplayData
                    // to build the metric detail link. Example: "Load|cpuUtil" gives metric "Load"
                    // and column "cpuUtil".
                    metricMapping.put(metGUID, strmap);

                    // Metric columns sort with NamedValueAndSevComparator on the short name; the
                    // label passed here is replaced by setupColumns with a localized one.
                    colInfo = new ColumnInfo(MET_PREFX+metShortName,metShortName,new NamedValueAndSevComparator(metShortName), false);
                    colHeadersList.add(colInfo);
                } else { // Property columns

                    // Property column: p1 is the property id, p2 its display name and p3 its NLS
                    // id.
                    String colId = userPrefColCur.getString(colId1Idx);
                    String nlsId = userPrefColCur.getString(colId3Idx);
                    String displayName = userPrefColCur.getString(colId2Idx);

                    // The database version property sorts with VersionComparator on the
                    // PROP_DBVersion row key instead of as plain text.
                    if (DB_VERSION_COLUMN.equals(colId)) {
                        colInfo = new ColumnInfo(PROP_PREFX+colId,displayName,new VersionComparator("PROP_DBVersion"),false);
                    } else {
                        colInfo = new ColumnInfo(PROP_PREFX+colId,displayName,new NamedValueComparator(PROP_PREFX+colId),false);
                    }
                    colHeadersList.add(colInfo);
                    // propDisp holds [NLS id, display name]; setupColumns reads both to localize
                    // the header.
                    String[] propDisp = new String[2];
                    propDisp[0] = nlsId;
                    propDisp[1] = displayName;
                    propMap.put(colId, propDisp);
                }
            }

            // --------+ Process user preferred target list property values +---------+
            propValsColsCur = (ResultSet)stmt.getCursor(16);
            int targetGUIDIdx = propValsColsCur.findColumn("target_guid");
            int propNameIdx = propValsColsCur.findColumn("property_name");
            int propValIdx = propValsColsCur.findColumn("property_value");

            propVals = new HashMap();
            while (propValsColsCur.next()) {
                String tgtGuid = propValsColsCur.getString(targetGUIDIdx);
                String propName = propValsColsCur.getString(propNameIdx);
                String propValue = propValsColsCur.getString(propValIdx);
                StringBuffer sbpropValCol = new StringBuffer(tgtGuid);
                sbpropValCol.append(propName);
                String strpropValCol = sbpropValCol.toString();
                propVals.put(strpropValCol,propValue);
            }

            // --------+ Process Groups Contain Member Type +---------+
            HashMap memberMap = new HashMap();
            // Member types are read only for cases 5 and 7, the same cases that later fill the
            // GROUP_MEMBER_TYPE slots and show the member types column.
            if ((caseNumber == 5) ||
                (caseNumber == 7)) {
               try {
                  memberTypeCur = (ResultSet)stmt.getCursor(17);
                  int mTargetNameIdx = memberTypeCur.findColumn("target_name");
                  int mTargetTypeIdx = memberTypeCur.findColumn("target_type");
                  int memberTypeIdx = memberTypeCur.findColumn("member_type");
                  int memberTypeDispIdx = memberTypeCur.findColumn("member_type_display");
                  int memberTypeCountIdx = memberTypeCur.findColumn("member_type_count");

                  String tName = null;
                  String tType = null;
                  String mType = null;
                  String mTypeDisplay = null;
                  int mTypeCount = 0;
                  ArrayList memberList = null;
                  while (memberTypeCur != null && memberTypeCur.next()) {
                      tName = memberTypeCur.getString(mTargetNameIdx);
                      tType = memberTypeCur.getString(mTargetTypeIdx);
                      mType = memberTypeCur.getString(memberTypeIdx);
                      mTypeDisplay = memberTypeCur.getString(memberTypeDispIdx);
                      // A missing member type display name falls back to the internal type name.
                      if (mTypeDisplay == null || "".equals(mTypeDisplay)) {
                        mTypeDisplay = mType;
                      }
                      mTypeCount = memberTypeCur.getInt(memberTypeCountIdx);
                      // The first row for a group creates its list; later rows for the same group
                      // append to it.
                      memberList = (ArrayList)memberMap.get(tName + "|" + tType);
                      if (memberList == null) {
                        memberList = new ArrayList();
                        TargetType memberType = new TargetType();
                        memberType.setType(mType);
                        memberType.setTypeDisplayName(mTypeDisplay);
                        memberType.setTargetCount(mTypeCount);
                        memberList.add(memberType);
                        memberMap.put(tName + "|" + tType, memberList);
                      } else {
                        TargetType memberType = new TargetType();
                        memberType.setType(mType);
                        memberType.setTypeDisplayName(mTypeDisplay);
                        memberType.setTargetCount(mTypeCount);
                        memberList.add(memberType);
                      }
                  }
               } catch (SQLException sqle) {
                  // member types are optional; the groups are listed without them
               }
            }

            // Cases 1, 4, 5 and 7 skip this block and use the simpler branch at the end. Among the
            // rest, case 2 (and any value not listed) reads metrics and RAC data, while cases 3
            // and 6 read system, test and beacon summaries.
            if ((caseNumber != 1) &&
                (caseNumber != 4) &&
                (caseNumber != 5) &&
                (caseNumber != 7)) {
              if ((caseNumber != 6) &&
                  (caseNumber != 3)) {
               // Retrieve metric severities
               metricSevsCur = (ResultSet)stmt.getCursor(13);
               while (metricSevsCur != null && metricSevsCur.next()) {
                   String tgtGUID  = metricSevsCur.getString("target_guid");
                   String metGUID  = metricSevsCur.getString("metric_guid");
                   int curSev         = metricSevsCur.getInt("severity_code");
                   StringBuffer sbmetSev = new StringBuffer( tgtGUID);
                   sbmetSev.append( metGUID);
                   String     strMetSev = sbmetSev.toString();
                   metricSevs.put(strMetSev,new Integer(curSev));
               }

               // Metric values cursor (position 14). Rows with a null value are skipped, so a
               // missing key later means there is no value to show.
               metricValsCur = (ResultSet)stmt.getCursor(14);
               StringBuffer sbMetVal = new StringBuffer();
               String    strMetval = null;

               while (metricValsCur != null && metricValsCur.next()) {
                   String tgtGUID  = metricValsCur.getString("target_guid");
                   String metGUID  = metricValsCur.getString("metric_guid");
                   String curValue    = metricValsCur.getString("value");
                   if (curValue==null) {
                       continue;
                   }
                   sbMetVal = new StringBuffer(tgtGUID);
                   sbMetVal.append( metGUID);
                   strMetval = sbMetVal.toString();
                   metricValues.put(strMetval,curValue);
               }
               // For the Databases folder in case 2 a separate query counts, per RAC database, its
               // member oracle_database instances with current_status 1 and all member instances
               // with an availability row. setupDisplayData uses the two counts to show partial
               // availability.
               if (caseNumber==2 && ctxType.equals("Databases")) {
                   // issue RAC specific query
                   String racInstAvailSQL = "SELECT composite_target_guid" +
                     ", SUM(decode(current_status, 1, 1, 0)) upcount" +
                     ", count(*) totalcount" +
                     " FROM mgmt_current_availability a, mgmt_target_memberships m" +
                     " WHERE a.target_guid = m.member_target_guid AND m.composite_target_type = 'rac_database'" +
                     " AND m.member_target_type = 'oracle_database'" +
                     " GROUP BY composite_target_guid";
                   racStmt = conn.prepareStatement(racInstAvailSQL);
                   if (m_log.isDebugEnabled()) {
                       m_log.debug("Rac instances availability: " +
                         racInstAvailSQL);
                   }
                   racDBAvailSumCur = racStmt.executeQuery();
                   if (racDBAvailSumCur != null) {
                       int racDbGuidIdx = racDBAvailSumCur.findColumn("composite_target_guid");
                       int upInstCountIdx = racDBAvailSumCur.findColumn("upcount");
                       int totalInstCountIdx = racDBAvailSumCur.findColumn("totalcount");
                       while (racDBAvailSumCur.next()) {
                           String racDbGuid = racDBAvailSumCur.getString(racDbGuidIdx);
                           int upInstCount = racDBAvailSumCur.getInt(upInstCountIdx);
                           int totalInstCount = racDBAvailSumCur.getInt(totalInstCountIdx);
                           // Both counts are stored per RAC GUID; setupDisplayData shows the
                           // summary only when the up count is lower than the total.
                           racDBAvailSum.put(racDbGuid + ".totalcount", new Integer(totalInstCount));
                           racDBAvailSum.put(racDbGuid + ".upcount", new Integer(upInstCount));
                       }
                   }
               }

                DictionaryData oneRow = null;
                // Targets cursor (position 15), one row per target.
                targetsCur = (ResultSet)stmt.getCursor(15);
                targetGUIDIdx = targetsCur.findColumn("target_guid");
                // Stays -1 unless the case 2 lookup below finds the data_guard_status column,
                // which keeps the data guard step off for other cases.
                int dataGuardStatusIdx   = -1;

                int hasMemberStatusIdx =-1;
                if (caseNumber == 3) {
                   hasMemberStatusIdx = targetsCur.findColumn("has_member_status");
                }

                String str = null;
                String strpropVal = null;
                String strVal = null;
                String strMet = null;
                StringBuffer sbVal = new StringBuffer();
                StringBuffer sbMet = new StringBuffer();
                StringBuffer sbpropVal = new StringBuffer();
                StringBuffer sbpropName = new StringBuffer();
                StringBuffer sbtargetKey = new StringBuffer();
                // numRecords is incremented before the check, so reading stops on the row after
                // maxRows and numRecords ends at maxRows + 1, which sets _exceededMaxNumRows.
                // Example: maxRows 500 and 600 rows stop at numRecords 501.
                while (targetsCur.next()) {
                    numRecords ++;
                    if (numRecords > maxRows) {
                        break;
                    }
                    oneRow = new DictionaryData();
                    String targetName = targetsCur.getString("target_name");
                    String targetType = targetsCur.getString("target_type");
                    String displayName = targetsCur.getString("display_name");
                    String typeDisplayName = targetsCur.getString("type_display_name");
                    // A missing type display name falls back to the internal type name.
                    if (typeDisplayName == null) {
                        typeDisplayName = targetType;
                    }
                    String targetGUID = targetsCur.getString("target_guid");
                    // Raw name, type, display names and GUID are kept under the *_DATA_ATTR keys,
                    // and the display names also under the column keys used for sorting.
                    oneRow.put(TARGET_NAME_DATA_ATTR,targetName);
                    oneRow.put(TARGET_TYPE_DATA_ATTR,targetType);
                    oneRow.put(TARGET_NAME_DISP_DATA_ATTR,displayName);
                    oneRow.put(TARGET_TYPE_DISP_DATA_ATTR,typeDisplayName);
                    oneRow.put(TARGET_GUID_DATA_ATTR,targetGUID);

                    oneRow.put(TARGET_COLUMN,displayName);
                    oneRow.put(TYPE_COLUMN,typeDisplayName);
                    // Counts are stored as strings and parsed back with Integer.parseInt in
                    // setupDisplayData.
                    int currentStatus = targetsCur.getInt("cur_status");
                    int warning = targetsCur.getInt("warning_count");
                    int critical = targetsCur.getInt("critical_count");
                    oneRow.put("currentStatusCode",String.valueOf(currentStatus));
                    oneRow.put("warningCountName",String.valueOf(warning));
                    oneRow.put("criticalCountName",String.valueOf(critical));

                    // Show the type column for rac, sql server and db2 databases - set only once
                    if (caseNumber == 2) {
                         if (!showTypeColumn &&
                             (targetType.equals("rac_database") || "microsoft_sqlserver_database".equals(targetType) ||
                              "ibm_db2_database".equals(targetType))) {
                            showTypeColumn = true;
                         }

                         // The policy violations column turns on as soon as one row is not of type
                         // oracle_ias.
                         if (!showPolicyViolationsColumn &&
                             !targetType.equals("oracle_ias")) {
                            showPolicyViolationsColumn = true;
                         }
                    }

                    int policyInformation = 0;
                    int policyWarning = 0;
                    int policyCritical = 0;
                    int complianceScore = 0;

                    // The policy counts, compliance score and data guard column are read by name.
                    // If any is missing, the exception is swallowed and the values not yet read
                    // stay 0.
                    if (caseNumber == 2)
                    {
                        try {
                           policyInformation = targetsCur.getInt("policy_information_count");
                           policyWarning = targetsCur.getInt("policy_warning_count");
                           policyCritical = targetsCur.getInt("policy_critical_count");
                           complianceScore = targetsCur.getInt("target_compliance_score");
                           dataGuardStatusIdx = targetsCur.findColumn("data_guard_status");
                        } catch (Exception exc) {
                           // the policy and data guard columns are optional
                        }
                    }
                    oneRow.put("policyInformationCountName",String.valueOf(policyInformation));
                    oneRow.put("policyWarningCountName",String.valueOf(policyWarning));
                    oneRow.put("policyCriticalCountName",String.valueOf(policyCritical));
                    oneRow.put("policyComplianceScore",String.valueOf(complianceScore));

                    // show data guard status if it exists
                    String dataGuardStatus = null;
                    // A non-blank data guard status turns the type column on, since getUINode
                    // shows the status under the type label in case 2.
                    if (caseNumber == 2 && dataGuardStatusIdx >= 0) {
                       dataGuardStatus = targetsCur.getString(dataGuardStatusIdx);
                       if (dataGuardStatus != null && !dataGuardStatus.trim().equals("")) {
                           showTypeColumn = true;

                           Locale locale = NLSUtil.getClientLocale(request);
                           oneRow.put(DG_STATUS_DATA_ATTR, getLocalizedDataGuardStatus(dataGuardStatus, locale));
                       }
                       else {
                           dataGuardStatus = null;
                       }
                    }
                    int hasMemberStatus = 0;
                    if (caseNumber == 3) {
                         hasMemberStatus = targetsCur.getInt(hasMemberStatusIdx);
                    }
                    oneRow.put(HAS_MEM_STATUS_DATA_ATTR,String.valueOf(hasMemberStatus));
                    // Metric values and severities are attached only for targets whose status is
                    // 1; setupDisplayData also reads them only in that case.
                    if (currentStatus == 1) {
                        // Now loop through the user prefs metrics, and create values here
                       Iterator metricKeys = colMapping.keySet().iterator();
                       while (metricKeys.hasNext()) {
                             String metricKey = (String)metricKeys.next(); // get metric guid
                             sbtargetKey = new StringBuffer(targetGUID);
                             sbtargetKey.append(metricKey);
                             String targetKey = sbtargetKey.toString(); // target guid followed by metric guid
                             String metShortName = (String)colMapping.get(metricKey);

                             // Look up this metric for the given target
                             String value = (String)metricValues.get(targetKey);
                             // The value is stored under "<shortName>currentValue", the key the
                             // metric column's link text binds to.
                             if (value != null) {
                                 sbVal = new StringBuffer(metShortName);
                                 sbVal.append("currentValue");
                                 strVal = sbVal.toString();
                                 oneRow.put(strVal, value);
                             }

                             // Look up the severity of this metric for the given target
                             Integer severity = (Integer)metricSevs.get(targetKey);
                             // Severity 0 is not stored, so setupDisplayData shows no severity
                             // icon for it.
                             if (severity != null && severity.intValue() != 0) {
                                 sbMet = new StringBuffer(metShortName);
                                 sbMet.append("severity");
                                 strMet = sbMet.toString();
                                 oneRow.put(strMet, String.valueOf(severity));
                             }
                       } // end while metricKeys has more elements
                    } // end (current status == UP)

                     // Only properties with a value for this target are stored in this branch.
                     Iterator propKeys = propMap.keySet().iterator();
                     while (propKeys.hasNext()) {
                          String propName = (String)propKeys.next();
                          sbpropName = new StringBuffer(targetGUID);
                          sbpropName.append(propName);
                          str = sbpropName.toString();
                          String propVal = (String)propVals.get(str);
                          if (propVal != null) {
                             sbpropVal = new StringBuffer(PROP_PREFX);
                             sbpropVal.append(propName);
                             strpropVal = sbpropVal.toString();
                             oneRow.put(strpropVal, propVal);
                          }
                    }
                    actualDataList.addItem(oneRow);
                } // end: while (rows exist in targetcur)
              } else {
               // Cases 3 and 6 always show the type and policy violation columns; case 3 hides the
               // type column again after the loop.
               showTypeColumn = true;
               showPolicyViolationsColumn = true;

               targetsCur = (ResultSet)stmt.getCursor(15);
               targetGUIDIdx = targetsCur.findColumn("target_guid");
               int targetNameIdx = targetsCur.findColumn("target_name");
               int targetTypeIdx = targetsCur.findColumn("target_type");
               int displayNameIdx = targetsCur.findColumn("display_name");
               int typeDisplayNameIdx = targetsCur.findColumn("type_display_name");
               int currentStatusIdx   = targetsCur.findColumn("cur_status");
               int perf_warningIdx = -1;
               int perf_criticalIdx = -1;
               int usage_warningIdx = -1;
               int usage_criticalIdx = -1;
               int policyInformationIdx = -1;
               int policyWarningIdx = -1;
               int policyCriticalIdx = -1;
               int systemTargetNameIdx = -1;
               int systemTargetTypeIdx = -1;
               int systemKeyWarningIdx = -1;
               int systemKeyCriticalIdx = -1;
               int systemKeyUpIdx = -1;
               int systemKeyDownIdx = -1;
               // All these columns must exist in the cursor for cases 3 and 6; findColumn throws
               // SQLException otherwise, ending getActualData.
               perf_warningIdx = targetsCur.findColumn("perf_warning_count");
               perf_criticalIdx = targetsCur.findColumn("perf_critical_count");
               usage_warningIdx = targetsCur.findColumn("usage_warning_count");
               usage_criticalIdx = targetsCur.findColumn("usage_critical_count");
               policyInformationIdx = targetsCur.findColumn("policy_information_count");
               policyWarningIdx = targetsCur.findColumn("policy_warning_count");
               policyCriticalIdx = targetsCur.findColumn("policy_critical_count");
               systemTargetNameIdx = targetsCur.findColumn("system_target_name");
               systemTargetTypeIdx = targetsCur.findColumn("system_target_type");
               systemKeyWarningIdx = targetsCur.findColumn("sys_warning_count");
               systemKeyCriticalIdx = targetsCur.findColumn("sys_critical_count");
               systemKeyUpIdx = targetsCur.findColumn("sys_up_count");
               systemKeyDownIdx = targetsCur.findColumn("sys_down_count");
               int hasMemberStatusIdx = -1;

               int perfWarning = 0;
               int perfCritical = 0;
               int usageWarning = 0;
               int usageCritical = 0;
               int policyInformation = 0;
               int policyWarning = 0;
               int policyCritical = 0;
               int currentStatus = 0;
               int hasMemberStatus = 0;
               int systemWarning = 0;
               int systemCritical = 0;
               int systemUp = -1;
               int systemDown = 0;
               int systemErr = -1;
               int systemAgDown = -1;
               int systemUnreachable = -1;
               int systemBlackout = -1;
               int systemUnknown = -1;

               DictionaryData oneRow = null;

               HashMap temp = new HashMap();

               // Here the count is incremented only after next() succeeds. With more than maxRows
               // rows numRecords reaches maxRows + 1 and the loop stops; with exactly maxRows rows
               // it ends at maxRows and nothing is flagged.
               while (targetsCur.next() && ++numRecords <= maxRows) {
                    String targetGUID      = targetsCur.getString(targetGUIDIdx);
                    String targetName      = targetsCur.getString(targetNameIdx);
                    String targetType      = targetsCur.getString(targetTypeIdx);
                    String displayName     = targetsCur.getString(displayNameIdx);
                    String typeDisplayName = targetsCur.getString(typeDisplayNameIdx);
                    if (typeDisplayName == null) {
                       typeDisplayName = targetType;
                    }
                    perfWarning = targetsCur.getInt(perf_warningIdx);
                    perfCritical = targetsCur.getInt(perf_criticalIdx);
                    usageWarning = targetsCur.getInt(usage_warningIdx);
                    usageCritical = targetsCur.getInt(usage_criticalIdx);
                    policyInformation = targetsCur.getInt(policyInformationIdx);
                    policyWarning = targetsCur.getInt(policyWarningIdx);
                    policyCritical = targetsCur.getInt(policyCriticalIdx);
                    String systemTargetName = targetsCur.getString(systemTargetNameIdx);
                    String systemTargetType = targetsCur.getString(systemTargetTypeIdx);
                    // A missing system is stored as an empty name and type; setupDisplayData
                    // treats an empty name as "no system".
                    if (systemTargetName == null) {
                       systemTargetName = "";
                    }
                    if (systemTargetType == null) {
                       systemTargetType = "";
                    }
                    // The remaining status counts are read by column name on each row.
                    systemUp = targetsCur.getInt(targetsCur.findColumn("sys_up_count"));
                    systemDown = targetsCur.getInt(systemKeyDownIdx);
                    systemErr = targetsCur.getInt(targetsCur.findColumn("sys_error_count"));
                    systemAgDown = targetsCur.getInt(targetsCur.findColumn("sys_agent_down_count"));
                    systemUnreachable = targetsCur.getInt(targetsCur.findColumn("sys_unreachable_count"));
                    systemBlackout = targetsCur.getInt(targetsCur.findColumn("sys_blackout_count"));
                    systemUnknown = targetsCur.getInt(targetsCur.findColumn("sys_unknown_count"));
                    systemWarning = targetsCur.getInt(systemKeyWarningIdx);
                    systemCritical = targetsCur.getInt(systemKeyCriticalIdx);

                    hasMemberStatus = 0;

                    oneRow = new DictionaryData();
                    oneRow.put(TARGET_NAME_DATA_ATTR,targetName);
                    oneRow.put(TARGET_TYPE_DATA_ATTR,targetType);
                    oneRow.put(TARGET_NAME_DISP_DATA_ATTR,displayName);
                    oneRow.put(TARGET_TYPE_DISP_DATA_ATTR,typeDisplayName);

                    oneRow.put(TARGET_COLUMN,displayName);
                    oneRow.put(TYPE_COLUMN,typeDisplayName);
                    currentStatus = targetsCur.getInt(currentStatusIdx);
                    oneRow.put("currentStatusCode",currentStatus+"");
                    oneRow.put(HAS_MEM_STATUS_DATA_ATTR, hasMemberStatus+"");
                    oneRow.put("perfWarningCountNameKey",perfWarning+"");
                    oneRow.put("perfCriticalCountNameKey",perfCritical+"");
                    oneRow.put("usageWarningCountNameKey",usageWarning+"");
                    oneRow.put("usageCriticalCountNameKey",usageCritical+"");
                    oneRow.put("policyInformationCountName",policyInformation+"");
                    oneRow.put("policyWarningCountName",policyWarning+"");
                    oneRow.put("policyCriticalCountName",policyCritical+"");
                    oneRow.put("systemNameKey",systemTargetName);
                    oneRow.put("systemTypeKey",systemTargetType);
                    oneRow.put("systemWarningNameKey",systemWarning+"");
                    oneRow.put("systemCriticalNameKey",systemCritical+"");
                    oneRow.put("systemUpNameKey",systemUp+"");
                    oneRow.put("systemDownNameKey",systemDown+"");
                    oneRow.put("systemErrNameKey",systemErr+"");
                    oneRow.put("systemAgDownNameKey",systemAgDown+"");
                    oneRow.put("systemUnreachableNameKey",systemUnreachable+"");
                    oneRow.put("systemBlackoutNameKey",systemBlackout+"");
                    oneRow.put("systemUnknownNameKey",systemUnknown+"");
                    // Icon paths for status codes 0 to 6 are stored per row; the display rows
                    // built by setupDisplayData take their icon paths from that method instead.
                    oneRow.put("systemDownImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(0));
                    oneRow.put("systemUpImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(1));
                    oneRow.put("systemErrImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(2));
                    oneRow.put("systemAgDownImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(3));
                    oneRow.put("systemUnreachableImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(4));
                    oneRow.put("systemBlackoutImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(5));
                    oneRow.put("systemUnknownImageKey",EMServletUtil.getConsoleServletPath(servletContext) + "/" + MetricUtil.getAvailShortIconSource(6));
                    oneRow.put("noSystemData", "");
                    oneRow.put("noData", "");

                    Iterator propKeys = propMap.keySet().iterator();
                    while (propKeys.hasNext()) {
                          String propName = (String)propKeys.next();
                          // Missing properties are stored as empty strings in this branch, so
                          // every row carries every property key.
                          String propVal = (String)propVals.get(targetGUID+propName);
                          if (propVal == null) {
                              oneRow.put(PROP_PREFX+propName,"");
                          } else {
                              oneRow.put(PROP_PREFX+propName,propVal);
                          }
                    }
                    // temp maps target GUID to its row so the test and beacon summaries can be
                    // merged into the rows afterwards.
                    temp.put(targetGUID, oneRow);
                    actualDataList.addItem(oneRow);
              } // Close while next.

              if (caseNumber == 3)
                 showTypeColumn = false;

              // Read test and beacon summaries
              String STATUS_SQL = "begin emd_mntr.get_bcn_test_cur_summary(?,?,?); end;";
              OracleCallableStatement tests = null;
              ResultSet testRes = null;
              ResultSet bcnRes = null;
              try {
                tests = (OracleCallableStatement)conn.prepareCall(STATUS_SQL);
                int idx = 1;
                if (caseNumber == 3) {
                    tests.setString(idx++,"website");
                } else {
                    tests.setString(idx++,null);
                }
                tests.registerOutParameter(idx++, OracleTypes.CURSOR);
                tests.registerOutParameter(idx++, OracleTypes.CURSOR);
                tests.execute();
                // Get results
                idx--;
                bcnRes = (ResultSet)tests.getCursor(idx);
                idx--;
                testRes = (ResultSet)tests.getCursor(idx);
                int tgtGuidIdx = testRes.findColumn("target_guid");
                int warningCountIdx = testRes.findColumn("warning_count");
                int criticalCountIdx = testRes.findColumn("critical_count");
                int upCountIdx = testRes.findColumn("up_count");
                int downCountIdx = testRes.findColumn("down_count");
                int unknownCountIdx = testRes.findColumn("unknown_count");

                while (testRes!=null && testRes.next()) {
                    String tgtGuid          = testRes.getString(tgtGuidIdx);
                    int warningCount     = testRes.getInt(warningCountIdx);
                    int criticalCount     = testRes.getInt(criticalCountIdx);
                    int upCount         = testRes.getInt(upCountIdx);
                    int downCount         = testRes.getInt(downCountIdx);
                    int unknownCount    = testRes.getInt(unknownCountIdx);
                    // Summaries for targets not in the list, including rows cut off by maxRows,
                    // are skipped.
                    oneRow = (DictionaryData)temp.get(tgtGuid);
                    if (oneRow==null) {
                        continue;
                    }
                    oneRow.put("testWarningNameKey",warningCount+"");
                    oneRow.put("testCriticalNameKey",criticalCount+"");
                    oneRow.put("testUpCountKey",upCount+"");
                    oneRow.put("testDownCountKey",downCount+"");
                    oneRow.put("testUnknownCountKey",unknownCount+"");
                }
                // Here do the beacons, if present
                tgtGuidIdx = bcnRes.findColumn("target_guid");
                int beaconCountIdx = bcnRes.findColumn("beacon_count");
                while (bcnRes!=null && bcnRes.next()) {
                    String tgtGuid          = bcnRes.getString(tgtGuidIdx);
                    int bcnCount     = bcnRes.getInt(beaconCountIdx);
                    oneRow = (DictionaryData)temp.get(tgtGuid);
                    if (oneRow==null) {
                        continue;
                    }
                    oneRow.put("monitoringBcnsCountKey",bcnCount+"");
                }
              } finally {
                // This finally closes only the test call and its cursors; the outer finally closes
                // the main statement and connection.
                JDBCUtil.close(bcnRes);
                JDBCUtil.close(tests,testRes);
              }
            }
        } else {
           // Cases 1, 4, 5 and 7: the type column shows except in case 5, and the policy violation
           // column shows except in case 1.
           if (caseNumber != 5) {
              showTypeColumn = true;
           }

           if (caseNumber != 1) {
              showPolicyViolationsColumn = true;
           }

           targetsCur = (ResultSet)stmt.getCursor(15);

           targetGUIDIdx = targetsCur.findColumn("target_guid");
           int targetNameIdx = targetsCur.findColumn("target_name");
           int targetTypeIdx = targetsCur.findColumn("target_type");
           int displayNameIdx = targetsCur.findColumn("display_name");
           int typeDisplayNameIdx = targetsCur.findColumn("type_display_name");
           int currentStatusIdx   = targetsCur.findColumn("cur_status");

           int warningIdx = -1;
           int criticalIdx = -1;
           int policyInformationIdx = -1;
           int policyWarningIdx = -1;
           int policyCriticalIdx = -1;
           // Alert and policy counts exist in the cursor only for cases 4, 5 and 7; other cases
           // store zeros.
           if (caseNumber == 4 || caseNumber == 5 || caseNumber == 7) {
              warningIdx = targetsCur.findColumn("warning_count");
              criticalIdx = targetsCur.findColumn("critical_count");
              policyInformationIdx = targetsCur.findColumn("policy_information_count");
              policyWarningIdx = targetsCur.findColumn("policy_warning_count");
              policyCriticalIdx = targetsCur.findColumn("policy_critical_count");
           }

           int hasMemberStatusIdx = -1;
           // The member status column has a different name per case: member_based_avail for case 1
           // and has_member_status for cases 5 and 7.
           if (caseNumber == 1) {
              hasMemberStatusIdx = targetsCur.findColumn("member_based_avail");
           } else if (caseNumber == 5 || caseNumber == 7) {
              hasMemberStatusIdx = targetsCur.findColumn("has_member_status");
           }

           int warning = 0;
           int critical = 0;
           int policyInformation = 0;
           int policyWarning = 0;
           int policyCritical = 0;
           int currentStatus = 0;
           int hasMemberStatus = 0;

           DictionaryData oneRow = null;
           // Same row-limit rule as the branch above: more than maxRows rows leaves numRecords at
           // maxRows + 1.
           while (targetsCur.next() && ++numRecords <= maxRows) {
               String targetName      = targetsCur.getString(targetNameIdx);
               String targetType      = targetsCur.getString(targetTypeIdx);
               String targetGUID      = targetsCur.getString(targetGUIDIdx);
               String displayName     = targetsCur.getString(displayNameIdx);
               String typeDisplayName = targetsCur.getString(typeDisplayNameIdx);
               if (typeDisplayName == null) {
                  typeDisplayName = targetType;
               }

               if ((caseNumber != 4) &&
                   (caseNumber != 5) &&
                   (caseNumber != 7))
               {
                  warning = 0;
                  critical = 0;
                  policyInformation = 0;
                  policyWarning = 0;
                  policyCritical = 0;
               } else {
                  warning = targetsCur.getInt(warningIdx);
                  critical = targetsCur.getInt(criticalIdx);
                  policyInformation = targetsCur.getInt(policyInformationIdx);
                  policyWarning = targetsCur.getInt(policyWarningIdx);
                  policyCritical = targetsCur.getInt(policyCriticalIdx);
               }

               if ((caseNumber != 1) &&
                   (caseNumber != 5) &&
                   (caseNumber != 7)) {
                  hasMemberStatus = 0;
               } else {
                  hasMemberStatus = targetsCur.getInt(hasMemberStatusIdx);
                  // redundancy groups have no member status of their own
                  if (caseNumber == 5) {
                     // Case 5 replaces the cursor value: redundancy group types get 0 and every
                     // other type gets 1.
                     boolean isRedundancyGrp = oracle.sysman.emSDK.util.tgt.TargetUtil.isRedundancyGroup(request, targetType);
                     if (isRedundancyGrp) {
                        hasMemberStatus = 0;
                     } else {
                        hasMemberStatus = 1;
                     }
                  }
               }

               oneRow = new DictionaryData();
               oneRow.put(TARGET_NAME_DATA_ATTR,targetName);
               oneRow.put(TARGET_TYPE_DATA_ATTR,targetType);
               oneRow.put(TARGET_NAME_DISP_DATA_ATTR,displayName);
               oneRow.put(TARGET_TYPE_DISP_DATA_ATTR,typeDisplayName);
               oneRow.put(TARGET_COLUMN,displayName);
               oneRow.put(TYPE_COLUMN,typeDisplayName);
               currentStatus = targetsCur.getInt(currentStatusIdx);
               oneRow.put("currentStatusCode",currentStatus+"");
               oneRow.put(HAS_MEM_STATUS_DATA_ATTR, hasMemberStatus+"");
               oneRow.put("warningCountName",warning+"");
               oneRow.put("criticalCountName",critical+"");
               oneRow.put("policyInformationCountName",policyInformation+"");
               oneRow.put("policyWarningCountName",policyWarning+"");

               oneRow.put("policyCriticalCountName",policyCritical+"");

               // at most three member types per group; a fourth slot shows "more"
               if ((caseNumber == 5) ||
                   (caseNumber == 7))
               {
                  // Members are looked up by the same "name|type" key used when reading the member
                  // type cursor.
                  ArrayList member = (ArrayList)memberMap.get(targetName + "|" + targetType);
                  if (member == null)
                  {
                     // Groups without member rows get empty slots, which hide all three rows of
                     // the member types column.
                     for (int i=0; i<3; i++)
                     {
                        oneRow.put("GROUP_MEMBER_TYPE"+i,"");
                        oneRow.put("GROUP_MEMBER_TYPE_COUNT"+i,"");
                     }
                  } else {
                     // Up to three slots are filled with the display label, the internal type
                     // under GROUP_MEMBER_TYPE_INT and the count as text.
                     for (int i=0; i<member.size() && i<3; i++)
                     {
                        TargetType memberTarget = (TargetType)member.get(i);
                        oneRow.put("GROUP_MEMBER_TYPE"+i,memberTarget.getTypeDisplayName());
                        oneRow.put("GROUP_MEMBER_TYPE_INT"+i,memberTarget.getType());
                        oneRow.put("GROUP_MEMBER_TYPE_COUNT"+i,memberTarget.getTargetCount()+"");
                     }

                     // With more than three member types, the third slot is overwritten with the
                     // localized "MORE" label and an empty count, so only two types are named. The
                     // GROUP_MEMBER_TYPE_INT2 entry is kept.
                     if (member.size()<=3)
                     {
                        // With fewer than three member types the remaining slots are blanked.
                        // Example: two types leave slot 2 with an empty label and count.
                        for (int i=member.size(); i<3; i++)
                        {
                           oneRow.put("GROUP_MEMBER_TYPE"+i,"");
                           oneRow.put("GROUP_MEMBER_TYPE_COUNT"+i,"");
                        }
                     }else
                     {
                        ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
                        oneRow.put(GROUP_MEMBER_TYPE2, rb.getString("MORE"));
                        oneRow.put(GROUP_MEMBER_TYPE_COUNT2, "");
                     }
                  }
               }


               Iterator propKeys = propMap.keySet().iterator();
               while (propKeys.hasNext()) {
                  String propName = (String)propKeys.next();
                  String propVal = (String)propVals.get(targetGUID+propName);
                  if (propVal == null) {
                 oneRow.put(PROP_PREFX+propName,"");
                  } else {
                 oneRow.put(PROP_PREFX+propName,propVal);
                  }
               }
               actualDataList.addItem(oneRow);
          } // Close while for loop for target cursor
        } // Close else for basic/composite/containment


      } finally {
          // Every cursor and statement is closed whether the call succeeded or threw; a thrown
          // SQLException still reaches getTargets afterwards.
          JDBCUtil.close(userPrefColCur);
          JDBCUtil.close(metricSevsCur);
          JDBCUtil.close(metricValsCur);
          JDBCUtil.close(racStmt, racDBAvailSumCur);
          JDBCUtil.close(targetsCur);
          JDBCUtil.close(propValsColsCur);
          JDBCUtil.close(memberTypeCur);
         JDBCUtil.close(conn, stmt);
      }

      // The type column goes last for case 1 and second, right after the target name, in every
      // other case.
      if (showTypeColumn) {
         colInfo = new ColumnInfo("GEN_typeName",null,new TargetTypeComparator(),true);
         if (caseNumber==1) {
             colHeadersList.add(colInfo);
         } else {
             colHeadersList.add(1,colInfo);
         }
      }

      TargetListData ctr = new TargetListData();
      // _type carries the case number to every later step: setupColumns, setupDisplayData,
      // getCounts, getUINode and the add button.
      ctr._type           = caseNumber;
      ctr._actualData     = actualDataList;
      ctr._actualColumnNames = newColNames;
      ctr._actualColumnNames = newColNames;
      ctr._showTypeColumn = showTypeColumn;
      ctr._showPolicyViolationsColumn = showPolicyViolationsColumn;
      // True only when the loops stopped at maxRows + 1, as described above.
      ctr._exceededMaxNumRows = (numRecords > maxRows);
      // _propMap is null when no property columns were chosen; later code checks for null before
      // iterating it.
      ctr._propMap = ((propMap.size() == 0) ? null : propMap);
      ctr._actualColumnNamesMapping    = colNamesMapping;
      ctr._actualMetricShortNameMapping = colMapping;
      ctr._actualMetricMapping = metricMapping;
      ctr._actualRacAvailSummary = racDBAvailSum;
      ctr._genColMap = genColMap;
      ctr._colHeadersList = colHeadersList;
      return ctr;
   }

  /**
   * Fills each ColumnInfo label by its prefix: GEN_ columns from ReorderSummaryMetricsData, MET_
   * columns from the metric short name and NLS id, PROP_ columns from the stored display name and
   * NLS id. It then installs the array on the list. It runs on every render, so labels follow the
   * current request's locale even for cached data.
   */
  private static void setupColumns (
        BajaContext bajaContext,
        Page page,
        TargetListData ctr
  )
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

    String ctxType = page.getProperty("ctxType");
    String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);

    NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    // ctr._type tells which kind of list this page shows
    int caseNumber = ctr._type;
    Vector newColNames = ctr._actualColumnNames;
    if(newColNames == null)
      newColNames = new Vector();

    HashMap colNamesMapping = ctr._actualColumnNamesMapping;
    ColumnInfo[] columnInfoArray = null;

    String tType = null;
    // The folder's first registered type is passed to the label lookups only in case 2; every
    // other case passes null.
    if( caseNumber == 2)
      tType = targetTypes[0];

    List colHeadersList  = ctr._colHeadersList;

    for(int i=0; i<colHeadersList.size() ; i++)
    {
      ColumnInfo colInfo = (ColumnInfo) colHeadersList.get(i);
      if( colInfo.name.startsWith(GEN_PREFX))
      {
        // The generic id is the name without the GEN_ prefix, which is the id the generic label
        // lookup expects.
        String colName =  colInfo.name.substring((new String(GEN_PREFX)).length());
        // the availability column is labelled as status
         if(colName.equalsIgnoreCase(AVAIL_COLUMN)) colName=STATUS_COLUMN;
        colInfo.label = ReorderSummaryMetricsData.getGenericColDisp(colName, request);
      }
      if( colInfo.name.startsWith(MET_PREFX))
      {
        String metShortName =  colInfo.name.substring((new String(MET_PREFX)).length());
        // The NLS id may be null when the preference row had none.
        String metShortNLSId = (String) colNamesMapping.get(metShortName);
        colInfo.label = TargetMetricUtil.getLocalizedLabel(request, tType, metShortName, metShortNLSId);
      }
      if(colInfo.name.startsWith(PROP_PREFX))
      {
        String propName = colInfo.name.substring((new String(PROP_PREFX)).length());
        String[] propDisp = (String[])ctr._propMap.get(propName);
        // A missing display name falls back to the property id; the fallback is written into
        // _propMap and therefore stays in the cached data.
        if(propDisp[1] == null)
          propDisp[1] = propName ;
        if( tType != null)
        {
          colInfo.label = TargetMetricUtil.getLocalizedLabel(request, tType, propDisp[1],propDisp[0]);
        }
        else
        {
          colInfo.label = TargetMetricUtil.getLocalizedLabel(request, tType, propDisp[1],propDisp[0]);
        }

      }
    }

    // The array order equals _colHeadersList order, which getUINode uses to match headers to
    // columns.
    columnInfoArray = (ColumnInfo []) colHeadersList.toArray(
                            new ColumnInfo[colHeadersList.size()]);
    // Set up new column information
    setColumnInfo(ctr, columnInfoArray);
  }

  /**
   * Sorts the full list, or the display list when no full list exists. After a fresh fetch it only
   * records an ascending sort state on column 0 and returns with _sorted still false, so the next
   * render that reuses the cached list performs the actual sort.
   */
  private static void sortData (
        BajaContext bajaContext,
        Page page,
        TargetListData ctr,
        boolean dataRefresh
  )
  {
    GenDataObjectList listToSort = ctr._actualData;

    boolean hasActualData = true;

    if (ctr._actualData == null)
    {
        hasActualData = false;
        listToSort = ctr._data;
    }

    if (dataRefresh)
    {
      // Reset to the default sort state on the first column
      listToSort.setSortState(
            0, true);
      return;
    }

    if (ctr._sorted)
      return;

    // value is the column index and state the direction label, both stored on the page by doSort.
    String sortValue = page.getProperty("value");
    String sortState = page.getProperty("state");

      // Order rows based on the column id specified as property in the
      // Page object, if one was given.

      if (sortValue != null)
      {
        // A sort value that is not a number gives column index -1.
        int columnIndex = getSortColumn(sortValue);

        // type names need their localized display values before sorting
        if(hasActualData)
        {
              // Sorting on the type column first writes localized type labels into the rows so the
              // order follows the labels the user sees.
              String colName = listToSort.getColumnName(columnIndex);
              if(colName != null)
              {
                  if( TYPE_COLUMN.equals(colName))
                    setupDisplayDataForSort(bajaContext, page, listToSort);
              }
        }
        // ascending is the inverse of the stored state: a state of "ascending" sorts descending,
        // any other value ascending.
        boolean ascending = !getAscending (sortState);
        // A blank or missing state uses the list's own sort for that column without a direction.
        if ((sortState != null) && !(sortState.trim()).equals (""))
        {
          listToSort.sort (columnIndex, ascending);
        }
        else
          listToSort.sort(columnIndex);
      }
      else
      {
        // Otherwise sort ascending on the first column
        listToSort.sort(0, true);
      }

      // Marks the list sorted so later renders of the cached list skip sorting until doSort clears
      // the flag.
      ctr._sorted = true;
  }

  /**
   * Writes a localized type label into the typeName key of every row of the full list so sorting
   * on the type column uses that text. Labels are cached per type within the call, and a type
   * without a localized label keeps its stored display name.
   */
  private static void setupDisplayDataForSort(BajaContext bajaContext, Page page, GenDataObjectList actualDataList)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    HashMap labels =  new HashMap();

    int counterStart = 0;
    int counterEnd = actualDataList.getMax();
    String targetType = null;
    String typeDisplayName = null;
    DictionaryData dataRow =null;

    for(int k=counterStart; k<counterEnd; k++)
    {
        dataRow = (DictionaryData) actualDataList.getActualItem(k);
        targetType  = (String) dataRow.selectValue(null, TARGET_TYPE_DATA_ATTR);
        typeDisplayName = (String)labels.get(targetType);
        if(typeDisplayName == null)
        {
              typeDisplayName = (String) dataRow.selectValue(null, TARGET_TYPE_DISP_DATA_ATTR);
              String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
              typeDisplayName = localizedDisplayName !=null ? localizedDisplayName:typeDisplayName;
              labels.put(targetType, typeDisplayName);
        }

        dataRow.put(TYPE_COLUMN, typeDisplayName);
    }
  }

  /**
   * Fills the display list of the given target list data with one row per
   * target of the current page (or of all targets when "show all" is active),
   * including availability, alert, policy, service and group member columns.
   * @param bajaContext
   * @param page
   * @param targetListData
   */
  private static void setupDisplayData(BajaContext    bajaContext,
                                       Page           page,
                                       TargetListData targetListData)
  {
    /*-----------------------------
     Initializing local variables
    -----------------------------*/
    HashMap localizedTargetTypeMap = new HashMap();
    // The case number decides below which keys are filled in each display row.
    int caseNumber = targetListData._type;
    GenDataObjectList displayList = null;

    if (targetListData._actualData == null)  // just need share by reference
    {
      displayList = targetListData._data;
      // With neither list there is nothing to show.
      if (displayList == null) return;
    }
    else
    {
      // A new display list is built from scratch on every render from the cached full list.
      displayList = new GenDataObjectList(true);
    }

    /*--------------------------
     Determine what to show
    --------------------------*/
    String nav = page.getProperty(TABLE_NAVIGATION_VALUE);
    boolean all = false;
    int nextstart = 0;
    // The navigation value wins: "all" shows every row, a number is a 1-based start row, and
    // unparsable text means 0. Without one, the state kept in the TargetListData is reused,
    // converted back to 1-based.
    if(nav != null)
    {
      if(nav.equals("all"))
      {
        all = true;
      }
      else
      {
        try
        {
          nextstart = Integer.parseInt(nav);
        }
        catch(NumberFormatException nfe)
        {
          nextstart = 0;
        }
      }
    }
    else
    {
      boolean curShowAll = targetListData.getListShowAll();
      if (curShowAll)
        all = true;
      else
        nextstart = targetListData.getListStart() + 1;
    }

    // By default the first 25 rows are shown, or fewer when the list is shorter.
    int listMaxSize = targetListData.getListMax();
    int counterStart = 0;
    int counterEnd = 0;

    if (listMaxSize > 25)
      counterEnd = 25;
    else
      counterEnd = listMaxSize;

    // Example: with 60 rows, nextstart 26 shows rows 25 to 49 (0-based), nextstart 51 shows rows
    // 50 to 59, and nextstart 70 exceeds 60 and restarts at row 0.
    if (nextstart > 0)
    {
      displayList.setShowAll(false);
      targetListData.setListShowAll(false);
      if (nextstart > listMaxSize)
      {
        counterStart = 0;
        targetListData.setListStart(0);
      }
      else
      {
        counterStart = nextstart - 1;
        targetListData.setListStart(nextstart - 1);
      }
      if (listMaxSize >= (counterStart + 25))
        counterEnd = counterStart + 25;
      else
        counterEnd = listMaxSize;

    }
    else if (all)
    {
      // Show all widens the range to the whole list and records the choice for later renders.
      displayList.setShowAll(true);

      targetListData.setListShowAll((boolean) true);
      counterEnd = listMaxSize;
    }

    // Without a full list only the show-all and start state were updated; the existing display
    // list is used as is.
    if (targetListData._actualData == null) return;

    GenDataObjectList actualDataList = targetListData._actualData;

    ColumnInfo[] columnInfo = actualDataList.getColumnInfo();
    if (columnInfo != null)
    {
      displayList.setColumnInfo(columnInfo);
    }

    // The display list takes over the sort state of the full list so the table headers show the
    // current sort.
    displayList.setSortState(actualDataList.getSortedColumnIndex(),
                             actualDataList.isSortedColumnAscending());
    // From here on _data is the new display list, which getUINode binds the table to.
    targetListData._data = displayList;

    /*-----------------------------
     Initializing local variables
    -----------------------------*/

    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);

    HttpServletRequest request = bajaContext.getServletRequest();

    // srb holds the shared UI messages (alert short descriptions, availability labels, not
    // applicable), rb the monitoring messages.
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(),
        request);

    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    URLGenerator alertPageURLG = null;
    URLGenerator availPageURLG = null;
    HashMap alertURLMap = null;
    HashMap availURLMap = null;
    HashMap policyInformationURLMap = null;
    HashMap policyCriticalURLMap = null;
    HashMap policyWarningURLMap = null;

    // initialized the common lists for all targets
    Vector newColNames = targetListData._actualColumnNames;
    // These mappings were filled by getActualData and stay the same for every row.
    HashMap colMapping = targetListData._actualMetricShortNameMapping;
    HashMap metricMapping = targetListData._actualMetricMapping;
    HashMap racDBAvailSum = targetListData._actualRacAvailSummary;

    DictionaryData oneRow = null;
    DictionaryData dataRow = null;
    String targetName = null;
    String targetType = null;
    String ctxType = null;
    String displayName = null;
    String typeDisplayName = null;

    String currentStatusStr = null;
    int currentStatus = 0;
    String warningStr = null;
    int warning = 0;
    String criticalStr = null;
    int critical = 0;
    String perfWarningStr = null;
    int perfWarning = 0;
    String perfCriticalStr = null;
    int perfCritical = 0;
    String usageWarningStr = null;
    int usageWarning = 0;
    String usageCriticalStr = null;
    int usageCritical = 0;
    String policyInformationStr = null;
    int policyInformation = 0;
    String policyWarningStr = null;
    int policyWarning = 0;
    String policyCriticalStr = null;
    int policyCritical = 0;
    String policyComplianceScoreStr = null;
    int policyComplianceScore = -1;
    String hasMemberStatusStr = null;
    int hasMemberStatus = 0;

    String systemWarningStr = null;
    int systemWarning = 0;
    String systemCriticalStr = null;
    int systemCritical = 0;
    String systemTargetNameStr = null;
    String systemTargetTypeStr = null;
    String systemTargetDestStr = null;
    String systemUpStr = null;
    int systemUp = 0;
    String systemDownStr = null;
    int systemDown = 0;
    String systemErrStr = null;
    int systemErr = 0;
    String systemAgDownStr = null;
    int systemAgDown = 0;
    String systemUnreachableStr = null;
    int systemUnreachable = 0;
    String systemBlackoutStr = null;
    int systemBlackout = 0;
    String systemUnknownStr = null;
    int systemUnknown = 0;
    String testsUpStr = null;
    String testsDownStr = null;
    String testsUnknownStr = null;
    String testsWarningStr = null;
    String testsCriticalStr = null;
    String bcnCountStr = null;
    int testsUp = 0;
    int testsDown = 0;
    int testsUnknown = 0;
    int testsWarning = 0;
    int testsCritical = 0;
    int bcnCount = 0;

    /*-----------------------------------------------------------------------
     Run through the list of targets for the given target type
    -----------------------------------------------------------------------*/

    for (int k = counterStart; k < counterEnd; k++)
    {
      // Icon paths are rebuilt on each row because the no-system and aggregate-service branches
      // set some of them to null for that row.
      String systemUpImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(1);
      String systemDownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(0);
      String systemErrImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(2);
      String systemAgDownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(3);
      String systemUnreachableImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(4);
      String systemBlackoutImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(5);
      String systemUnknownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(6);

      String testUpImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(1);
      String testDownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(0);
      String testUnknownImageStr = EMServletUtil.getContextPath(servletContext) + MetricUtil.getAvailShortIconSource(6);

      String systemNoData = "";
      String noData = "";
      // k indexes the sorted full list, so the rows of the current block are read in display
      // order.
      dataRow = (DictionaryData) actualDataList.getActualItem(k);

      // get target name, type and displayName
      targetName = (String) dataRow.selectValue(null, TARGET_NAME_DATA_ATTR);
      targetType = (String) dataRow.selectValue(null, TARGET_TYPE_DATA_ATTR);
      ctxType = page.getProperty("ctxType");

      if (ctxType == null)
        ctxType = "All Targets";

      displayName = (String) dataRow.selectValue(null, TARGET_NAME_DISP_DATA_ATTR);
      typeDisplayName = (String) dataRow.selectValue(null, TARGET_TYPE_DISP_DATA_ATTR);
      // The display name is encoded with EncodeUtil before it becomes the selection short
      // description.
      displayName = EncodeUtil.encode(displayName);

      // Each count defaults to 0 when its key is missing from the row, which happens for keys
      // filled only by other cases.
      currentStatus = 0;
      currentStatusStr = (String) dataRow.selectValue(null, "currentStatusCode");
      if (currentStatusStr != null)
        currentStatus = Integer.parseInt(currentStatusStr);

      warning = 0;
      warningStr = (String) dataRow.selectValue(null, "warningCountName");
      if (warningStr != null)
        warning = Integer.parseInt(warningStr);

      critical = 0;
      criticalStr = (String) dataRow.selectValue(null, "criticalCountName");
      if (criticalStr != null)
        critical = Integer.parseInt(criticalStr);

      perfWarning = 0;
      perfWarningStr = (String) dataRow.selectValue(null, "perfWarningCountNameKey");
      if (perfWarningStr != null)
        perfWarning = Integer.parseInt(perfWarningStr);

      perfCritical = 0;
      perfCriticalStr = (String) dataRow.selectValue(null, "perfCriticalCountNameKey");
      if (perfCriticalStr != null)
        perfCritical = Integer.parseInt(perfCriticalStr);

      usageWarning = 0;
      usageWarningStr = (String) dataRow.selectValue(null, "usageWarningCountNameKey");
      if (usageWarningStr != null)
        usageWarning = Integer.parseInt(usageWarningStr);

      usageCritical = 0;
      usageCriticalStr = (String) dataRow.selectValue(null, "usageCriticalCountNameKey");
      if (usageCriticalStr != null)
        usageCritical = Integer.parseInt(usageCriticalStr);

      policyInformation = 0;
      policyInformationStr = (String) dataRow.selectValue(null, "policyInformationCountName");
      if (policyInformationStr != null)
        policyInformation = Integer.parseInt(policyInformationStr);

      policyWarning = 0;
      policyWarningStr = (String) dataRow.selectValue(null, "policyWarningCountName");
      if (policyWarningStr != null)
        policyWarning = Integer.parseInt(policyWarningStr);

      policyCritical = 0;
      policyCriticalStr = (String) dataRow.selectValue(null, "policyCriticalCountName");
      if (policyCriticalStr != null)
        policyCritical = Integer.parseInt(policyCriticalStr);

      systemWarning = 0;
      systemWarningStr = (String) dataRow.selectValue(null, "systemWarningNameKey");
      if (systemWarningStr != null)
        systemWarning = Integer.parseInt(systemWarningStr);
      // System and test counts are turned back into strings, so a missing value shows as "0".
      systemWarningStr = systemWarning + "";

      systemCritical = 0;
      systemCriticalStr = (String) dataRow.selectValue(null, "systemCriticalNameKey");
      if (systemCriticalStr != null)
        systemCritical = Integer.parseInt(systemCriticalStr);
      systemCriticalStr = systemCritical + "";

      // The compliance score defaults to -1 when missing; both score displays below render -1 as
      // an empty string.
      policyComplianceScore = -1;
      policyComplianceScoreStr = (String) dataRow.selectValue(null, "policyComplianceScore");
      if (policyComplianceScoreStr != null)
        policyComplianceScore = Integer.parseInt(policyComplianceScoreStr);

      systemUp = 0;
      systemUpStr = (String) dataRow.selectValue(null, "systemUpNameKey");
      if (systemUpStr != null)
        systemUp = Integer.parseInt(systemUpStr);
      systemUpStr = systemUp + "";

      systemDown = 0;
      systemDownStr = (String) dataRow.selectValue(null, "systemDownNameKey");
      if (systemDownStr != null)
        systemDown = Integer.parseInt(systemDownStr);
      systemDownStr = systemDown + "";

      systemErr = 0;
      systemErrStr = (String) dataRow.selectValue(null, "systemErrNameKey");
      if (systemErrStr != null)
        systemErr = Integer.parseInt(systemErrStr);
      systemErrStr = systemErr + "";

      systemAgDown = 0;
      systemAgDownStr = (String) dataRow.selectValue(null, "systemAgDownNameKey");
      if (systemAgDownStr != null)
        systemAgDown = Integer.parseInt(systemAgDownStr);
      systemAgDownStr = systemAgDown + "";

      systemUnreachable = 0;
      systemUnreachableStr = (String) dataRow.selectValue(null, "systemUnreachableNameKey");
      if (systemUnreachableStr != null)
        systemUnreachable = Integer.parseInt(systemUnreachableStr);
      systemUnreachableStr = systemUnreachable + "";

      systemBlackout = 0;
      systemBlackoutStr = (String) dataRow.selectValue(null, "systemBlackoutNameKey");
      if (systemBlackoutStr != null)
        systemBlackout = Integer.parseInt(systemBlackoutStr);
      systemBlackoutStr = systemBlackout + "";

      systemUnknown = 0;
      systemUnknownStr = (String) dataRow.selectValue(null, "systemUnknownNameKey");
      if (systemUnknownStr != null)
        systemUnknown = Integer.parseInt(systemUnknownStr);
      systemUnknownStr = systemUnknown + "";

      testsUp = 0;
      testsUpStr = (String)dataRow.selectValue(null, "testUpCountKey");
      if (testsUpStr != null)
        testsUp = Integer.parseInt(testsUpStr);
      testsUpStr = testsUp + "";

      testsDown = 0;
      testsDownStr = (String)dataRow.selectValue(null, "testDownCountKey");
      if (testsDownStr != null)
        testsDown = Integer.parseInt(testsDownStr);
      testsDownStr = testsDown + "";

      testsUnknown = 0;
      testsUnknownStr = (String)dataRow.selectValue(null, "testUnknownCountKey");
      if (testsUnknownStr != null)
        testsUnknown = Integer.parseInt(testsUnknownStr);
      testsUnknownStr = testsUnknown + "";

      testsWarning = 0;
      testsWarningStr = (String)dataRow.selectValue(null, "testWarningNameKey");
      if (testsWarningStr != null)
        testsWarning = Integer.parseInt(testsWarningStr);
      testsWarningStr = testsWarning + "";

      testsCritical = 0;
      testsCriticalStr = (String)dataRow.selectValue(null, "testCriticalNameKey");
      if (testsCriticalStr != null)
        testsCritical = Integer.parseInt(testsCriticalStr);
      testsCriticalStr = testsCritical + "";

      bcnCount = 0;
      bcnCountStr = (String)dataRow.selectValue(null, "monitoringBcnsCountKey");
      if (bcnCountStr != null)
        bcnCount = Integer.parseInt(bcnCountStr);
      bcnCountStr = bcnCount + "";

      // an aggregate service has no beacon count
      if (oracle.sysman.emSDK.util.tgt.TargetUtil.isAggregateService(request, targetType) )
      {
        // The text set here is the same not-available text used again in the aggregate-service
        // block below.
        bcnCount = -1;
        bcnCountStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
      }

      // Populating system target info
      systemTargetNameStr = (String) dataRow.selectValue(null, "systemNameKey");
      systemTargetTypeStr = (String) dataRow.selectValue(null, "systemTypeKey");

      // Populating system targets
      if (systemTargetNameStr != null && systemTargetNameStr.length() != 0)
      {
        // Populating system target destination
        HashMap systemMap = new HashMap();
        systemMap.put("target", systemTargetNameStr);
        systemMap.put("type", systemTargetTypeStr);
        systemTargetDestStr = IntegrationManager.getTargetHomepageURL(
            servletContext, request, systemTargetTypeStr, systemMap);
      }
      else
      {
        systemTargetNameStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemWarningStr = "";
        systemCriticalStr = "";
        systemNoData = rb.getString("DATA_NOT_AVAILABLE_STRING");
        noData = rb.getString("DATA_NOT_AVAILABLE_STRING");

        systemDownStr = "";
        systemUpStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemErrStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemAgDownStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemUnreachableStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemBlackoutStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        systemUnknownStr = rb.getString("DATA_NOT_AVAILABLE_STRING");

        systemUpImageStr = null;
        systemDownImageStr = null;
        systemErrImageStr = null;
        systemAgDownImageStr = null;
        systemUnreachableImageStr = null;
        systemBlackoutImageStr = null;
        systemUnknownImageStr = null;

        systemTargetDestStr = null;
      }

      String testsNoDataStr = "";
      String testsNoStatusDataStr = "";

      // an aggregate service has no beacon and test data
      if (oracle.sysman.emSDK.util.tgt.TargetUtil.isAggregateService(request, targetType) )
      {
        // Aggregate services also blank the test columns. If they have no system either, the
        // remaining system status texts are emptied so only the not-available marker shows.
        testUpImageStr = null;
        testDownImageStr = null;

        bcnCountStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        testsUpStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        testsDownStr = "";
        testsWarningStr = "";
        testsCriticalStr = "";
        testsNoDataStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
        testsNoStatusDataStr = rb.getString("DATA_NOT_AVAILABLE_STRING");

        if (systemTargetNameStr.equals(rb.getString("DATA_NOT_AVAILABLE_STRING")) )
        {
          systemUpStr = "";
          systemErrStr = "";
          systemAgDownStr = "";
          systemUnreachableStr = "";
          systemBlackoutStr = "";
          systemUnknownStr = "";
        }

      }

      // Check for group member composite status
      hasMemberStatus = 0;
      // hasMemberStatus is "1" when status is derived from members; it chooses between the icon
      // and the not-applicable text and allows alert counts.
      hasMemberStatusStr = (String)dataRow.selectValue(null, HAS_MEM_STATUS_DATA_ATTR);
      if (hasMemberStatusStr != null)
        hasMemberStatus = Integer.parseInt(hasMemberStatusStr);

      /*--------------------------
       Display targets on page
      --------------------------*/

      oneRow = new DictionaryData();

      // Localized type labels are looked up only when the type column is shown.
      if (targetListData._showTypeColumn)
      {
        String localizedDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,
            targetType);
        typeDisplayName = (localizedDisplayName!=null) ? localizedDisplayName : typeDisplayName;
      }

      // In the display rows TARGET_COLUMN holds the internal target name, while the full list
      // holds the display name under the same key for sorting.
      oneRow.put(TARGET_COLUMN, targetName);
      oneRow.put(TYPE_COLUMN, typeDisplayName);

      /*----------------------------------------------------------
       Create link URLs to be parsed on the UIX and JSP pages
      ----------------------------------------------------------*/
      Map map = ContextUtil.getContext(page);

      // The alert and availability URL maps are merged with the page context map. The alert map
      // later also gets memberStatus and alertType for the alert detail links.
      alertURLMap = new HashMap();
      alertURLMap.put("target", targetName);
      alertURLMap.put("type", targetType);
      alertURLMap.put("timePeriod", "current");
      ContextUtil.setContext(alertURLMap,map);
      availURLMap = new HashMap();
      availURLMap.put("target", targetName);
      availURLMap.put("type", targetType);
      availURLMap.put("timePeriod", "byDay");
      ContextUtil.setContext(availURLMap,map);

      // One policy violations URL map per severity, each merged with the page context.
      policyInformationURLMap = PolicyJspUtil.getPolicyURLMap(request, targetName, targetType, "information");
      ContextUtil.setContext(policyInformationURLMap,map);
      policyWarningURLMap = PolicyJspUtil.getPolicyURLMap(request, targetName, targetType, "warning");
      ContextUtil.setContext(policyWarningURLMap,map);
      policyCriticalURLMap = PolicyJspUtil.getPolicyURLMap(request, targetName, targetType, "critical");
      ContextUtil.setContext(policyCriticalURLMap,map);

      /*-------------------------------------------
       Add short description in single select view
      -------------------------------------------*/
      oneRow.put("singleSelectShortDesc", displayName);

      /*----------------------------------------------------------
       Create target links to be parsed on the UIX and JSP pages.
       In the em2go application only target types with a sitemap
       get a link.
      ----------------------------------------------------------*/
      if (EMServletUtil.isEm2goApp(request))
      {
        // In em2go only target types with a sitemap get a target link; elsewhere every target gets
        // one.
        if (Em2goUtil.isTargetTypeSitemapSupported(targetType))
        {
          String configTargetDestURL = TargetUtil.getTargetDest(servletContext,
              request, page, targetName, targetType, map);
          oneRow.put("targetDest", configTargetDestURL);
        }
      }
      else
      {
        String configTargetDestURL = TargetUtil.getTargetDest(servletContext,
            request, page, targetName, targetType, map);
        oneRow.put("targetDest", configTargetDestURL);
      }

      // target and type are the values the hidden FormValueBeans send with the Remove and
      // Configure actions.
      oneRow.put("target", targetName);
      oneRow.put("type", targetType);

      // This branch handles cases 2, 3 and 6 and any value not listed; the else branch handles 1,
      // 4, 5 and 7.
      if ( caseNumber != 1 && caseNumber != 4 && caseNumber != 5 && caseNumber != 7 )
      {
        // Cases 3 and 6 fill the perf and usage alerts, policy counts, system key components, key
        // tests and beacon fields.
        if ( caseNumber == 6 || caseNumber == 3 )
        {
          oneRow.put("currentStatusCode", currentStatus+"");
          oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, currentStatus));
          availPageURLG = im.getPageURLGenerator(servletContext, request, "AVAILABILITY", availURLMap);

          String availDest = availPageURLG.getURL(servletContext, request, availURLMap);
          // availDest is recomputed: em2go links to the availOverview page, otherwise the
          // generator's URL is used again.
          if (availDest != null)
          {
             if (EMServletUtil.isEm2goApp(request))
             {
                availDest = TargetUtil.getDestination(request, page, targetName,
                        targetType, map, Em2goUtil.getEm2goPathForLink("monitoring/availOverview"), "byDay");
             }
             else
             {
                availDest = availPageURLG.getURL(servletContext, request, availURLMap);
             }
             oneRow.put("availDest", availDest);
          }
          oneRow.put("hasAvailability", "true");

          oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(srb, currentStatus));

          // performance alerts
          oneRow.put("perfWarningCountNameKey", perfWarning+"");
          oneRow.put("perfWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), perfWarning+""));
          oneRow.put("perfCriticalCountNameKey", perfCritical+"");

          // Aggregate services link their alert counts to the alertsTable anchor of their home
          // page. Other types link to gensvcShowAlerts with severityType 25 for the critical link
          // and 20 for the warning link.
          if (oracle.sysman.emSDK.util.tgt.TargetUtil.isAggregateService(request, targetType))
          {
            HashMap serviceMap = new HashMap();
            serviceMap.put("target", targetName);
            serviceMap.put("type", targetType);
            serviceMap.put("alertsChoice", "Performance");
            serviceMap.put("event", "alertsSegForm_alertsChoice");

            if (perfWarning >= 0)
              oneRow.put("perfWarningDestKey", new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "AGG_SERVICE_HOME_PAGE", serviceMap))
              .append("#")
              .append("alertsTable").toString());

            if (perfCritical >= 0)
              oneRow.put("perfCriticalDestKey", new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "AGG_SERVICE_HOME_PAGE", serviceMap))
              .append("#")
              .append("alertsTable").toString());
          }
          else
          {
            HashMap serviceMap = new HashMap();
            serviceMap.put("target", targetName);
            serviceMap.put("type", targetType);
            serviceMap.put("ctxType", ctxType);
            serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");
            serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "Performance");
            serviceMap.put("severityType", String.valueOf(25));
            String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);
            serviceMap.put("severityType", String.valueOf(20));
            String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);

            if (perfWarning >= 0)
              oneRow.put("perfWarningDestKey", alertsLinkWarning);

            if (perfCritical >= 0)
              oneRow.put("perfCriticalDestKey", alertsLinkCritical);
          }

          // The inline styles color the counts: the critical style red, the warning style orange.
          oneRow.put("perfCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), perfCritical+""));
          oneRow.put("perfWarningStyle", getWarningStyle());
          oneRow.put("perfCriticalStyle", getCriticalStyle());

          // usage alerts
          oneRow.put("usageWarningCountNameKey", usageWarning+"");
          oneRow.put("usageWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), usageWarning+""));
          oneRow.put("usageCriticalCountNameKey", usageCritical+"");
          oneRow.put("usageCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), usageCritical+""));
          oneRow.put("usageWarningStyle", getWarningStyle());
          oneRow.put("usageCriticalStyle", getCriticalStyle());

          if (oracle.sysman.emSDK.util.tgt.TargetUtil.isAggregateService(request, targetType))
          {
            HashMap serviceMap = new HashMap();
            serviceMap.put("target", targetName);
            serviceMap.put("type", targetType);
            serviceMap.put("alertsChoice", "Usage");
            serviceMap.put("event", "alertsSegForm_alertsChoice");

            if (usageWarning >= 0)
              oneRow.put("usageWarningDestKey", new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "AGG_SERVICE_HOME_PAGE", serviceMap))
              .append("#")
              .append("alertsTable").toString());

            if (usageCritical >= 0)
              oneRow.put("usageCriticalDestKey", new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "AGG_SERVICE_HOME_PAGE", serviceMap))
              .append("#")
              .append("alertsTable").toString());
          }
          else
          {
            HashMap serviceMap = new HashMap();
            serviceMap.put("target", targetName);
            serviceMap.put("type", targetType);
            serviceMap.put("ctxType", ctxType);
            serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");
            serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "Usage");
            serviceMap.put("severityType", String.valueOf(25));
            String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);
            serviceMap.put("severityType", String.valueOf(20));
            String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);

            if (usageWarning >= 0)
              oneRow.put("usageWarningDestKey", alertsLinkWarning);

            if (usageCritical >= 0)
              oneRow.put("usageCriticalDestKey", alertsLinkCritical);
          }

          // policy violations
          oneRow.put("policyInformationCountName", String.valueOf(policyInformation));
          oneRow.put("policyInformationShortDesc", MessageFormat.format(srb.getString("POLICY_INFORMATION_SHORT_DESC"), String.valueOf(policyInformation)));
          oneRow.put("policyWarningCountName", String.valueOf(policyWarning));
          oneRow.put("policyWarningShortDesc", MessageFormat.format(srb.getString("POLICY_WARNING_SHORT_DESC"), String.valueOf(policyWarning)));
          oneRow.put("policyCriticalCountName", String.valueOf(policyCritical));
          oneRow.put("policyCriticalShortDesc", MessageFormat.format(srb.getString("POLICY_CRITICAL_SHORT_DESC"), String.valueOf(policyCritical)));
          // Policy links are set only for positive counts, so a zero count shows as plain text.
          if (policyInformation > 0)
            oneRow.put("policyInformationDest", IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyInformationURLMap) + "&event=doSearch");
          if (policyWarning > 0)
            oneRow.put("policyWarningDest", IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyWarningURLMap) + "&event=doSearch");
          if (policyCritical > 0)
            oneRow.put("policyCriticalDest", IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyCriticalURLMap) + "&event=doSearch");

          // alert detail links of the service itself
          HashMap sMap = new HashMap();
          // Alert detail links for the service itself, one for warning and one for critical.
          sMap.put("target", targetName);
          sMap.put("type", targetType);
          sMap.put("timePeriod", "current");
          sMap.put("alertType", "warning");
          String url = IntegrationManager.getPageURL(servletContext, request, "ALERT_DETAILS", sMap);
          oneRow.put("statusWarningDest", url);
          sMap.put("alertType", "critical");
          url = IntegrationManager.getPageURL(servletContext, request, "ALERT_DETAILS", sMap);
          oneRow.put("statusCriticalDest", url);

          // system target columns
          oneRow.put("systemNameKey", systemTargetNameStr);
          // systemTargetDest is missing when there is no system, so the system name shows without
          // a link.
          if (systemTargetDestStr != null)
            oneRow.put("systemTargetDest", systemTargetDestStr);

          oneRow.put("systemWarningNameKey", systemWarningStr);
          oneRow.put("systemCriticalNameKey", systemCriticalStr);

          // System alerts link to gensvcShowAlerts with the SYSTEM_ALERTS choice and the same
          // 25/20 critical/warning pairing.
          HashMap serviceMap = new HashMap();
          serviceMap.put("target", targetName);
          serviceMap.put("type", targetType);
          serviceMap.put("ctxType", ctxType);
          serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");
          serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "SYSTEM_ALERTS");
          serviceMap.put("severityType", String.valueOf(25));
          String alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);
          serviceMap.put("severityType", String.valueOf(20));
          String alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);

          if (systemCritical >= 0)
          {
            oneRow.put("systemAlertsCritical", alertsLinkCritical);
            oneRow.put("systemCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), systemCritical+""));
          }

          if (systemWarning >= 0)
          {
            oneRow.put("systemAlertsWarning", alertsLinkWarning);
            oneRow.put("systemWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), systemWarning+""));
          }

          // links to the current availability of the system members by status
          String destPage = "monitoring/availCurrent";
          // propsMap is reused for each status. curStatus is overwritten before each URL so each
          // link shows the system's members of one status code: 1 up, 0 down, 2 error, 3 agent
          // down, 4 unreachable, 5 blackout, 6 unknown.
          HashMap propsMap = new HashMap(5);
          propsMap.put("target", systemTargetNameStr);
          propsMap.put("type", systemTargetTypeStr);
          propsMap.put("svcTarget", targetName);
          propsMap.put("svcType", targetType);
          HashMap eventMap = new HashMap(1);
          eventMap.put("event", "refresh");

          // Count texts and links are set only for positive counts, so statuses with no members
          // show nothing.
          if (systemUp > 0)
          {
            oneRow.put("systemUpNameKey", systemUpStr);
            propsMap.put("curStatus", "1");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemUpDestKey", systemDest);
          }

          if (systemDown > 0)
          {
            oneRow.put("systemDownNameKey", systemDownStr);
            propsMap.put("curStatus", "0");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemDownDestKey", systemDest);
          }

          if (systemErr > 0)
          {
            oneRow.put("systemErrNameKey", systemErrStr);
            propsMap.put("curStatus", "2");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemErrDestKey", systemDest);
          }

          if (systemAgDown > 0)
          {
            oneRow.put("systemAgDownNameKey", systemAgDownStr);
            propsMap.put("curStatus", "3");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemAgDownDestKey", systemDest);
          }

          if (systemUnreachable > 0)
          {
            oneRow.put("systemUnreachableNameKey", systemUnreachableStr);
            propsMap.put("curStatus", "4");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemUnreachableDestKey", systemDest);
          }

          if (systemBlackout > 0)
          {
            oneRow.put("systemBlackoutNameKey", systemBlackoutStr);
            propsMap.put("curStatus", "5");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemBlackoutDestKey", systemDest);
          }

          if (systemUnknown > 0)
          {
            oneRow.put("systemUnknownNameKey", systemUnknownStr);
            propsMap.put("curStatus", "6");
            String systemDest = request.getContextPath() + request.getServletPath() + "/"
                + URLUtil.getUixURL(bajaContext, destPage, propsMap, eventMap);
            oneRow.put("systemUnknownDestKey", systemDest);
          }

          // These not-available texts are non-empty only when the service has no system.
          oneRow.put("noSystemData", systemNoData);
          oneRow.put("noData", noData);

          // status icons of the system and the tests
          if (systemUpImageStr != null && systemUp > 0)
          {
            // Each render*Key flag is true only when both the icon exists and the count is
            // positive. getUINode uses these flags to render the spacer before each icon.
            oneRow.put("systemUpImageKey", systemUpImageStr);
            oneRow.put("renderSystemUpKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemUpKey", Boolean.FALSE);

          if (systemDownImageStr != null && systemDown > 0)
          {
            oneRow.put("systemDownImageKey", systemDownImageStr);
            oneRow.put("renderSystemDownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemDownKey", Boolean.FALSE);

          if (systemErrImageStr != null && systemErr > 0)
          {
            oneRow.put("systemErrImageKey", systemErrImageStr);
            oneRow.put("renderSystemErrKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemErrKey", Boolean.FALSE);

          if (systemAgDownImageStr != null && systemAgDown > 0)
          {
            oneRow.put("systemAgDownImageKey", systemAgDownImageStr);
            oneRow.put("renderSystemAgDownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemAgDownKey", Boolean.FALSE);

          if (systemUnreachableImageStr != null && systemUnreachable > 0)
          {
            oneRow.put("systemUnreachableImageKey", systemUnreachableImageStr);
            oneRow.put("renderSystemUnreachableKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemUnreachableKey", Boolean.FALSE);

          if (systemBlackoutImageStr != null && systemBlackout > 0)
          {
            oneRow.put("systemBlackoutImageKey", systemBlackoutImageStr);
            oneRow.put("renderSystemBlackoutKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemBlackoutKey", Boolean.FALSE);

          if (systemUnknownImageStr != null && systemUnknown > 0)
          {
            oneRow.put("systemUnknownImageKey", systemUnknownImageStr);
            oneRow.put("renderSystemUnknownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderSystemUnknownKey", Boolean.FALSE);

          if (testUpImageStr != null && testsUp > 0)
          {
            oneRow.put("testUpImageKey", testUpImageStr);
            oneRow.put("renderTestUpKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderTestUpKey", Boolean.FALSE);

          if (testDownImageStr != null && testsDown > 0)
          {
            oneRow.put("testDownImageKey", testDownImageStr);
            oneRow.put("renderTestDownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderTestDownKey", Boolean.FALSE);

          if (testUnknownImageStr != null && testsUnknown > 0)
          {
            oneRow.put("testUnknownImageKey", testUnknownImageStr);
            oneRow.put("renderTestUnknownKey", Boolean.TRUE);
          }
          else
            oneRow.put("renderTestUnknownKey", Boolean.FALSE);

          // key test alerts
          oneRow.put("testWarningNameKey", testsWarningStr);
          // dataAvailable is the not-available text for aggregate services and empty otherwise.
          oneRow.put("testCriticalNameKey", testsCriticalStr);
          oneRow.put("dataAvailable", testsNoDataStr);

          // Key test alerts link to gensvcShowAlerts with the KEY_TEST_ALERTS choice and the same
          // 25/20 pairing.
          serviceMap = new HashMap();
          serviceMap.put("target", targetName);
          serviceMap.put("type", targetType);
          serviceMap.put("ctxType", ctxType);
          serviceMap.put("event", "CHANGE_TEST_TYPE_EVENT");
          serviceMap.put(GenSvcHomeAlertsViewBean.TESTS_CHOICE_BOX, "KEY_TEST_ALERTS");
          serviceMap.put("severityType", String.valueOf(25));
          alertsLinkCritical = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);
          serviceMap.put("severityType", String.valueOf(20));
          alertsLinkWarning = GenSvcUtil.getLink("gensvc/test/gensvcShowAlerts", request, serviceMap);

          if (testsCritical >= 0)
          {
            oneRow.put("testCriticalDestKey", alertsLinkCritical);
            oneRow.put("testCriticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), testsCritical+""));
          }

          if (testsWarning >= 0)
          {
            oneRow.put("testWarningDestKey", alertsLinkWarning);
            oneRow.put("testWarningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), testsWarning+""));
          }

          // test status counts; "not available" unless some count is positive
          testsNoStatusDataStr = rb.getString("DATA_NOT_AVAILABLE_STRING");
          if (testsUp > 0)
          {
            // Only positive test counts are shown, and any positive count clears the not-available
            // marker.
            oneRow.put("testUpCountKey", testsUpStr);
            testsNoStatusDataStr = "";
          }

          if (testsDown > 0)
          {
            oneRow.put("testDownCountKey", testsDownStr);
            testsNoStatusDataStr = "";
          }

          if (testsUnknown > 0)
          {
            oneRow.put("testUnknownCountKey", testsUnknownStr);
            testsNoStatusDataStr = "";
          }

          oneRow.put("testStatusAvailable", testsNoStatusDataStr);
          oneRow.put("monitoringBcnsCountKey", bcnCountStr);
        }
        else
        {
          // Case 2 (and any value not listed): availability, optional data guard status, alerts,
          // policy fields and metric columns.
          String targetGUID = (String) dataRow.selectValue(null, TARGET_GUID_DATA_ATTR);

          String dataGuardStatus = (String) dataRow.selectValue(null, DG_STATUS_DATA_ATTR);

          oneRow.put("currentStatusCode", currentStatus+"");
          oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, currentStatus));

          // The availability link comes straight from the AVAILABILITY page generator; this branch
          // has no em2go variant.
          availPageURLG = im.getPageURLGenerator(servletContext, request, "AVAILABILITY", availURLMap);
          String availDest = availPageURLG.getURL(servletContext, request, availURLMap);
          if (availDest != null)
            oneRow.put("availDest", availDest);

          oneRow.put("hasAvailability", "true");

          oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(srb, currentStatus));

          // A data guard status appends ":" to the type label and puts the localized status under
          // DataGuardStatus, which the type column shows as a second line in case 2.
          if (caseNumber == 2)
          {
             if (dataGuardStatus != null)
             {
               oneRow.put(TYPE_COLUMN, typeDisplayName+":");

               Locale locale = NLSUtil.getClientLocale(request);
               oneRow.put("DataGuardStatus",  getLocalizedDataGuardStatus(dataGuardStatus, locale));

             }
             else
             {
               oneRow.put(TYPE_COLUMN, typeDisplayName);
             }
          }

          // populate warning/critical alert counts and links
          if ( hasMemberStatus == 1 || currentStatus == 1 )
          {
            oneRow.put("warningCountName", warning+"");
            oneRow.put("warningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), warning+""));

            oneRow.put("criticalCountName", critical+"");
            oneRow.put("criticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), critical+""));

            oneRow.put("warningStyle", getWarningStyle());
            oneRow.put("criticalStyle", getCriticalStyle());

            // RAC database: show how many instances are up
            if (targetType.equals("rac_database"))
            {
              // memberStatus "true" is added to the alert map for RAC databases before both alert
              // detail URLs are built.
              alertURLMap.put("memberStatus", "true");

              Integer totalCount = (Integer) racDBAvailSum.get(targetGUID + ".totalcount");
              Integer upCount = (Integer) racDBAvailSum.get(targetGUID + ".upcount");

              // The partial summary appears only when fewer instances are up than exist:
              // AVAIL_DETAIL gets the up and total counts and the icon switches to
              // partially_up.gif. Example: 2 of 3 up gives 3 compareTo 2 > 0.
              if (totalCount != null && upCount != null && totalCount.compareTo(upCount) > 0)
              {
                oneRow.put("instStatSum", MessageFormat.format(srb.getString("AVAIL_DETAIL"), upCount, totalCount) );
                oneRow.put("currentStatusSrc", request.getContextPath()+"/images/partially_up.gif");
              }
            }

            String dPage = null;

            // The warning URL is built first, then alertType is switched to critical for the
            // second URL; Em2goUtil.getPageName is applied to both.
            alertURLMap.put("alertType", "warning");
            alertPageURLG = im.getPageURLGenerator(servletContext, request, "ALERT_DETAILS", alertURLMap);

            alertPageURLG = im.getPageURLGenerator(servletContext, request, "ALERT_DETAILS", alertURLMap);
            dPage = alertPageURLG.getURL(servletContext, request, alertURLMap);
            String alertDest = Em2goUtil.getPageName(request, dPage);
            if (alertDest != null)
                oneRow.put("statusWarningDest", alertDest);

            alertURLMap.put("alertType", "critical");
            alertPageURLG = im.getPageURLGenerator(servletContext, request, "ALERT_DETAILS", alertURLMap);
            dPage = alertPageURLG.getURL(servletContext, request, alertURLMap);
            alertDest = Em2goUtil.getPageName(request, dPage);
            if (alertDest != null)
                oneRow.put("statusCriticalDest", alertDest);
          }

          // populate policy information/warning/critical and score fields
          if (caseNumber == 2)
          {
            oneRow.put("policyInformationCountName", String.valueOf(policyInformation));
            oneRow.put("policyInformationShortDesc", MessageFormat.format(srb.getString("POLICY_INFORMATION_SHORT_DESC"), String.valueOf(policyInformation)));

            oneRow.put("policyWarningCountName", String.valueOf(policyWarning));
            oneRow.put("policyWarningShortDesc", MessageFormat.format(srb.getString("POLICY_WARNING_SHORT_DESC"), String.valueOf(policyWarning)));

            oneRow.put("policyCriticalCountName", String.valueOf(policyCritical));
            oneRow.put("policyCriticalShortDesc", MessageFormat.format(srb.getString("POLICY_CRITICAL_SHORT_DESC"), String.valueOf(policyCritical)));

            oneRow.put("policyInformationStyle", getInformationStyle());
            oneRow.put("policyWarningStyle", getWarningStyle());
            oneRow.put("policyCriticalStyle", getCriticalStyle());

            if(policyInformation > 0)
              oneRow.put("policyInformationDest",new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyInformationURLMap))
              .append("&event=")
              .append("doSearch").toString());

            if(policyWarning > 0)
              oneRow.put("policyWarningDest",new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyWarningURLMap))
              .append("&event=")
              .append("doSearch").toString());

            if(policyCritical > 0)
              oneRow.put("policyCriticalDest",new StringBuilder()
              .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyCriticalURLMap))
              .append("&event=")
              .append("doSearch").toString());

            // Case 2 shows a score of 0 as "0"; only the -1 default renders empty.
            oneRow.put("policyComplianceScore", policyComplianceScore < 0 ?"":String.valueOf(policyComplianceScore));
          }

          // populate current metric data attached to severity columns
          if (currentStatus == 1)
          {
            // Metric cells are filled only for targets whose status is 1, matching the values
            // stored by getActualData.
            Iterator metricKeys = colMapping.keySet().iterator();

            while (metricKeys.hasNext())
            {
              String metricKey = (String) metricKeys.next(); //this is column id
              String targetKey = targetGUID + metricKey;
              String metricName = (String) metricMapping.get(metricKey);

              // Splits "metricName|column" at the first '|' to get the metric name and column for
              // the detail link.
              String metric = metricName.substring(0, metricName.indexOf("|"));
              String metricColumn = metricName.substring(metricName.indexOf("|")+1,
                                                         metricName.length());

              String metShortName = (String) colMapping.get(metricKey);
              String value = (String) dataRow.selectValue(null, metShortName+"currentValue");

              if (value != null)
              {
                oneRow.put(metShortName+"currentValue", value);
                // em2go links to its own metricDetail page, other apps to the standard metric
                // detail page, both for the byDay period.
                if (EMServletUtil.isEm2goApp(request))
                {
                  String destPageEm2go =
                      ServletUtil.getServletContextPath(request, Em2goUtil.getEm2goPathForLink(
                          "monitoring/metricDetail"));
                  oneRow.put(metShortName+"currentUrl", TargetUtil.getMetricDetailDest(destPageEm2go,
                    page, targetName, targetType, map, metric, metricColumn,
                    "byDay",
                    null, false, false));
                }
                else
                  oneRow.put(metShortName+"currentUrl", TargetUtil.getMetricDetailDest(request,
                    page, targetName, targetType, map, metric, metricColumn,
                    "byDay"));

                String severityStr = (String) dataRow.selectValue(null, metShortName+"severity");
                int severity = 0; // 0 means undefined. link won't be displayed
                if (severityStr != null)
                {
                  try
                  {
                    severity = Integer.parseInt(severityStr);
                  }
                  catch (NumberFormatException e) {severity = 0;}
                }

                // Only a non-zero severity gets an icon and a label; an unparsable value counts as
                // 0.
                if (severity != 0)
                {
                  oneRow.put(metShortName+"severity",MetricUtil.getSeverityIconDest(request, severity));
                  oneRow.put(metShortName+"severityDesc", MetricUtil.getSeverityLabel(request, severity));
                }
              }
              else // no current value: a RAC database shows its severity icon or a not-applicable value
              {
                if (targetType.equals("rac_database"))
                {
                  String severityStr = (String) dataRow.selectValue(null, metShortName+"severity");
                  int severity = 0; // 0 means undefined. link won't be displayed
                  if (severityStr != null)
                  {
                    try
                    {
                      severity = Integer.parseInt(severityStr);
                    }
                    catch (NumberFormatException e) {severity = 0;}
                  }
                  if (severity != 0)
                  {
                    oneRow.put(metShortName+"severity",MetricUtil.getSeverityIconDest(request, severity));
                    // For a RAC database without a value the severity icon links to the compsTable
                    // anchor of the target's home page.
                    oneRow.put(metShortName+"RAC_SEVERITY_ICON_URL", TargetUtil.getTargetDest(servletContext, request, page, targetName, targetType, map)+"#compsTable");
                  }
                  else
                  {
                    // Without a value or a severity a RAC database shows the not-applicable text.
                    oneRow.put(metShortName+"currentValue", srb.getString("NOT_APPLICABLE_SHORT"));
                  }
                }
              }
            } // end of while metric keys
          }
        }
      }
      else
      {
        // Cases 1, 4, 5 and 7. Case 7 gets no availability fields, and getUINode builds no
        // availability column for case 7.
        if ( caseNumber != 7 )
        {
          // Targets whose status comes from members show the not-applicable text through the
          // "false" child of the availability switcher.
          if ( hasMemberStatus != 1 )
          {
            oneRow.put("currentStatusCode", currentStatus+"");
            oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, currentStatus));
            availPageURLG = im.getPageURLGenerator(servletContext, request, "AVAILABILITY", availURLMap);
            String availDest = availPageURLG.getURL(servletContext, request, availURLMap);
            if (availDest != null)
            {
               if (EMServletUtil.isEm2goApp(request))
               {
                  availDest = TargetUtil.getDestination(request, page, targetName,
                         targetType, map, Em2goUtil.getEm2goPathForLink("monitoring/availOverview"), "byDay");
               }
               else
               {
                  availDest = availPageURLG.getURL(servletContext, request, availURLMap);
               }
               oneRow.put("availDest", availDest);
            }
            oneRow.put("hasAvailability", "true");
            oneRow.put("availShortDesc", MetricUtil.getAvailabilityLabel(srb, currentStatus));
          }
          else
            oneRow.put("hasAvailability", "false");
        }

        // populate warning/critical alert counts and links
        if ( caseNumber != 1 &&
             ( hasMemberStatus == 1 || currentStatus == 1 ) ||
               caseNumber == 7  )
        {
          oneRow.put("warningCountName", warning+"");
          oneRow.put("warningShortDesc", MessageFormat.format(srb.getString("WARNING_ALERTS_SHORT_DESC"), warning+""));

          oneRow.put("criticalCountName", critical+"");
          oneRow.put("criticalShortDesc", MessageFormat.format(srb.getString("CRITICAL_ALERTS_SHORT_DESC"), critical+""));

          oneRow.put("warningStyle", getWarningStyle());
          oneRow.put("criticalStyle", getCriticalStyle());

          // memberStatus is added to the page context map only for these alert URLs and is removed
          // once both are built.
          if (hasMemberStatus == 1)
          {
            map.put("memberStatus", "true");
          }

          map.put("target", targetName);
          map.put("type", targetType);
          map.put("curStatus", "1");
          map.put("timePeriod", "current");
          map.put("alertType", "warning");
          String url = IntegrationManager.getPageURL(servletContext, request,
                 "ALERT_DETAILS", map);
          oneRow.put("statusWarningDest", url);

          map.put("alertType", "critical");
          url = IntegrationManager.getPageURL(servletContext, request,
                 "ALERT_DETAILS", map);
          oneRow.put("statusCriticalDest", url);

          if (hasMemberStatus == 1)
            map.remove("memberStatus");
        }

        // populate policy information/warning/critical and score fields
        if ( caseNumber != 1 )
        {
          oneRow.put("policyInformationCountName", policyInformation+"");
          oneRow.put("policyInformationShortDesc", MessageFormat.format(srb.getString("POLICY_INFORMATION_SHORT_DESC"), policyInformation+""));

          oneRow.put("policyWarningCountName", policyWarning+"");
          oneRow.put("policyWarningShortDesc", MessageFormat.format(srb.getString("POLICY_WARNING_SHORT_DESC"), policyWarning+""));

          oneRow.put("policyCriticalCountName", policyCritical+"");
          oneRow.put("policyCriticalShortDesc", MessageFormat.format(srb.getString("POLICY_CRITICAL_SHORT_DESC"), policyCritical+""));

          oneRow.put("policyInformationStyle", getInformationStyle());
          oneRow.put("policyWarningStyle", getWarningStyle());
          oneRow.put("policyCriticalStyle", getCriticalStyle());

          if(policyInformation > 0)
            oneRow.put("policyInformationDest",new StringBuilder()
            .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyInformationURLMap))
            .append("&event=")
            .append("doSearch").toString());

          if(policyWarning > 0)
            oneRow.put("policyWarningDest",new StringBuilder()
            .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyWarningURLMap))
            .append("&event=")
            .append("doSearch").toString());

          if(policyCritical > 0)
            oneRow.put("policyCriticalDest",new StringBuilder()
            .append(IntegrationManager.getPageURL(servletContext, request, "POLICY_VIOLATIONS", policyCriticalURLMap))
            .append("&event=")
            .append("doSearch").toString());

          // Case 4 shows the score only when positive; 0 and the -1 default both render empty.
          if ( caseNumber == 4 )
          {
            oneRow.put("policyComplianceScore", policyComplianceScore > 0?String.valueOf(policyComplianceScore):"");
          }
        }

        // populate group by type members
        if ( caseNumber == 5 ||
             caseNumber == 7 )
        {
          String mType0 = (String)dataRow.selectValue(null, GROUP_MEMBER_TYPE0);
          String mType1 = (String)dataRow.selectValue(null, GROUP_MEMBER_TYPE1);
          String mType2 = (String)dataRow.selectValue(null, GROUP_MEMBER_TYPE2);
          String mTypeInt0 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE_INT0");
          String mTypeInt1 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE_INT1");
          String mTypeInt2 = (String)dataRow.selectValue(null, "GROUP_MEMBER_TYPE_INT2");
          String mTypeCount0 = (String)dataRow.selectValue(null, GROUP_MEMBER_TYPE_COUNT0);
          String mTypeCount1 = (String)dataRow.selectValue(null, GROUP_MEMBER_TYPE_COUNT1);
          String mTypeCount2 = (String)dataRow.selectValue(null, GROUP_MEMBER_TYPE_COUNT2);

          // Slots 0 and 1 are relabeled from their internal type through a per-call cache; slot 2
          // keeps its stored text, which may be the MORE label.
          mType0 = getLocalizedTargetTypeLabel(request, localizedTargetTypeMap,
                                               mTypeInt0, mType0);
          mType1 = getLocalizedTargetTypeLabel(request, localizedTargetTypeMap,
                                               mTypeInt1, mType1);
          oneRow.put(GROUP_MEMBER_TYPE0, mType0);
          oneRow.put(GROUP_MEMBER_TYPE1, mType1);
          oneRow.put(GROUP_MEMBER_TYPE2, mType2);

          HashMap memberMap = new HashMap();
          memberMap.put("target", targetName);
          memberMap.put("type", targetType);
          // Link to the group's members page without a type filter, used for the slot 2 count.
          String memberLink = URLUtil.getURL(ServletUtil.getServletContextPath(request,"target/groups/view/members"), memberMap);

          oneRow.put(GROUP_MEMBER_TYPE_COUNT0, mTypeCount0);
          // An empty count hides the row; a non-empty one links to the members page filtered by
          // that slot's internal type.
          if ( !"".equals(mTypeCount0) ) // put count0
          {
            memberMap.put("event", "searchTargets");
            memberMap.put("searchType", mTypeInt0);
            String dest = URLUtil.getURL(ServletUtil.getServletContextPath(request,"target/groups/view/members"), memberMap);

            oneRow.put("GROUP_MEMBER_TYPE_COUNT_DEST0", dest);
            oneRow.put("SHOW_ROW_0", Boolean.TRUE);
          }
          else
          {
            oneRow.put("SHOW_ROW_0", Boolean.FALSE); //hide row if no count for row 0
          }

          oneRow.put(GROUP_MEMBER_TYPE_COUNT1, mTypeCount1);
          if ( !"".equals(mTypeCount1) ) // put count1
          {
            memberMap.put("event", "searchTargets");
            memberMap.put("searchType", mTypeInt1);
            String dest = URLUtil.getURL(ServletUtil.getServletContextPath(request,"target/groups/view/members"), memberMap);

            oneRow.put("GROUP_MEMBER_TYPE_COUNT_DEST1", dest);
            oneRow.put("SHOW_ROW_1", Boolean.TRUE);
          }
          else
          {
            oneRow.put("SHOW_ROW_1", Boolean.FALSE); //hide row if no count for row 1
          }

          oneRow.put(GROUP_MEMBER_TYPE_COUNT2, mTypeCount2);
          // Slot 2: a count links to the unfiltered members page. A label without a count (the
          // MORE case) links under the "more" key to a member search with an empty type.
          if ( !"".equals(mTypeCount2) ) // put count2
          {
            oneRow.put("GROUP_MEMBER_TYPE_COUNT_DEST2", memberLink);

            oneRow.put("SHOW_ROW_2", Boolean.TRUE);
          }
          else if ( !"".equals(mType2) && "".equals(mTypeCount2) ) // no count2 number but still need the link
          {
            memberMap.put("event", "searchTargets");
            memberMap.put("searchType", "");
            String dest = URLUtil.getURL(ServletUtil.getServletContextPath(request,"target/groups/view/members"), memberMap);
            oneRow.put("more", dest);

            oneRow.put("SHOW_ROW_2", Boolean.TRUE);
          }
          else
          {
            oneRow.put("SHOW_ROW_2", Boolean.FALSE); //hide row if no count for row 2
          }
        }

      }//end if case target

      // populate any additional property columns
      if (targetListData._propMap != null)
      {
        String propName;
        String propVal;
        Iterator propKeys = targetListData._propMap.keySet().iterator();
        while (propKeys.hasNext())
        {
          propName = (String)propKeys.next();
          // Only properties present in the full list row are copied; the table shows nothing for
          // the others.
          propVal = (String)dataRow.selectValue(null, PROP_PREFX+propName);
          if (propVal != null)
            oneRow.put(PROP_PREFX+propName, propVal);
        }
      }

      // Each display row is appended in the order of the sorted full list.
      displayList.addItem(oneRow);
    }// end of for loop

  } //end of function setupDisplayData

  /**
   * Fetches the number of unconfigured targets and broken corrective actions for cases 1 and 2
   * through emd_mntr.get_addtnl_folder_details. Other cases and any exception leave both counts at
   * 0. Counts of zero or less are returned as null values under their keys, which getTargets
   * treats as not known.
   */
  private static Map getCounts( BajaContext bajaContext, Page page, TargetListData ctr )
  {
    Map objects = new HashMap(2); // only 2 objects
    int numUnconfigTargets = 0, numBrokenCA = 0;
    String targetType = null;

    // Jdbc connection for calling GET_ADDTNL_FOLDER_DETAILS
    OracleConnection conn          = null;
    OracleCallableStatement stmt   = null;
    ResultSet result         = null;
    ResultSet unconfigTargetsCur = null;
    ResultSet brokenCACur    = null;
    int caseNumber = ctr._type;
    String ctxType = (String) page.getProperty("ctxType");
    ServletContext servletContext = (ServletContext) bajaContext.getService( ServletContext.class, null );


    try
    {
      if(caseNumber == 1 || caseNumber == 2)
      {
        ConnectionService connSrv =(ConnectionService)oracle.sysman.emSDK.svc.ServiceUtil.getService(bajaContext,ConnectionService.class.getName());
        conn = (OracleConnection) connSrv.getConnection(bajaContext.getServletRequest());

        String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);

        if(targetTypes == null) {
          targetTypes = new String[0];
        }

        // Convert into Oracle TargetTypesArr
        ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor( "SMP_EMD_STRING_ARRAY",conn );
        ARRAY targetTypesArr = new ARRAY( descriptor,conn,targetTypes );
      if("Hosts".equals(ctxType)){
  
      }
      // The type parameter is "host" by default, "oracle_database" for the Databases folder and
      // NULL for All Targets.
      targetType = "host";
      if("Databases".equals(ctxType))
        targetType = "oracle_database";
      if("All Targets".equals(ctxType))
        targetType = null;
        // Get folder details
        stmt = (OracleCallableStatement)conn.prepareCall("begin emd_mntr.get_addtnl_folder_details(?,?,?,?); end;");
        if(targetType == null){
          stmt.setNull(1,java.sql.Types.VARCHAR);
        }
        else
          stmt.setString(1,targetType);
        stmt.setARRAY(2,targetTypesArr);
        stmt.registerOutParameter(3,OracleTypes.CURSOR);
        stmt.registerOutParameter(4,OracleTypes.CURSOR);

        // Execute the sql
        stmt.execute();

        // Each count is read from the first row of its cursor; an empty cursor leaves it at 0.
        unconfigTargetsCur = stmt.getCursor(3);
        if (unconfigTargetsCur != null && unconfigTargetsCur.next())
        {
          int countIdx = unconfigTargetsCur.findColumn("num_unconfig_targets");
          numUnconfigTargets = unconfigTargetsCur.getInt(countIdx);
        }

        brokenCACur = stmt.getCursor(4);
        if(brokenCACur != null && brokenCACur.next())
        {
          int countIdx = brokenCACur.findColumn("num_broken_ca");
          numBrokenCA =brokenCACur.getInt(countIdx); 
          
        }
      }
    }
    catch(Exception e)
    {
      // Any failure is logged and produces the zero counts, so the page still renders without
      // these links.
      m_log.error( e );
    }
    finally
    {
      JDBCUtil.close(brokenCACur);
      JDBCUtil.close(unconfigTargetsCur);
      JDBCUtil.close(conn,stmt);
    }
    if(numUnconfigTargets <= 0)
      objects.put("numUnconfigTargets", null);

    else
      objects.put("numUnconfigTargets", new Integer(numUnconfigTargets));

    if(numBrokenCA <=0)
      objects.put("numBrokenCA", null);
    else
      objects.put("numBrokenCA", new Integer(numBrokenCA));

    return objects;

  }

  // method to get unconfig targets node
  private static UINode getUnconfigTargetsNode(BajaContext bajaContext, Page page, TargetListData ctr, Integer unConfigTargetsNum)
  {
    // Returns null when there is no count. Otherwise it returns a row with the label and a link to
    // the targetUnconfig page carrying ctxType; for case 2 in the Hosts folder, and for cases
    // other than 1 and 2, the row stays empty.
    if(unConfigTargetsNum == null || unConfigTargetsNum.intValue() <= 0)
      return null;
    int caseNumber = ctr._type;
    ResourceBundle emdRb = NLSUtil.getBundle( EmdConfigMsg.class.getName(), bajaContext.getServletRequest() );
    RowLayoutBean row =  new RowLayoutBean();
    CellFormatBean  cfb = new CellFormatBean();
    cfb.setHAlign("right");
    String ctxType = (String)page.getProperty("ctxType");
    // The label is right-aligned and the count link left-aligned with a 20-pixel spacer between
    // them.
    if(caseNumber == 1 || (caseNumber == 2 && !ctxType.equals("Hosts")) )
    {
      // "Total number of Unconfigured Targets:"
      StyledTextBean stb = new StyledTextBean("OraPromptText");
      stb.setText(emdRb.getString("TOT_UNCONF_TGTS"));
      row.addIndexedChild(0,cfb);
      row.addIndexedChild(1,stb);

      SpacerBean spacer = new SpacerBean();
      spacer.setWidth(20);

      CellFormatBean  cfb1 = new CellFormatBean();
      cfb1.setHAlign("left");

      // create the LinkBean
      LinkBean lb = new LinkBean();
      lb.setText(""+unConfigTargetsNum.intValue());

      ArrayMap pageParams = new ArrayMap(1);
      pageParams.put("ctxType", ctxType);
      lb.setDestination(PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdConfig/targetUnconfig") , pageParams, null));
    
      row.addIndexedChild(2,spacer);
      row.addIndexedChild(3,cfb1);
      row.addIndexedChild(4,lb);
    }
    return row;
  }


  // method to get broken CA's
  private static UINode getBrokenCAsNode(BajaContext bajaContext, Page page, TargetListData ctr, Integer brokenCANum)
  {
    // Returns null when there is no count. Otherwise it builds the same label, spacer and link
    // layout for cases 1 and 2, linking to jobs/fixCA; any other case gets an empty row.
    if(brokenCANum == null || brokenCANum.intValue() <= 0)
      return null;
    int caseNumber = ctr._type;
    String targetType = null;
    ResourceBundle jobResource = NLSUtil.getBundle( JobsResource.class.getName(), bajaContext.getServletRequest() );
    RowLayoutBean row =  new RowLayoutBean();
    CellFormatBean  cfb = new CellFormatBean();
    String ctxType = (String)page.getProperty("ctxType");
      if("Hosts".equals(ctxType)){
    
    }
    // The type filter is "host" by default and "oracle_database" for the Databases folder.
    targetType = "host";
    
    if("Databases".equals(ctxType))
      targetType = "oracle_database";
    
    if(caseNumber == 1 || caseNumber == 2)
    {
      cfb.setHAlign("right");

      // broken corrective actions label
      StyledTextBean stb = new StyledTextBean("OraPromptText");
      stb.setText(jobResource.getString("JOBS_SUBTAB_BROKEN_CA"));
      row.addIndexedChild(0,cfb);
      row.addIndexedChild(1,stb);

      SpacerBean spacer = new SpacerBean();
      spacer.setWidth(20);

      CellFormatBean  cfb1 = new CellFormatBean();
      cfb1.setHAlign("left");

      // create the LinkBean
      LinkBean lb = new LinkBean();
      lb.setText(""+brokenCANum.intValue());
      // modify the link destination
        if(caseNumber == 2)
        {
          // Case 2 passes an empty policy filter, the folder and the type filter; case 1 passes
          // only the folder.
          Map props = new HashMap();
          props.put("filterPolicyType", "");
          props.put("ctxType", ctxType);
          props.put("filterTgtType", targetType);
          lb.setDestination(URLUtil.getURL(BajaUtil.getServletContextPath(bajaContext, "jobs/fixCA"), props));
        }
        if(caseNumber == 1)
        {
          ArrayMap pageParams = new ArrayMap(1);
          pageParams.put("ctxType", ctxType);
          lb.setDestination(PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "jobs/fixCA"), pageParams, null));
        }


      row.addIndexedChild(2,spacer);
      row.addIndexedChild(3,cfb1);
      row.addIndexedChild(4,lb);

    }

    return row;

  }

  /**
   * Builds the table action row; every button sends event "add". Case 1 offers a choice of the
   * first 15 configurable types, case 7 system types (or a plain Add button when generic_system is
   * the only type), and case 6 service types. Any other case shows an Add button only when the
   * folder has exactly one registered type that is also in the configurable type array.
   */
  private static UINode getAddButtonNode(BajaContext bajaContext, Page page,TargetListData ctr)
  {
    // get folder context info
    String ctxType = (String)page.getProperty("ctxType");

    // get servlet's session for fetching data cache
    HttpSession session = bajaContext.getServletRequest().getSession();
    HttpServletRequest request=bajaContext.getServletRequest();
    // get reference to the local cache manager
    CacheManager cacheMgr = (CacheManager)oracle.sysman.emSDK.svc.ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // get a reference to the data cache
    String cacheName = getCacheName(page);
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    int caseNumber = ctr._type;
    // get resource bundle
    ResourceBundle sdkUIRb = NLSUtil.getBundle( SDKUIMsg.class.getName(), bajaContext.getServletRequest() );
    ResourceBundle commonRb = NLSUtil.getBundle( CommonResourceBundle.class.getName(), bajaContext.getServletRequest() );

    RowLayoutBean row =  new RowLayoutBean();
    row.setHAlign("right");


    // create the buttons
    SubmitButtonBean goBtn = new SubmitButtonBean(commonRb.getString("GO"));
    goBtn.setName("event");
    goBtn.setEvent("add");
    SubmitButtonBean addBtn = new SubmitButtonBean(commonRb.getString("ADD"));
    addBtn.setName("event");
    addBtn.setEvent("add");
    SpacerBean spacer = new SpacerBean();
    spacer.setWidth(5);

    if(caseNumber==1)
    {
      ServletContext servletContext = (ServletContext) bajaContext.getService( ServletContext.class, null );

      // choice of target types to add, oracle_database selected by default
      ChoiceBean ch = new ChoiceBean("typeChoice");
      ch.setID("typeChoice");

      String[][] typeArray = TargetConfigUtil.getTypeArray(bajaContext.getServletRequest());
      // Exactly 15 entries of the type array are read, with localized labels; oracle_database is
      // preselected.
      for(int i = 0; i< 15; i++)
      {
        String typeName = typeArray[i][0];
        String typeDisplayName = typeArray[i][1];
        String localizedDisplayName=TargetMetricUtil.getLocalizedTargetTypeLabel(bajaContext.getServletRequest(),typeName);
        typeDisplayName=(localizedDisplayName!=null)?localizedDisplayName:typeDisplayName;
        OptionBean opt = new OptionBean();
        if(typeName.equals("oracle_database"))
          opt.setSelected(true);
        opt.setText(typeDisplayName);
        opt.setValue(typeName);
        ch.addIndexedChild(i,opt);
      }

      StyledTextBean styledText = new StyledTextBean("OraPromptText");
      styledText.setText(commonRb.getString("ADD"));
      styledText.setLabeledNodeID("typeChoice");
      row.addIndexedChild(0,styledText);
      row.addIndexedChild(1,spacer);
      row.addIndexedChild(2,ch);
      row.addIndexedChild(3,goBtn);
    }
    else if((caseNumber==7))
    {
      ChoiceBean ch=new ChoiceBean("typeChoice");
      ch.setID("typeChoice");
      ServletContext servletContext=(ServletContext)bajaContext.getService(ServletContext.class,null);
      int numType=0;
      ConfigHandlerManager cfm=ConfigHandlerManager.getInstance(servletContext);
      String[] typeList = cfm.getAllowAddTypes("Systems");
      Link[] linkList = cfm.getAllowAddLinks("Systems");
      ArrayList defaultTypes=new ArrayList();
      TargetType tType=new TargetType();
      tType.setType("generic_system");
      tType.setTypeDisplayName(TargetMetricUtil.getLocalizedTargetTypeLabel(request,"generic_system"));
      defaultTypes.add(tType);
      // getTypesList merges the default generic_system entry with allowed add types that have
      // their own config handler and with allowed add links, sorted by localized label.
      Object[] typesArray= getTypesList(request,defaultTypes,typeList,linkList,true);
      boolean genSystemOnly=false;

      if(typesArray!=null)
      {
        if(typesArray.length==1)
        {
          TargetType type=(TargetType)typesArray[0];
          if(type!=null && "generic_system".equalsIgnoreCase(type.getType()))
          {
            genSystemOnly=true;
            row.addIndexedChild(0,addBtn); // add for only one type
          }
        }
      	
        if(!genSystemOnly)
        {
          for(int i=0;typesArray!=null && i<typesArray.length;i++)
          {
          	TargetType type=(TargetType)typesArray[i];
            OptionBean opt=new OptionBean();
            opt.setText(type.getTypeDisplayName());
            opt.setValue(type.getType());
            if(type.getType().equalsIgnoreCase("generic_system"))
              opt.setSelected(true);
            ch.addIndexedChild(numType++,opt);
         }

        StyledTextBean styledText = new StyledTextBean("OraPromptText");
        styledText.setText(commonRb.getString("ADD"));
        styledText.setLabeledNodeID("typeChoice");
        row.addIndexedChild(0,styledText);
        row.addIndexedChild(1,spacer);
        row.addIndexedChild(2,ch);
        row.addIndexedChild(3,goBtn);
        }
      }
    }
    else if(caseNumber == 6)
    {

      ChoiceBean ch=new ChoiceBean("typeChoice");
      ch.setID("typeChoice");
      ServletContext servletContext=(ServletContext)bajaContext.getService(ServletContext.class,null);
      ConfigHandlerManager cfm=ConfigHandlerManager.getInstance(servletContext);
      String[] typeList = cfm.getAllowAddTypes("Services");
      Link[] linkList = cfm.getAllowAddLinks("Services");
      ArrayList defaultTypes=new ArrayList();
      // The four default service types always appear in the choice, with generic_service
      // preselected.
      String[] dTypes={"generic_service","aggregate_service","website","formsapp"};
      for(int i=0;i<dTypes.length;i++)
      {
      	TargetType tType=new TargetType();
        tType.setType(dTypes[i]);
        tType.setTypeDisplayName(TargetMetricUtil.getLocalizedTargetTypeLabel(request,dTypes[i]));

        defaultTypes.add(tType);
      }
      
      Object[] typesArray= getTypesList(request,defaultTypes,typeList,linkList,true);
      int numType=0;
        for(int i=0;typesArray!=null && i<typesArray.length;i++)
        {
          TargetType type=(TargetType)typesArray[i];
          OptionBean opt=new OptionBean();
          opt.setText(type.getTypeDisplayName());
          opt.setValue(type.getType());
          if(type.getType().equalsIgnoreCase("generic_service"))
            opt.setSelected(true);
          ch.addIndexedChild(numType++,opt);
        }
   
      StyledTextBean styledText = new StyledTextBean("OraPromptText");
      styledText.setText(commonRb.getString("ADD"));
      styledText.setLabeledNodeID("typeChoice");
      row.addIndexedChild(0,styledText);
      row.addIndexedChild(1,spacer);
      row.addIndexedChild(2,ch);
      row.addIndexedChild(3,goBtn);
    }
    else
    {
      ServletContext servletContext = (ServletContext) bajaContext.getService( ServletContext.class, null );
      String[] targetTypes = IntegrationManager.getFolderTargetTypes(servletContext, ctxType);
      // return empty row
      if(targetTypes == null)
        return row;

      // show the ADD button only if exactly one target type can be added to the folder
      int ntypes = targetTypes.length;
      // Zero or several registered types give no Add button, since the button cannot tell which
      // type to add.
      if(ntypes != 1)
        return row;
      // the folder's type must be one of the known target types
      String[][] typeArray = TargetConfigUtil.getTypeArray(bajaContext.getServletRequest());
      for(int i = 0; i< typeArray.length; i++)
      {
        if(typeArray[i][0].equals(targetTypes[0]))
        {
          row.addIndexedChild(0,addBtn); // add for only one type
          return row;

        }
      }

    }

  return row;

  }

  /**
   * Builds the TableBean over ctr._data: first the target name link column, then one column per
   * ColumnInfo after index 0, with content from allColumnsMap and format from allColumnsMap2, both
   * keyed by the prefixed name. Headers come from the list's column data at the same index, so
   * _colHeadersList and the column data must stay in the same order.
   */
  private static UINode getUINode(BajaContext bajaContext, final Page page, TargetListData ctr)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(),
        request);
    ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), bajaContext
        .getServletRequest());
    ResourceBundle commonRb = NLSUtil.getBundle(CommonResourceBundle.class.getName(),
        bajaContext.getServletRequest());
    ColumnBean cb;

    int caseNumber = ctr._type;
    Vector metricColumns = ctr._actualColumnNames;
    Vector metricColumnsFmt = ctr._columnFormats;
    Vector metricUINodes = ctr._columnUINodes;
    GenDataObjectList list = ctr._data;

    final TableBean table = new TableBean("targetTable", list);

    table.setSummary(rb.getString("VIEW_LIST_OF_TARGETS"));

    // Pagination

    if ((ctr.getListMax() > list.getBlockSize()))
    {
      table.setBlockSize(list.getBlockSize());
      table.setMinValue(1);
      table.setMaxValue(ctr.getListMax());
      table.setValue(ctr.getListStart() + 1);
      table.setDestination(BajaUtil.getServletContextPath(bajaContext,
          (PageUtil.getDestination(page))));
      table.setShowAll("yes");
    }
    // Table bean initializations
    table.setID(TABLE_ID);
    table.setPartialRenderMode("self");
    table.setTableFormat(TableStyle.getRowBandingFormat());
    table.setAlternateText(rb.getString("NO_TARGETS_FOUND"));
    table.setFormSubmitted(true);

    // Table selection buttons
    SingleSelectionBean select = new SingleSelectionBean();
    // The first row is selected by default, and its short description is the encoded display name.
    select.setSelectedIndex(0);
    select.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("singleSelectShortDesc"));
    SubmitButtonBean removeBtn = new SubmitButtonBean(commonRb.getString("REMOVE"));
    removeBtn.setName("event");
    removeBtn.setEvent("delete");
    SubmitButtonBean configBtn = new SubmitButtonBean(commonRb.getString("CONFIGURE"));
    configBtn.setName("event");
    configBtn.setEvent("edit");
    select.addIndexedChild(0, removeBtn);
    select.addIndexedChild(1, configBtn);

    // Table actions and table selection outside the EM2GO app
    if(!EMServletUtil.isEm2goApp(request))
    {
      table.setTableActions(getAddButtonNode(bajaContext, page, ctr));
      table.setTableSelection(select);
    }
        // hdrs supplies the header text and sortable flag for each column, in ColumnInfo order.
        DataObjectList hdrs = list.getColumnData();

    // /////////////////////////////
    //
    // Begin the section related to
    // setting the columnBeans.
    //
    // ///////////////////////////

    cb = new ColumnBean();

    LinkBean link = new LinkBean();
    link.setTextBinding(TARGET_COLUMN);
    link.setDestinationBinding("targetDest");
    cb.addIndexedChild(link);

    SortableHeaderBean header = new SortableHeaderBean();
    header.setText((String)hdrs.getItem(0).selectValue(null, UIConstants.TEXT_ATTR
        .getAttributeName()));
    header.setSortable((String)hdrs.getItem(0).selectValue(null,
        UIConstants.SORTABLE_ATTR.getAttributeName()));
    cb.setColumnHeader(header);

    cb.setColumnFormat(new DictionaryData());
    table.addIndexedChild(cb);

    // /////////////////////////////
    //
    // End the section for columns.
    //
    // ////////////////////////////

    // Set the column name and it's respective binding node
    // in the map.
    Map allColumnsMap = null;
    // allColumnsMap maps a prefixed column name to the UINode shown in its cells; columns without
    // an entry are not added to the table.
    allColumnsMap = new HashMap( ctr._colHeadersList.size() - 1 );
    if (ctr._showTypeColumn)
    {
      UINode node = null ;
      CellFormatBean ncell = new CellFormatBean();
      StyledTextBean typeText = new StyledTextBean();
      typeText.setTextBinding(TYPE_COLUMN);

      // Case 2 stacks the data guard status under the type label.
      if( caseNumber == 2 ) {
        StackLayoutBean stackLayout = new StackLayoutBean();
        stackLayout.addIndexedChild( typeText );
        StyledTextBean dgText = new StyledTextBean();
        dgText.setTextBinding( "DataGuardStatus" );
        stackLayout.addIndexedChild( dgText );
        node = stackLayout;
      } else {
        node = typeText;
      }

      allColumnsMap.put("GEN_typeName", node);
    }
    Map genColMap = ctr._genColMap;
    // Add the availability column except for case 7. If genColMap is
    // not null, it must also hold an "availability" entry.
    ImageBean image = null;
    if( caseNumber != 7 &&
        ((genColMap == null) || (genColMap.get(AVAIL_COLUMN) != null)))
    {
      SwitcherBean availSwitchBean = new SwitcherBean();
      // The hasAvailability row value picks the child: "true" shows the icon and the instance
      // summary, "false" the not-applicable text.
      availSwitchBean.setChildNameBinding(new DataBoundValue("hasAvailability"));

      StackLayoutBean stackLayout = new StackLayoutBean();

      LicenseCheckBean lc = new LicenseCheckBean();
      image = new ImageBean();
      image.setSourceBinding("currentStatusSrc");
      image.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("availDest"));
      image.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
          "availShortDesc"));

      lc.addIndexedChild(image);

      stackLayout.addIndexedChild(lc);

      StyledTextBean statSumText = new StyledTextBean();
      statSumText.setTextBinding("instStatSum");
      stackLayout.addIndexedChild(statSumText);

      availSwitchBean.setNamedChild("true", stackLayout);

      StyledTextBean availText = new StyledTextBean();
      availText.setText(srb.getString("NOT_APPLICABLE_SHORT"));
      availText.setStyleClass("OraPromptText");
      availSwitchBean.setNamedChild("false", availText);

      allColumnsMap.put("GEN_availability", availSwitchBean);
    }

    // Add the alerts column except for cases 1, 3 and 6. If genColMap
    // is not null, it must also hold an "alerts" entry.
    if ( caseNumber != 1
         && caseNumber != 3
         && caseNumber != 6
         && (genColMap == null || (genColMap.get(ALERTS_COLUMN)!= null)) )
    {
        DataScopeBean dataScope = new DataScopeBean();
        LicenseCheckBean lcbean = new LicenseCheckBean();

        link = new LinkBean();
        link.setTextBinding("criticalCountName");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "criticalShortDesc"));
        link.setDestinationBinding("statusCriticalDest");
        link.setInlineStyle(TargetData.getCriticalStyle());

        lcbean.addIndexedChild(link);

        dataScope.addIndexedChild(lcbean);

        SpacerBean spacer = new SpacerBean();

        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("warningCountName");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "warningShortDesc"));
        link.setDestinationBinding("statusWarningDest");
        link.setInlineStyle(TargetData.getWarningStyle());

        lcbean = new LicenseCheckBean();

        lcbean.addIndexedChild(link);

        dataScope.addIndexedChild(lcbean);

        allColumnsMap.put("GEN_alerts", dataScope);
    }

    // PERFORMANCE AND USAGE EXCEPTIONS.
    if (caseNumber == 6 || caseNumber == 3 )
    {
        // In em2go the perf and usage counts are plain text combined into a single GEN_alerts
        // cell; elsewhere each gets its own linked column.
        if (EMServletUtil.isEm2goApp(request))
        {
           DataScopeBean dataScope = null;

           // Perf Alerts
        if( (genColMap == null) || (genColMap.get("perfAlertsColumn") != null) )
        {
           dataScope = new DataScopeBean();
           StyledTextBean styledText = new StyledTextBean();
           styledText.setTextBinding("perfCriticalCountNameKey");
           dataScope.addIndexedChild(styledText);

           SpacerBean spacer = new SpacerBean();
           spacer.setWidth(10);
           dataScope.addIndexedChild(spacer);

           styledText = new StyledTextBean();
           styledText.setTextBinding("perfWarningCountNameKey");
           dataScope.addIndexedChild(styledText);
        }

        if( (genColMap == null) || (genColMap.get("usageAlertsColumn") != null) )
        {
           if(dataScope != null)
           {
              SpacerBean spacer = new SpacerBean();
              spacer.setWidth(10);
              dataScope.addIndexedChild(spacer);
           }
           else
              dataScope = new DataScopeBean();

        StyledTextBean styledText = new StyledTextBean();
        styledText.setTextBinding("usageCriticalCountNameKey");
        dataScope.addIndexedChild(styledText);

           SpacerBean spacer = new SpacerBean();
           spacer.setWidth(10);
           dataScope.addIndexedChild(spacer);

           styledText = new StyledTextBean();
           styledText.setTextBinding("usageWarningCountNameKey");
           dataScope.addIndexedChild(styledText);
        }

        if( dataScope != null )
           allColumnsMap.put("GEN_alerts", dataScope);
      }
      else
      {
           // Perf Alerts
        if( (genColMap == null) || (genColMap.get("perfAlertsColumn") != null) )
        {
        DataScopeBean dataScope = new DataScopeBean();
        link = new LinkBean();
        link.setTextBinding("perfCriticalCountNameKey");
        link
            .setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
                "perfCriticalShortDesc"));
        link.setDestinationBinding("perfCriticalDestKey");
        link.setInlineStyle(TargetData.getCriticalStyle());
        dataScope.addIndexedChild(link);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("perfWarningCountNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "perfWarningShortDesc"));
        link.setDestinationBinding("perfWarningDestKey");
        link.setInlineStyle(TargetData.getWarningStyle());
        dataScope.addIndexedChild(link);

        allColumnsMap.put("GEN_perfAlertsColumn", dataScope);
        }
        if( (genColMap == null) || (genColMap.get("usageAlertsColumn") != null) )
        {
        // Usage Alerts
        DataScopeBean dataScope = new DataScopeBean();
        link = new LinkBean();
        link.setTextBinding("usageCriticalCountNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "usageCriticalShortDesc"));
        link.setDestinationBinding("usageCriticalDestKey");
        link.setInlineStyle(TargetData.getCriticalStyle());
        dataScope.addIndexedChild(link);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("usageWarningCountNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "usageWarningShortDesc"));
        link.setDestinationBinding("usageWarningDestKey");
        link.setInlineStyle(TargetData.getWarningStyle());
        dataScope.addIndexedChild(link);

        allColumnsMap.put("GEN_usageAlertsColumn", dataScope);
      }
    }
    }

    boolean showPolicyViolationColumn = ctr._showPolicyViolationsColumn;

    // Policy violation column
    if (((caseNumber == 2 && showPolicyViolationColumn)
        || caseNumber == 4 || caseNumber == 5 || caseNumber == 6 || caseNumber == 3 || caseNumber == 7)
        && ((genColMap == null) || ((genColMap != null) && (genColMap
            .get(POL_VIOL_COLUMN) != null))))
    {
      if (EMServletUtil.isEm2goApp(request)) {
          DataScopeBean dataScope = new DataScopeBean();
          StyledTextBean styledText = new StyledTextBean();
          styledText.setTextBinding("policyCriticalCountName");
          dataScope.addIndexedChild(styledText);

          SpacerBean spacer = new SpacerBean();
          spacer.setWidth(10);
          dataScope.addIndexedChild(spacer);

          styledText = new StyledTextBean();
          styledText.setTextBinding("policyWarningCountName");
          dataScope.addIndexedChild(styledText);

          spacer = new SpacerBean() ;
          spacer.setWidth(10);
          dataScope.addIndexedChild(spacer);

          styledText = new StyledTextBean();
          styledText.setTextBinding("policyInformationCountName");
          dataScope.addIndexedChild(styledText);

          allColumnsMap.put("GEN_policyviolation", dataScope);
      } else {
          DataScopeBean dataScope = new DataScopeBean();
          link = new LinkBean();
          link.setTextBinding("policyCriticalCountName");
          link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
              "policyCriticalShortDesc"));
          link.setDestinationBinding("policyCriticalDest");
          link.setInlineStyle(TargetData.getCriticalStyle());

          LicenseCheckBean lcBean = new LicenseCheckBean();
          lcBean.addIndexedChild(link);

          dataScope.addIndexedChild(lcBean);

          SpacerBean spacer = new SpacerBean();
          spacer.setWidth(10);
          dataScope.addIndexedChild(spacer);

          link = new LinkBean();
          link.setTextBinding("policyWarningCountName");
          link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
              "policyWarningShortDesc"));
          link.setDestinationBinding("policyWarningDest");
          link.setInlineStyle(TargetData.getWarningStyle());
          lcBean = new LicenseCheckBean();
          lcBean.addIndexedChild(link);
          dataScope.addIndexedChild(lcBean);

          spacer = new SpacerBean();
          spacer.setWidth(10);
          dataScope.addIndexedChild(spacer);

          link = new LinkBean();
          link.setTextBinding("policyInformationCountName");
          link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
              "policyInformationShortDesc"));
          link.setDestinationBinding("policyInformationDest");
          link.setInlineStyle(TargetData.getInformationStyle());
          lcBean = new LicenseCheckBean();
          lcBean.addIndexedChild(link);
          dataScope.addIndexedChild(lcBean);

          allColumnsMap.put("GEN_policyviolation", dataScope);
      }
    }
    // Group member types column
    if( ((caseNumber == 5) ||
         (caseNumber == 7)) &&
         ((genColMap == null) ||
                ((genColMap != null) &&
                     (genColMap.get(GRP_MEM_COLUMN) != null))) )
    {
      DataScopeBean dataScope = new DataScopeBean();

      RowLayoutBean row = new RowLayoutBean();
      row.setWidth("100%");
      CellFormatBean cell = new CellFormatBean();
      cell.setWidth("49%");
      StyledTextBean styledText = new StyledTextBean();
      styledText.setStyleClass("OraPromptText");
      styledText.setTextBinding(GROUP_MEMBER_TYPE0);
      cell.addIndexedChild(styledText);
      row.addIndexedChild(cell);
      cell = new CellFormatBean();
      cell.setHAlign("left");
      cell.setWidth("49%");
      link = new LinkBean();
      link.setTextBinding(GROUP_MEMBER_TYPE_COUNT0);
      link.setDestinationBinding("GROUP_MEMBER_TYPE_COUNT_DEST0");
      cell.addIndexedChild(link);
      row.addIndexedChild(cell);
      row.setAttributeValue(RowLayoutBean.RENDERED_ATTR, new DataBoundValue(
          "SHOW_ROW_0"));
      dataScope.addIndexedChild(row);

      row = new RowLayoutBean();
      row.setWidth("100%");
      cell = new CellFormatBean();
      cell.setWidth("49%");
      styledText = new StyledTextBean();
      styledText.setTextBinding(GROUP_MEMBER_TYPE1);
      styledText.setStyleClass("OraPromptText");
      cell.addIndexedChild(styledText);
      row.addIndexedChild(cell);
      cell = new CellFormatBean();
      cell.setHAlign("left");
      cell.setWidth("49%");
      link = new LinkBean();
      link.setTextBinding(GROUP_MEMBER_TYPE_COUNT1);
      link.setDestinationBinding("GROUP_MEMBER_TYPE_COUNT_DEST1");
      cell.addIndexedChild(link);
      row.addIndexedChild(cell);
      row.setAttributeValue(RowLayoutBean.RENDERED_ATTR, new DataBoundValue(
          "SHOW_ROW_1"));
      dataScope.addIndexedChild(row);

      row = new RowLayoutBean();
      row.setWidth("100%");
      cell = new CellFormatBean();
      cell.setWidth("49%");
      link = new LinkBean();
      // The slot 2 label is a link bound to "more", which is set only in the MORE case.
      link.setTextBinding(GROUP_MEMBER_TYPE2);
      link.setDestinationBinding("more");
      cell.addIndexedChild(link);
      row.addIndexedChild(link);
      cell = new CellFormatBean();
      cell.setHAlign("left");
      cell.setWidth("49%");
      link = new LinkBean();
      link.setTextBinding(GROUP_MEMBER_TYPE_COUNT2);
      link.setDestinationBinding("GROUP_MEMBER_TYPE_COUNT_DEST2");
      cell.addIndexedChild(link);
      row.addIndexedChild(cell);
      row.setAttributeValue(RowLayoutBean.RENDERED_ATTR, new DataBoundValue(
          "SHOW_ROW_2"));

      dataScope.addIndexedChild(row);
      allColumnsMap.put("GEN_grpMemberTypes", dataScope);
    }
    if( ((caseNumber == 2 && showPolicyViolationColumn)
        || caseNumber == 4 )
        && ((genColMap == null) || (genColMap.get(POL_COMP_COLUMN) != null)) )
    {
        StyledTextBean styledText = new StyledTextBean();
        styledText.setTextBinding("policyComplianceScore");

        allColumnsMap.put("GEN_policycompliance", styledText);
    }
    // _columnUINodes may provide a ready node per metric. Otherwise a value link, a spacer and a
    // severity icon linking to RAC_SEVERITY_ICON_URL are built, matching the keys filled by
    // setupDisplayData.
    if (metricColumns != null)
    {
      for (int i = 0; i < metricColumns.size(); i++)
      {
        String metricColumn = (String)metricColumns.elementAt(i);
        DataScopeBean dataScope = null;

        if (metricUINodes != null)
        {
          dataScope = (DataScopeBean)metricUINodes.elementAt(i);
        }

        if (dataScope == null)
        {
          dataScope = new DataScopeBean();
          LicenseCheckBean lc = null;
          lc = new LicenseCheckBean();

          link = new LinkBean();
          link.setTextBinding(metricColumn + "currentValue");
          link.setDestinationBinding(metricColumn + "currentUrl");
          lc.addIndexedChild(link);

          dataScope.addIndexedChild(lc);

          SpacerBean spacer = new SpacerBean(5, 5);
          dataScope.addIndexedChild(spacer);

          image = new ImageBean();
          image
              .setSourceBinding(metricColumn + "severity");
          image.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
              new DataBoundValue(metricColumn + "severityDesc"));
          image
              .setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue(
                  metricColumn + "RAC_SEVERITY_ICON_URL"));
          image.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
              new DataBoundValue(metricColumn + "severityDesc"));
          dataScope.addIndexedChild(image);
        }

        allColumnsMap.put(MET_PREFX + metricColumn, dataScope);
      }
    }

    // System key components column group, shown only when genColMap
    // holds a "systemkeycompnts" entry.
    if( ((caseNumber == 6) ||
         (caseNumber == 3)) &&
         ((genColMap != null) && (genColMap.get(SYS_KEY_COMPNTS_COLUMN) != null)) )
    {
        // The group nests a system name column and a "key components" sub-group of two columns,
        // three leaf columns in all.
        ColumnGroupBean cgb = new ColumnGroupBean();
        cgb.setID("SysKeyCompsGrp");
        StyledTextBean styledText = new StyledTextBean();
        styledText.setText(rb.getString("SYSTEM"));
        cgb.setColumnHeader(styledText);
        cb = new ColumnBean();
        link = new LinkBean();
        link.setTextBinding("systemNameKey");
        link.setDestinationBinding("systemTargetDest");
        cb.addIndexedChild(link);
        cgb.addIndexedChild(cb);

        ColumnGroupBean cgb1 = new ColumnGroupBean();
        cgb1.setID("KeyCompsGrp");
        styledText = new StyledTextBean();
        styledText.setText(rb.getString("KEY_COMPONENTS"));
        cgb1.setColumnHeader(styledText);

        cb = new ColumnBean();
        DataScopeBean dataScope = new DataScopeBean();
        //Down

        image = new ImageBean();
        image.setSourceBinding("systemDownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           0));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemDownNameKey");
        link.setDestinationBinding("systemDownDestKey");
        dataScope.addIndexedChild(link);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(10);
        // Each spacer before the next status is rendered only when that status has a count (its
        // render*Key flag), so no gap shows before a hidden icon.
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemErrKey"));
        dataScope.addIndexedChild(spacer);

        //Error

        image = new ImageBean();
        image.setSourceBinding("systemErrImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           2));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemErrNameKey");
        link.setDestinationBinding("systemErrDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemAgDownKey"));
        dataScope.addIndexedChild(spacer);

        //Agent Down
        image = new ImageBean();
        image.setSourceBinding("systemAgDownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           3));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemAgDownNameKey");
        link.setDestinationBinding("systemAgDownDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemUnreachableKey"));
        dataScope.addIndexedChild(spacer);

        //Agent unreachable
        image = new ImageBean();
        image.setSourceBinding("systemUnreachableImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           4));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemUnreachableNameKey");
        link.setDestinationBinding("systemUnreachableDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemBlackoutKey"));
        dataScope.addIndexedChild(spacer);

        //Blackout
        image = new ImageBean();
        image.setSourceBinding("systemBlackoutImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           5));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemBlackoutNameKey");
        link.setDestinationBinding("systemBlackoutDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemUnknownKey"));
        dataScope.addIndexedChild(spacer);

        //Unknown
        image = new ImageBean();
        image.setSourceBinding("systemUnknownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           6));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemUnknownNameKey");
        link.setDestinationBinding("systemUnknownDestKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderSystemUpKey"));
        dataScope.addIndexedChild(spacer);

        //Up
        image = new ImageBean();
        image.setSourceBinding("systemUpImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           1));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("systemUpNameKey");
        link.setDestinationBinding("systemUpDestKey");

        dataScope.addIndexedChild(link);

        styledText = new StyledTextBean();
        styledText.setTextBinding("noSystemData");
        dataScope.addIndexedChild(styledText);

        cb.addIndexedChild(dataScope);
        cgb1.addIndexedChild(cb);

        // Alerts
        cb = new ColumnBean();
        dataScope = new DataScopeBean();
        link = new LinkBean();
        link.setTextBinding("systemCriticalNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "systemCriticalShortDesc"));
        link.setDestinationBinding("systemAlertsCritical");
        link.setInlineStyle(TargetData.getCriticalStyle());

        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("systemWarningNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "systemWarningShortDesc"));
        link.setDestinationBinding("systemAlertsWarning");
        link.setInlineStyle(TargetData.getWarningStyle());

        dataScope.addIndexedChild(link);

        styledText = new StyledTextBean();
        styledText.setTextBinding("noData");
        dataScope.addIndexedChild(styledText);

        cb.addIndexedChild(dataScope);
        cgb1.addIndexedChild(cb);

        cgb.addIndexedChild(cgb1);

        allColumnsMap.put("GEN_systemNameKey", cgb);
    }

    if( ((caseNumber == 3) ||
         (caseNumber == 6)) &&
         ((genColMap != null) && (genColMap.get(SYS_KEY_TESTS_COLUMN) != null)) )
    {
        // Key tests group: a status column with down, unknown and up icons and counts, and an
        // alerts column.
        ColumnGroupBean cgb = new ColumnGroupBean();
        cgb.setID("TestsGrp");
        StyledTextBean styledText = new StyledTextBean();
        styledText.setText(rb.getString("SYSTEM_KEY_TESTS"));
        cgb.setColumnHeader(styledText);

        cb = new ColumnBean();
        DataScopeBean dataScope = new DataScopeBean();

        image = new ImageBean();
        image.setSourceBinding("testDownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           0));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("testDownCountKey");
        dataScope.addIndexedChild(link);

        SpacerBean spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderTestUnknownKey"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSourceBinding("testUnknownImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           6));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("testUnknownCountKey");
        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        spacer.setAttributeValue(SpacerBean.RENDERED_ATTR, new DataBoundValue(
            "renderTestUpKey"));
        dataScope.addIndexedChild(spacer);

        image = new ImageBean();
        image.setSourceBinding("testUpImageKey");
        image.setShortDesc(MetricUtil.getAvailabilityLabel(request,
                           1));
        dataScope.addIndexedChild(image);

        link = new LinkBean();
        link.setTextBinding("testUpCountKey");
        dataScope.addIndexedChild(link);

        styledText = new StyledTextBean();
        styledText.setTextBinding("testStatusAvailable");
        dataScope.addIndexedChild(styledText);

        cb.addIndexedChild(dataScope);
        cgb.addIndexedChild(cb);

        // Alerts
        cb = new ColumnBean();
        dataScope = new DataScopeBean();
        link = new LinkBean();
        link.setTextBinding("testCriticalNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "testCriticalShortDesc"));
        link.setDestinationBinding("testCriticalDestKey");
        link.setInlineStyle(TargetData.getCriticalStyle());

        dataScope.addIndexedChild(link);

        spacer = new SpacerBean();
        spacer.setWidth(10);
        dataScope.addIndexedChild(spacer);

        link = new LinkBean();
        link.setTextBinding("testWarningNameKey");
        link.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue(
            "testWarningShortDesc"));
        link.setDestinationBinding("testWarningDestKey");
        link.setInlineStyle(TargetData.getWarningStyle());

        dataScope.addIndexedChild(link);

        styledText = new StyledTextBean();
        styledText.setTextBinding("dataAvailable");
        dataScope.addIndexedChild(styledText);

        cb.addIndexedChild(dataScope);
        cgb.addIndexedChild(cb);

        allColumnsMap.put("GEN_testStatusNameKey", cgb);
    }

    if( ((caseNumber == 3) ||
         (caseNumber == 6)) &&
         ((genColMap != null) && (genColMap.get(BCN_COUNT_COLUMN) != null)) )
    {
        StyledTextBean styledText = new StyledTextBean();
        styledText.setTextBinding("monitoringBcnsCountKey");

        allColumnsMap.put("GEN_monitoringBcnsCol", styledText );
    }
    // For custom property columns
    if( ctr._propMap != null )
    {
      Iterator propKeys = ctr._propMap.keySet().iterator();
      while (propKeys.hasNext())
      {
          String propColumn = (String)propKeys.next();
          StyledTextBean typeText = new StyledTextBean();
          typeText.setTextBinding(PROP_PREFX+propColumn);
          allColumnsMap.put(PROP_PREFX+propColumn, typeText);
      }
    }

    // /////////////////////////////////////////////
    // Set the column format now
    // ///////////////////////////////////////////

    Map allColumnsMap2 = null;
    // allColumnsMap2 maps a prefixed name to its column format, or to an array of formats for
    // column groups.
    allColumnsMap2 = new HashMap( ctr._colHeadersList.size() - 1 );
    GenDataObjectList colFormats = new GenDataObjectList(false);

    DictionaryData colRow = new DictionaryData();
    colFormats.addItem(colRow);
    if (ctr._showTypeColumn)
    {
     colRow = new DictionaryData();
     colRow.put("cellNoWrapFormat", Boolean.TRUE);
     colRow.put("width", "8%");
     allColumnsMap2.put("GEN_typeName", colRow);
    }

    // Format for the availability column
    if( caseNumber != 7 &&
        ((genColMap == null) || (genColMap.get(AVAIL_COLUMN) != null)))
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "iconButtonFormat");
      colRow.put("width", "10%");
      colRow.put("cellNoWrapFormat", Boolean.TRUE);
      allColumnsMap2.put("GEN_availability", colRow);
    }

    // Format for the alerts (violations) column
    if ( caseNumber != 1 &&
         caseNumber != 3 &&
         caseNumber != 6 &&
         ((genColMap == null) || (genColMap.get(ALERTS_COLUMN) != null)) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_alerts", colRow);
    }

    if( ((caseNumber == 5) ||
         (caseNumber == 7)) &&
         ((genColMap == null) ||
                ((genColMap != null) &&
                     (genColMap.get(GRP_MEM_COLUMN) != null))) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "textFormat");
      colRow.put("width", "30%");
      allColumnsMap2.put("GEN_grpMemberTypes", colRow);
    }

    if( caseNumber == 6 || caseNumber == 3 ) {
      colRow = new DictionaryData();
      colRow.put( "columnDataFormat", "numberFormat" );
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_perfAlertsColumn", colRow);
      colRow = new DictionaryData();
      colRow.put( "columnDataFormat", "numberFormat" );
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_usageAlertsColumn", colRow);
    }

    if( ((caseNumber == 2 && showPolicyViolationColumn)
          || caseNumber == 4
          || caseNumber == 5
          || caseNumber == 6
          || caseNumber == 7
          || caseNumber == 3 ) &&
          ((genColMap == null) || ((genColMap != null) && (genColMap
            .get(POL_VIOL_COLUMN) != null))) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_policyviolation", colRow);
    }
    if( ((caseNumber == 2 && showPolicyViolationColumn)
          || caseNumber == 4 )
          && ((genColMap == null) || (genColMap.get(POL_COMP_COLUMN) != null)) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_policycompliance", colRow);
    }
    if (metricColumns != null)
    {
      for (int i = 0; i < metricColumns.size(); i++)
      {
        String fmt = "numberFormat";

        if (metricColumnsFmt != null)
        {
          String temp = (String)metricColumnsFmt.elementAt(i);
          fmt = temp;
        }

        colRow = new DictionaryData();
        colRow.put("columnDataFormat", fmt);
        colRow.put("width", "10%");
        allColumnsMap2.put(MET_PREFX + metricColumns.get(i), colRow);
      }
    }

    // Sys Key Comps column spans 3 columns
    if( (caseNumber == 6 || caseNumber == 3 ) &&
         ((genColMap != null) && (genColMap.get(SYS_KEY_COMPNTS_COLUMN) != null)) )
    {
      // Three formats, one per leaf column of the system key components group: system name, status
      // and alerts.
      DictionaryData[] colRows = new DictionaryData[3];

      colRow = new DictionaryData();
      colRows[0]=colRow;

      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "15%");
      colRows[1] = colRow;

      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      colRows[2] = colRow;

      allColumnsMap2.put("GEN_systemNameKey", colRows);
    }

    // Sys Key Tests column spans 2 columns
    if( (caseNumber == 3 || caseNumber == 6 ) &&
         ((genColMap != null) && (genColMap.get(SYS_KEY_TESTS_COLUMN) != null)) )
    {
      // Two formats, one per leaf column of the key tests group.
      DictionaryData[] colRows = new DictionaryData[2];

      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      colRows[0] = colRow;

      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      colRows[1] = colRow;

      allColumnsMap2.put("GEN_testStatusNameKey", colRows);
    }

    if( (caseNumber == 3 || caseNumber == 6 ) &&
         ((genColMap != null) && (genColMap.get(BCN_COUNT_COLUMN) != null)) )
    {
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      allColumnsMap2.put("GEN_monitoringBcnsCol", colRow );
    }

    if( ctr._propMap != null )
    {
        String fmt = "textFormat";
        Iterator propKeys = ctr._propMap.keySet().iterator();
        while (propKeys.hasNext())
        {
          String propColumn = (String)propKeys.next();

          colRow = new DictionaryData();
          colRow.put("columnDataFormat", fmt);
          colRow.put("width", "10%");
          allColumnsMap2.put(PROP_PREFX+propColumn, colRow);
        }
    }

    // Walks ColumnInfo from index 1, since index 0 is the target column. A column group uses
    // several ColumnInfo entries: each leaf takes the header at index i and i advances, and the
    // final i-- offsets the loop's own increment. Example: system components at i=3 give the
    // leaves headers 3, 4 and 5, and the loop resumes at 6.
    for (int i = 1; i < ctr._colHeadersList.size(); i++)
    {
      ColumnInfo colInfo = (ColumnInfo)ctr._colHeadersList.get(i);
      UINode uiNode = (UINode)allColumnsMap.get(colInfo.name);

      // A ColumnInfo with no node in allColumnsMap gets no table column.
      if (uiNode != null)
      {
        if (uiNode instanceof ColumnGroupBean)
        {
          UINodeList nodes = ((ColumnGroupBean)uiNode).getIndexedNodeList();
          DictionaryData[] colRows = (DictionaryData[])allColumnsMap2.get(colInfo.name);

          for(int j=0; j<colRows.length; j++)
          {
           UINode node = nodes.getUINode(null, j);
           if( !(node  instanceof ColumnGroupBean ))
           {
            ColumnBean singleNode = (ColumnBean)nodes.getUINode(null, j);
            header = new SortableHeaderBean();
            header.setText((String)hdrs.getItem(i).selectValue(null,
                UIConstants.TEXT_ATTR.getAttributeName()));
            header.setSortable((String)hdrs.getItem(i).selectValue(null,
                UIConstants.SORTABLE_ATTR.getAttributeName()));
            singleNode.setColumnHeader(header);
            singleNode.setColumnFormat(colRows[j]);
            i++;
           }
           else
           {
            nodes = ((ColumnGroupBean)node).getIndexedNodeList();
            colRows = (DictionaryData[])allColumnsMap2.get(colInfo.name);
            for(int k=0; k < (colRows.length-1); j++,k++)
            {
              ColumnBean singleNode = (ColumnBean)nodes.getUINode(null, k);
              header = new SortableHeaderBean();
              header.setText((String)hdrs.getItem(i).selectValue(null,
                UIConstants.TEXT_ATTR.getAttributeName()));
              header.setSortable((String)hdrs.getItem(i).selectValue(null,
                UIConstants.SORTABLE_ATTR.getAttributeName()));
              singleNode.setColumnHeader(header);
              singleNode.setColumnFormat(colRows[j]);
              i++;
            }

          }
         }
         table.addIndexedChild(uiNode);
         i--;
        }
        else
        {
          cb = new ColumnBean();
          cb.addIndexedChild(uiNode);

          header = new SortableHeaderBean();
          header.setText((String)hdrs.getItem(i).selectValue(null,
              UIConstants.TEXT_ATTR.getAttributeName()));
          header.setSortable((String)hdrs.getItem(i).selectValue(null,
              UIConstants.SORTABLE_ATTR.getAttributeName()));
          cb.setColumnHeader(header);

          colRow = (DictionaryData)allColumnsMap2.get(colInfo.name);
          cb.setColumnFormat(colRow);

          table.addIndexedChild(cb);
        }
      }
    }

    // Hidden form values for target and type
    FormValueBean nameForm = new FormValueBean("target");
    // Hidden fields send the selected row's target and type with the Remove and Configure events.
    nameForm.setValueBinding("target");
    table.addIndexedChild(nameForm);
    FormValueBean typeForm = new FormValueBean("type");
    typeForm.setValueBinding("type");

    table.addIndexedChild(typeForm);

    table.setWidth("100%");

    return table;
  }

  // Creates the refresh button/icon data
  static private DictionaryData getRefreshButtonData(
      BajaContext bajaContext,
      HttpServletRequest request,
      Page page,
      TgtSrchBean tgtSrch,
      DictionaryData data
      ) {

    // A null data object is replaced by a new one, so callers can start from scratch.
    if (data==null){
      data = new DictionaryData();
    }

    // Get the full qualified page name
    String pageName = BajaUtil.getServletContextPath(bajaContext, page.getName());

    // Create the navigation destinations
    Dictionary pageProp = page.getProperties();

    data.put("refreshIcon", request.getContextPath()+"/"+"images/refresh.gif");

    ArrayMap eventParams = new ArrayMap(3);
    eventParams.put("event","refresh");
    tgtSrch.getEventParams(eventParams);
    // The refresh URL is the current page with all its properties plus event=refresh and the
    // search bean's parameters.
    String destination = PageUtil.getDestination(pageName, pageProp, eventParams);
    data.put("refreshUrl", destination);

    return data;
  }


  /**
   * Builds the update status data from the session attributes and removes them from the session.
   * @param context rendering context
   * @param uri      Namespace URI for the attribute
   * @param name    Context-relative name of the attribute
   * @return DataObject object encapsulating the update status state.
   */
  public static DataObject getUpdateMessageData(RenderingContext context, String uri, String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    DictionaryData data = new DictionaryData();

    // The update status is read and then removed from the session before use, so each message is
    // shown only once.
    String updateResult = (String )session.getAttribute("updateResult");
    String updateFailMsg = (String )session.getAttribute("updateFailedMessage");
    String updateSucMsg = (String )session.getAttribute("updateSucceededMessage");
    if(m_log.isDebugEnabled()){
      m_log.debug("updateFailMsg="+updateFailMsg + " updateSucMsg="+updateSucMsg);
    }

    // remove update status from session
    session.removeAttribute("updateResult");
    session.removeAttribute("updateFailedMessage");
    session.removeAttribute("updateSucceededMessage");

    // A success message takes precedence when both messages are set; without an updateResult
    // nothing is reported.
    if(updateResult != null && updateResult.length()>0)
    {
      data.put("updateResult", updateResult);

      // Check if the message was succeeded or failed.
      if(updateSucMsg!= null && updateSucMsg.length()>0){
        data.put("updateSucceededMessage", updateSucMsg);
      }
      else if(updateFailMsg != null && updateFailMsg.length()>0){
        data.put("updateFailedMessage", updateFailMsg);
      }
    }
    return data;
  }



  /**
   * Returns the information style
   * @return CSSStyle style.
   */
  static public CSSStyle getInformationStyle()
  {
    // Built on the first call and shared by every later call; the color is #6699cc.
    if (s_informationStyle == null)
    {
      CSSStyle style = new CSSStyle();
      style.setProperty("color", "#6699cc");
      s_informationStyle = style;
    }
    return s_informationStyle;
  }


  /**
   * Returns the warning style
   * @return CSSStyle style.
   */
  static public CSSStyle getWarningStyle()
  {
    // Built on the first call and shared; the color is #ff9900.
    if (s_warningStyle == null)
    {
      CSSStyle style = new CSSStyle();
      style.setProperty("color", "#ff9900");
      s_warningStyle = style;
    }
    return s_warningStyle;
  }

  /**
   * Returns the critical style
   * @return CSSStyle style.
   */
  static public CSSStyle getCriticalStyle()
  {
    // Built on the first call and shared; the color is #ff0000.
    if (s_criticalStyle == null)
    {
      CSSStyle style = new CSSStyle();
      style.setProperty("color", "#ff0000");
      s_criticalStyle = style;
    }
    return s_criticalStyle;
  }


  /**
   * Returns the bold style
   * @return CSSStyle style.
   */
  public static CSSStyle getBoldStyle()
  {
    // Built on the first call and shared: bold 10pt sans-serif text, aligned left.
    if (s_boldStyle == null)
    {
      CSSStyle style = new CSSStyle();
      style.setProperty("font-family", "Arial, Helvetica, Geneva, sans-serif");
      style.setProperty("font-weight", "bold");
      style.setProperty("font-size", "10pt");
      style.setProperty("text-align", "left");
      s_boldStyle = style;
    }
    return s_boldStyle;
  }

  // returns true if showAll should be on
  public static boolean isShowAll(Page page)
  {
    // Only the exact text "true" turns show all on; doGoto writes it.
    String showAll = page.getProperty("showAll");
    // check input parameter for showAll
    if (showAll != null && showAll.equals("true"))
    {
      return true;
    }
    return false;
  }

  // create a cache name for each ctxType
  private static String getCacheName(Page page)
  {
    // Example: page "targets" with ctxType "Databases" gives "targetsDatabases"; without ctxType
    // the name is just "targets".
    String name = page.getName();

    String ctxType = page.getProperty("ctxType");

    // manage cache store for different ctxTypes
    if (ctxType != null)
    {
      name += ctxType;
    }
    return name;
  }

  // returns -1 if it can't be resolved
  private static int getSortColumn(String sortValue)
  {
    // parse the column sort value
    int columnIndex = -1;  // invalid

    try
    {
      // Non-numeric text leaves -1, which sortData passes to the list as the column index.
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException e){}

    return (columnIndex);
  }

  // returns true if the state is 'ascending'
  private static boolean getAscending(String sortState)
  {
    // parse the column sort state
    if ("ascending".equals(sortState))
    {
      // Only the exact text "ascending" counts; sortData inverts the result to get the sort
      // direction.
      return true;
    }
    return false;
  }


  // returns true if the URL points to the targets page
  private static boolean isTargetsURL(HttpServletRequest request, String url)
  {
    if (url == null)
    {
      return false;
    }
    // Parse from $, ? tokens
    // Get the URL (incl query) in the hyperlink
    StringTokenizer st = new StringTokenizer(url,"?$");
    if(st.hasMoreTokens())
    {
      url = st.nextToken();
    }

    // Equals targets?
    if (url != null && url.equals("targets"))
    {
      return true;
    }

    // Equals targets with context?
    String fullContextPath=ServletUtil.getServletContextPath(request, "targets");
    if (url != null && url.equals(fullContextPath))
    {
      return true;
    }

    // Is a URL?
    try
    {
      // Only absolute URLs parse; a relative text throws and the method returns false.
      URL urlObj = new URL(url);
      String path = urlObj.getPath();
      if (path == null)
        return false;
      // Parse from $, ? tokens
      // Get the URL (incl query) in the hyperlink
      st = new StringTokenizer(path,"?$");
      if(st.hasMoreTokens())
      {
        path = st.nextToken();
      }

      // Equals full context + target?
      if (path != null && path.equals(fullContextPath))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch( Exception e )
    {
      return false;
    }
  }


  // set help for targets page. Based on the context type
  private static void setHelp(BajaContext bajaContext, String ctxType)
  {
	// Known folder names each map to a help topic; other names leave the help topic unchanged.
	if(ctxType == null)
    {
      return;
    }
    if(ctxType.equals("Groups"))
    {
      Help.setHelpTopic(bajaContext, "composite_gc_cs_groups_page");
    }
    else if(ctxType.equals("Hosts"))
    {
      Help.setHelpTopic(bajaContext, "oemtop_cs_hosts_page");
    }
    else if(ctxType.equals("Databases"))
    {
      Help.setHelpTopic(bajaContext, "oemtop_cs_dbs_page");
    }
    else if(ctxType.equals("All Targets"))
    {
      Help.setHelpTopic(bajaContext, "oemtop_cs_targets_page");
    }
    else if(ctxType.equals("Systems"))
    {
      Help.setHelpTopic(bajaContext, "generic_system_gc_cs_systems_page");
    }
    else if(ctxType.equals("Services"))
    {
      Help.setHelpTopic(bajaContext, "generic_service_gc_cs_all_services");
    }
    else if(ctxType.equals("Web Applications"))
    {
      Help.setHelpTopic(bajaContext,"wbsite_gc_cs_all_websites");
    }
  }

  private static String getCurrentStatusPage(HttpServletRequest request)
	{
	 // The page name comes from Em2goUtil for the monitoring/statusCurrent page.
	 return Em2goUtil.getPageName(request, "monitoring/statusCurrent");
	}

 /** Get the target types list: the default list, plus the given target types that have a
  *  specific config handler, plus the given links. Type names are localized.
  *  @param request - the servlet request
  *  @param defaultList - List of default target types.
  *  @param typeList - Array of target type names.
  *  @param linkList - Array of links added as types.
  *  @param sorted - true if need to sort
  *  @return Object[] - Array of target types
  */
 private static Object[] getTypesList(HttpServletRequest request, ArrayList defaultList, String[] typeList, Link[] linkList, boolean sorted) {
  ArrayList totalList = new ArrayList();

  // copy the first entries from the default list
  totalList.addAll(defaultList);
  
  // Config handlers decide which listed types get their own entry.
  ConfigHandlerManager chm = ConfigHandlerManager.getInstance(request.getSession().getServletContext());

  Object[] typesArray = null;

  for (int i = 0; (typeList != null) && (i < typeList.length); i++) {
     String targetType = typeList[i];

     // Get the corresponding config handler
     TargetConfigHandler handler = chm.getConfigHandler(targetType);

     // Skip types handled only by the generic config handler
     String className = handler.getClass().getName();
     // A handler whose class name ends with the generic TargetConfigHandler class name is skipped,
     // so only types with their own handler are added.
     if (!className.endsWith("oracle.sysman.emSDK.tgt.TargetConfigHandler")) {
      TargetType type = new TargetType();
      type.setType(targetType);
      String typeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeList[i]);
      typeDisplay = typeDisplay != null ? typeDisplay : targetType;
      type.setTypeDisplayName(typeDisplay);
      totalList.add(type);
     }
  }

    // Links are added as types: the link name is the type and its text the label, or the name when
    // there is no text.
    for (int i=0; (linkList!=null) && (i< linkList.length); i++) {
      Link targetType = linkList[i];
      TargetType type = new TargetType();
      type.setType(targetType.getName());
      String displayType = targetType.getText();
      displayType = displayType!=null ? displayType : targetType.getName();

      type.setTypeDisplayName(displayType);
      totalList.add(type);
    }

  // Check to see if the resulting list needs to be sorted
  if (sorted)
  {
     // Sort types
     // Retrieve the client locale
     Locale locale = NLSUtil.getClientLocale(request);
     // Collation keys are computed once per label, and quickSortItemsByCollKey reorders typesArray
     // together with them by locale rules.
     Collator coll = Collator.getInstance(locale);
     CollationKey[] typeLabels = new CollationKey[totalList.size()];
     for (int i = 0; i < typeLabels.length; i++)
     {
       TargetType t = (TargetType) totalList.get(i);
       typeLabels[i] = coll.getCollationKey(t.getTypeDisplayName());
     }
     typesArray = new Object[typeLabels.length];
     totalList.toArray(typesArray);

     SortVector.quickSortItemsByCollKey(typeLabels, typesArray);
  }
  else
  {
     typesArray = totalList.toArray();
  }

  return typesArray;
 }

 /**
 * Create All Related Links Child Widget
 */
 private static UINode getRelatedLinkBean(Link[] array, Locale locale){
		// Get the related links Header
		HeaderBean header = new HeaderBean();
		// The header text comes from SDKUIMsg for the given locale.
		String text = java.util.ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale).getString("RELATED_LINKS");
		header.setText(text);

 		Collator collator = Collator.getInstance(locale);

 		LinkComparator lc = new LinkComparator();
 		lc.setCollator(collator);

 		// Links are sorted by their text with the locale's collator before layout.
 		Arrays.sort(array, lc);

		// insert links
		TableLayoutBean table = new TableLayoutBean();
		table.setWidth("100%");
		header.addIndexedChild(table);
		RowLayoutBean row = new RowLayoutBean();
		row.setWidth("100%");
		table.addRowLayout(row);
		StackLayoutBean sls[] = new StackLayoutBean[3];

		CellFormatBean cell = new CellFormatBean();
		cell.setWidth("33%");
		cell.setVAlign("top");
		row.addIndexedChild(cell);
		sls[0] = new StackLayoutBean();
		cell.addIndexedChild(sls[0]);
		row.addIndexedChild(new SpacerBean(8,8));
		cell = new CellFormatBean();
		cell.setWidth("33%");
		cell.setVAlign("top");
		row.addIndexedChild(cell);
		sls[1] = new StackLayoutBean();
		cell.addIndexedChild(sls[1]);
		row.addIndexedChild(new SpacerBean(8,8));
		cell = new CellFormatBean();
		cell.setWidth("33%");
		cell.setVAlign("top");
		row.addIndexedChild(cell);
		sls[2] = new StackLayoutBean();
		cell.addIndexedChild(sls[2]);

		// Links are dealt round-robin across three columns: link i goes to column i % 3. Example:
		// seven links put 0, 3 and 6 in the first column, 1 and 4 in the second, 2 and 5 in the
		// third.
		for(int i = 0; i < array.length; i++){
			int j = i % 3;
			String destination = array[i].getDestination();
			LinkBean linkBean = new LinkBean(array[i].getText(), destination);
			sls[j].addIndexedChild(linkBean);
		}

		return header;
	}


 /**
  * Returns target types with is_group = '1' that are not also marked is_system or is_cluster =
  * '1'. On an SQLException it logs and returns the types read so far, possibly none.
  */
 public static Object[] getGroupTypes(HttpServletRequest request) {
 	ServletContext context = request.getSession().getServletContext();
	ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

	OraclePreparedStatement stmt = null;
	java.sql.Connection conn = null;
	java.lang.Exception ex = null;
	ResultSet result = null;
	Object[] ret = null;
	ArrayList typeList = new ArrayList();
	try {
	 	String query = "SELECT target_type FROM mgmt_type_properties WHERE property_name='is_group' AND property_value='1'";
	 	query += " MINUS";
	 	query += " SELECT target_type FROM mgmt_type_properties WHERE (property_name='is_system' OR property_name='is_cluster')";
	 	query += "AND property_value='1'";

	    conn = (OracleConnection) connSrv.getConnection(request);

	    stmt = (OraclePreparedStatement)conn.prepareStatement(query);
	   	stmt.clearParameters();
	   	result = stmt.executeQuery();

		if (result!=null) {
			while(result.next()) {
				String tType = result.getString(1);
				typeList.add(tType);
			}
		}
	}
	catch(SQLException e) {
		ex = e;
	    m_log.error(e.getMessage(), e);
	}
	finally {
		JDBCUtil.close(result);
		JDBCUtil.close(conn, stmt);
	}

	ret = typeList.toArray();

	return ret;
 }
 
	
	/**
	 * Orders Link objects by their text using the collator set before sorting; equals treats any
	 * two instances as equal.
	 */
	private static class LinkComparator implements java.util.Comparator
	{
	
		private void setCollator(Collator c)
		{
			this.c = c;
		}
		
		public int compare(Object o1, Object o2)
		{
			String t1 = ((Link)o1).getText();
			String t2 = ((Link)o2).getText();
			
			return c.compare(t1, t2);
		}
		
		public boolean equals(Object obj)
		{
			return (obj instanceof LinkComparator);
		}
		
		private Collator c;
	} // LinkComparator

  /**
   * Caches localized labels per type in the caller's map. Types without a localized label are
   * looked up again on each call and fall back to the given display name, or to the type name when
   * that is null.
   */
  private static String getLocalizedTargetTypeLabel (HttpServletRequest request, HashMap localizedTargetTypeMap, String targetType, String targetTypeDisplayName) {
	 String localizedDisplayType = null;

	 // If this is null, set it to be the same as the target type name.
	 if (targetTypeDisplayName == null)
	 {
		 targetTypeDisplayName = targetType;
	 }

	 if (!localizedTargetTypeMap.containsKey(targetType))
	 {
      localizedDisplayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
      if (localizedDisplayType != null)
	   {
        localizedTargetTypeMap.put(targetType, localizedDisplayType);
	   }
	 }
    localizedDisplayType = (String)localizedTargetTypeMap.get(targetType);

	 return localizedDisplayType!=null ? localizedDisplayType : targetTypeDisplayName;
  }

   /**
    * Maps the three known statuses case-insensitively to SDKUIMsg keys; any other status,
    * including null, is returned unchanged.
    */
   private static String getLocalizedDataGuardStatus(String status, Locale locale)
   {
     if (status == null)
       return status;

     if (status.equalsIgnoreCase("Primary"))
     {
        return java.util.ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale).getString("PRIMARY");
     }
     else
     if (status.equalsIgnoreCase("Physical Standby"))
     {
        return java.util.ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale).getString("PHYSICAL_STANDBY");
     }
     else
     if (status.equalsIgnoreCase("Logical Standby"))
     {
        return java.util.ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale).getString("LOGICAL_STANDBY");
     }
     else
        return status;
   }
 
}
