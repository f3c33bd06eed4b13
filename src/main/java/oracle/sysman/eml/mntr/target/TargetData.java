package oracle.sysman.eml.mntr.target;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.target.targetSearch.TgtSrchBean;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.pref.SubtabPref;
import oracle.sysman.eml.target.grps.GroupUtil;
import oracle.sysman.eml.target.svc.AggSvcUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

public class TargetData { 

     private static CSSStyle s_informationStyle = null;
     private static CSSStyle s_warningStyle = null;
     private static CSSStyle s_criticalStyle = null;
     private static CSSStyle s_boldStyle = null;

     private static final Category      m_log               = Category.getInstance(TargetData.class);

    private static final String    TABLE_ID                  = "targetsTable";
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
     private static final String    TARGET_NAME_DISP_DATA_ATTR = "displayNameData";
     private static final String    TARGET_GUID_DATA_ATTR     = "targetGUIDData";
     private static final String    TARGET_TYPE_DATA_ATTR     = "targetTypeData";
     private static final String    TARGET_TYPE_DISP_DATA_ATTR = "typeDisplayNameData";
     private static final String    HAS_MEM_STATUS_DATA_ATTR  = "hasMemberStatusData";
     
     //grp type attributes
     private static final String    GROUP_MEMBER_TYPE0   = "GROUP_MEMBER_TYPE0";
     private static final String    GROUP_MEMBER_TYPE1   = "GROUP_MEMBER_TYPE1";
     private static final String    GROUP_MEMBER_TYPE2   = "GROUP_MEMBER_TYPE2";
     
     private static final String    GROUP_MEMBER_TYPE_COUNT0   = "GROUP_MEMBER_TYPE_COUNT0";
     private static final String    GROUP_MEMBER_TYPE_COUNT1   = "GROUP_MEMBER_TYPE_COUNT1";
     private static final String    GROUP_MEMBER_TYPE_COUNT2   = "GROUP_MEMBER_TYPE_COUNT2";
 

     private static final String    DG_STATUS_DATA_ATTR  = "dataGuardStatusData";
 

     private static final String[]  dbTgtTypes = { "oracle_database", "rac_database", "microsoft_sqlserver_database", "ibm_db2_database" };

     private static final String    FORM_NAME    = "allTargetData";
     private static final String    EVENT_PROC_ERROR = "TargetData.EVENT_PROC_ERROR";

     private static final String    MET_PREFX  = "MET_";
     private static final String    PROP_PREFX = "PROP_";
     private static final String    GEN_PREFX  = "GEN_";

     static public final int        METRIC_COL = 0;

     static public final int        PROPERTIES_COL = 1;

     static public final int        GENERIC_COL = 2;
     
 

     private static final String    IS_SYSTEM  = "is_system";
     private static final String    IS_SERVICE = "is_service";
     private static final String    IS_GROUP   = "is_group";

     /**
      * Default event handler: checks that the requested folder is displayed,
      * otherwise redirects to "All Targets" or to the first displayed folder.
      */
     public static EventResult doNull(BajaContext context, Page page, PageEvent event)
     {
         
         if (m_log.isDebugEnabled()) m_log.debug("TargetData.doNull");
         ServletContext servletContext = (ServletContext)context.getService(ServletContext.class, null);

         HttpServletRequest request = context.getServletRequest();
         String ctxType = PageUtil.getDecodedProperty(page, "ctxType");
        
         DictionaryData data = (DictionaryData) SubtabPref.getFolders(servletContext, request);

         // The "allDisplayed" entry holds only the folders that the user has chosen to display.
         GenDataObjectList folderList = (GenDataObjectList)data.selectValue((String)null, "allDisplayed");
         
         // With no displayed folders, the page is left unchanged and getTargets renders the
         // no-folders error.
         if (folderList.getLength() == 0)
         {
             return new EventResult(page);
         }
        

         String url;

         if(ctxType!=null)
         {
             boolean visible = false;
           
             // Every folder is scanned with getMax, and the requested folder is marked visible
             // when its internal name matches ctxType.
             int len = folderList.getMax();
             for (int i = 0; i < len; i++)
             {
                 DictionaryData firstRow = (DictionaryData) folderList.getItem(i);
                 String intFolderName = (String) firstRow.selectValue((String) null, "internalFolderName");

                 
                 if (intFolderName != null && intFolderName.equals(ctxType) )
                 {
                     
                     visible = true;
                 }

             }
             // A folder that is hidden or unknown is replaced by "All Targets" through a redirect,
             // so the URL shows the folder actually used.
             if (!visible) //ctxType is invisible. using "All Targets" by default
             {
                 ctxType = "All Targets";
                 page.setProperty("ctxType", ctxType);
                 Page redirectPage = RedirectUtils.getRedirectPage(context, page);
                 return new EventResult(redirectPage);
             }
             
             setHelp(context, ctxType);
             return new EventResult(page);
         }

        //ctxType is null: use the first displayed folder
         DataObject firstRow = folderList.getItem(0);
                 String folderCategory = (String) firstRow.selectValue((String) null, "folderCategory");

                 // A user-defined first folder always redirects to its destination. Only built-in
                 // folders can be rendered in place.
                 if (folderCategory.equals("UserFolder"))
                 {
                     url = (String) firstRow.selectValue((String) null, "destination");
                     Page redirectPage = RedirectUtils.getRedirectPage(context, url);
                     return new EventResult(redirectPage);
                 }
                  url = (String) firstRow.selectValue((String) null, "destination");
                 // If the first folder's destination is this Targets page itself, the folder is
                 // set on the page instead of redirecting. This avoids a redirect to the same
                 // page.
                 if (isTargetsURL(request, url))
                 {
                     String folderName = (String) firstRow.selectValue((String) null, "internalFolderName");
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
         String value = event.getParameter("value");
         if (value != null)
         {
             page.setProperty(TABLE_NAVIGATION_VALUE, value);
         }

         boolean showAll = false;
         // Any navigation value other than "all" turns show-all off, and a missing value does so
         // as well.
         if (value != null && value.equals("all"))
         {
             showAll = true;
         }
         page.setProperty("showAll", showAll + "");
         return TargetData.doNull(context, page, event);
     }

     /**
      * Drops the cached data of the current folder.
      */
     public static EventResult doRefresh(BajaContext context, Page page, PageEvent event)
     {
         CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
                 "oracle.sysman.emSDK.svc.cache.CacheManager");
         String cacheName = getCacheName(page);
         HttpSession session = context.getServletRequest().getSession();

         // Resetting the cache for this folder forces getTargets to query the database again.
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

         DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
         // Without cached data there is nothing to re-sort. The next load sorts using the page
         // properties set below.
         if (cacheData != null)
         {
             TargetListData ctr = (TargetListData)cacheData.selectValue((String)null, "targetListData");
             ctr._sorted = false;
         }
         // always set the new sort state in the page
         page.setProperty("value", sortValue);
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
         if (m_log.isDebugEnabled()) m_log.debug("TargetData.getTargets(): IN");

         BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
         ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null); 
         HttpServletRequest request = bajaContext.getServletRequest();
         HttpSession session = request.getSession();
         Page page = BajaRenderingContext.getPage(context);
         ContextUtil.getContext(page);
         String ctxType = PageUtil.getDecodedProperty(page, "ctxType");
         

         ResourceBundle rb = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

         // if there is an error in processing an event then render the error message
         DictionaryData errData = (DictionaryData)request.getAttribute(EVENT_PROC_ERROR);
         // An error stored by doOthers during event handling takes the place of the whole target
         // page for this request.
         if (errData != null)
         {
             return errData;
         }


         // With no folder in the request, "All Targets" is used only if the user has at least one
         // displayed folder. With none, an error node links to the tab customization page.
         if (ctxType == null || ctxType.trim().length() == 0)
         {

             DictionaryData data = (DictionaryData) SubtabPref.getFolders(servletContext, request);

             GenDataObjectList folderList = (GenDataObjectList)data.selectValue((String)null, "allDisplayed");
             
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
         // A folder with no registered target types falls back to "All Targets". The search below
         // then uses the generic query and the target-type list is not narrowed.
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

         boolean dataRefresh = false;// true if obtaining data from the DB
         Exception ex = null;
         String errMsg = "";

         CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext,
                 "oracle.sysman.emSDK.svc.cache.CacheManager");

         String cacheName = getCacheName(page);

         DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
         long cacheTime = cacheMgr.getObjectCreationTime(session, cacheName);
         long prefCreateTime = cacheMgr.getObjectCreationTime(session, "SummaryMetricPrefUpdated"); 
         TgtSrchBean tgtSrch = null;
         
         // Cached data is reused only while it is newer than the last summary-metric preference
         // update; -1 means no such update was recorded, so any cached copy is still good.
         // Otherwise the target list is rebuilt from the database.
         if (cacheData != null && (prefCreateTime == -1 || cacheTime > prefCreateTime))
         {
             ctr = (TargetListData)cacheData.selectValue((String)null, "targetListData");
             unconfigTargetsObj = (Integer)cacheData.selectValue((String)null, "unconfigTargets");
             brokenCAsObj = (Integer)cacheData.selectValue((String)null, "brokenCAs");
             tgtSrch = (TgtSrchBean)cacheData.selectValue((String)null, "tgtSrchBean");
         }
         else
         {
             try
             {
             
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
                 
                 // ctxType is non-null here, since every path above either keeps a non-empty value
                 // or sets "All Targets".
                 if (ctxType.equals("Databases"))
                 {
                     tgtSrch.setTargetTypes(dbTgtTypes);
                 }
                 else if (ctxType.equals("Groups"))
                 {
                     // getGroupTypes must not return null. The array is sized before the loop's
                     // null check runs.
                     Object [] grptargetTypes = getGroupTypes(request);                   
                     String[] srchTypes = new String[grptargetTypes.length];
                     for (int i=0; grptargetTypes != null && i < grptargetTypes.length; i++)
                     {
                         srchTypes[i] = (String)grptargetTypes[i];
                     }
                     tgtSrch.setTargetTypes(srchTypes);                             
                     // The group types are put into cacheData, but they are recomputed on every
                     // refresh rather than read back.
                     if (cacheData == null)
                         cacheData = new DictionaryData();
                     cacheData.put("grpTargetTypes", srchTypes);
                 }
                 else if (ctxType.equals("Systems"))
                 {
                     String[] srchTypes = null;
                     // System types are read back from the cache when present, which saves the
                     // GroupUtil lookup.
                     if (cacheData != null)
                         srchTypes = (String[])(String [])cacheData.selectValue((String)null, "systemTargetTypes");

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
                     // The lookup uses the "systemTargetTypes" key, while the result below is
                     // stored under "svcTargetTypes". The stored value is therefore never found by
                     // this read.
                     if (cacheData != null)
                         srchTypes = (String[])(String[]) cacheData.selectValue((String)null, "systemTargetTypes");
                     if (srchTypes == null) 
                     {
                         Object [] svctargetTypes = AggSvcUtil.getServiceTypes(request,servletContext);
                         srchTypes = new String[svctargetTypes.length];
                         for (int i=0; svctargetTypes != null && i < svctargetTypes.length; i++)
                         {
                             srchTypes[i] = (String)svctargetTypes[i];
                         }
                         
                         // setTargetTypes is called only inside this branch, so the search is
                         // narrowed to service types only when they were just computed.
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
                 HashMap attribsMap = tgtSrch.getSearchAttributes();                 
                 String tgtSrchQuery = tgtSrch.getSqlStmt(bajaContext, page);  

                 ctr = getTargetData(context, namespaceURI, name, ctxType, tgtSrchQuery,attribsMap);
                 dataRefresh = true;
                 if (cacheData == null)
                     cacheData = new DictionaryData();
                 cacheData.put("tgtSrchBean", tgtSrch);
                 cacheData.put("targetListData", ctr);
                 // The cache entry lives five minutes: 1000 * 60 * 5 = 300000 ms. It is written
                 // here and again after the counts are added further down.
                 cacheMgr.setCachedObject(session, cacheName, cacheData, 1000 * 60 * 5);
             }
             catch (SQLException e)
             {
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
         
         // The page is built only when the data loaded without a SQL error. On error, data already
         // holds the error node set in the catch block.
         if (ex == null && ctr != null)
         {
             if (tgtSrch.inSimpleMode()) {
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
                 sortData(bajaContext, page, ctr, dataRefresh);
             }
             
             //extracts the required data and assembles them for display
             setupDisplayData(bajaContext, page, ctr);

             
             String header = SubtabPref.getFolderName(servletContext, request, ctxType);
             // A folder with no display name suppresses the page body. This return also skips the
             // counts and the cache update that follow.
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

             if (ctr._exceededMaxNumRows)
             {
                 data.put("exceededMaxNumRows", Boolean.TRUE);
                 data.put("exceededMaxRowsErrMsg", SearchUtil.getMaxRowsExceededMsg(servletContext, request,null));
             }

             data.put("table", getUINode(bajaContext, page, ctr));
             
             Map objects = new HashMap(2);        

             // The counts are fetched only when either one is missing from the cache. A fresh
             // database load always leaves both missing, because cacheData never holds them at
             // that point.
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
                 // cacheData is non-null here. Either it came from the cache or it was created
                 // before the list data was stored.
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
             data = getRefreshButtonData(bajaContext, request, page, tgtSrch, data);
                
             HashMap prop = new HashMap();
             prop.put("ctxType", ctxType);
             prop.put("pageType", "TARGET_FOLDER");
            
             Link[] relatedLinks = IntegrationManager.getRelatedLinks(servletContext, request, "TARGET_FOLDER", prop);
             
             UINode reLinkBean;
             
             // When no related links are registered, an empty row layout is used, so that
             // "relatedLinks" always holds a node.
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
         return data;
     }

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
             // Column info goes to the unfiltered list when one exists, and to the displayed list
             // otherwise.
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
         if (m_log.isDebugEnabled()) m_log.debug("TargetData.doOthers");
         TgtSrchBean tgtSrch = null;

         // Events that are not target-search events fall straight through to a refresh.
         if (TgtSrchBean.tgtSrchEvent(bajaContext, page))
         {
             try
             {
                 tgtSrch = TgtSrchBean.handleEvent(bajaContext, page);
             }
             catch (ServletException e)
             {
                 m_log.error(e.getMessage(), e);
                 setEventProcError(bajaContext, e.getMessage());
                 // Returning null leaves the current page in place. The stored error node is what
                 // getTargets renders.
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
         BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
         Page page = BajaRenderingContext.getPage(context);

         TargetListData ctr = null;
         ctr = getActualData(bajaContext, page, ctxType, tgtSrchQuery,attribsMap);

         return ctr;
     }
 
}
