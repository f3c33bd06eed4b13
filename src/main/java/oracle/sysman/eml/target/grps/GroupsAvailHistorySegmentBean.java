/*
 * Builds and caches a tree of availability rows for one monitored target and its member or
 * dependent targets, for a hierarchical grid on a page segment. setTreeData is the entry point: it
 * builds the root level through getHGridData and then, when expanding all levels or restoring a
 * saved report, calls getHGridData again for each further level. getHGridData either reads
 * component availability from a stored procedure's two cursors (via processResultSet), replays
 * component lists saved by earlier queries, or, for services whose availability is by test, reads
 * tests and beacons through getTestBasedAvail. Every node is a DictionaryData keyed by "text",
 * "type", "nodes" and status keys, and the timeline is stored on the root node. Shared mutable
 * fields carry the root identity, timezones, period and saved levels between calls, so one
 * instance serves one tree.
 */
package oracle.sysman.eml.target.grps;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.testMetadata.TestMetadataException;
import oracle.sysman.emSDK.testMetadata.TestMetadataUtil;
import oracle.sysman.emSDK.testMetadata.TestTargetMetrics;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.TargetData;
import oracle.sysman.eml.gensvc.view.data.AvailState;
import oracle.sysman.eml.gensvc.view.data.PeriodProcessor;
import oracle.sysman.eml.gensvc.view.data.SvcAvailData;
import oracle.sysman.eml.gensvc.view.data.ui.GenSvcKeyTestViewBean;
import oracle.sysman.eml.gensvc.view.data.ui.SvcCompAvailUIBean;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.target.svc.AggSvcMsg;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.Version;

import org.apache.log4j.Category;

public class GroupsAvailHistorySegmentBean {
    private static final Category m_log = Category.getInstance(GroupsAvailHistorySegmentBean.class);

    private GenDataObjectList   m_alertsColumnFormatsData = null;
    private DictionaryData      m_alertsTableData         = null;

    protected String            m_consoleServletPath      = null;
    private String              m_contextPath             = null;

    private ResourceBundle      m_mntrBundle              = null;
    private ResourceBundle      m_sdkMsg                  = null;
    private ResourceBundle      m_aggSvcMsg               = null;
    private ArrayList           m_alertTypesList          = null;
    private String              m_destination             = null;
    private StackLayoutBean     m_timeLine                = null;

    private String              m_pageType                = null;
    /**
     * Length of the shown time frame in days, kept as a double so that custom ranges can be
     * fractional. getHGridData sets it, and getAvailCigar and the timeline read it afterwards, so
     * it must be set before any availability bar is built.
     */
    private double              m_period                  = 0.0;

    private static String       USAGE_CATEGORY            = "Usage";
    private static String       RESPONSE_CATEGORY         = "Response";

    private static String              ASSOC_TYPE_CONTAINS = "contains";
    private static String              ASSOC_TYPE_DEPENDS_ON = "depends_on";

    protected HGridDataProxy m_proxy                      = null;

    protected Boolean           m_showType                = Boolean.FALSE;
    protected DataObject        m_rootNode                = null;
    private boolean             m_disableLinksFlag        = false;

    protected String            m_pageSegmentName         = null;
    /**
     * Starts true and is set false at the end of every getHGridData call; this class only reads it
     * through the accessor.
     */
    private boolean             m_hGridUpdateFlag         = true;
    /**
     * When true, setTreeData fetches the children of every node that was recorded as expanded
     * while the root level was built.
     */
    private boolean             m_expandAllFlag           = false;


    /**
     * Component target GUIDs for the level being built, in the order the query returned them;
     * during a report restore this holds a saved level instead of query results.
     */
    protected ArrayList         m_componentIDs                = null; 
    /**
     * Maps each GUID to its ComponentState, and "AVAIL:" plus the GUID to that component's list of
     * AvailState rows.
     */
    protected HashMap           m_components                  = null; 

    //ArrayLists used for report restore case
    //each one of them is an ArrayList. The index of the ArrayList determines the node level. 0th index for root node level
    //contains the Expanded node's IDs, Component IDs, Components etc. 


    protected ArrayList         m_expandedComponentIDs        = null;
    protected ArrayList         m_expandedComponents          = null;
    /**
     * During a report restore, a non-empty value here replaces the target name passed to
     * getHGridData.
     */
    protected String            m_targetName              = null;
    protected String            m_targetType              = null;
    protected String            m_rootTargetName          = null;
    protected String            m_rootTargetType          = null;
    /**
     * Timezone used for the timeline when the display and target timezones are not both known; it
     * is taken from the display timezone if one is set, otherwise from the target timezone.
     */
    protected String            m_rootTargetTZ            = null;

    /**
     * Kept as a String; only the exact value "true" switches on report restore, and any other
     * value, including "TRUE", leaves it off.
     */
    protected String            m_restoreFlag             = "false";
    protected Timestamp         m_startTimestamp          = null;
    protected Timestamp         m_endTimestamp            = null;
    protected String            m_periodDaysStr           = null;

    /**
     * When both this and m_targetTZ are set, the queried start and end times are shifted from the
     * target's timezone into this one.
     */
    protected String            m_displayTZ               = null;
    protected String            m_targetTZ                = null;

    protected int               m_showNumRows             = 25;

    /**
     * List of maps with "TARGET_NAME" and "TARGET_TYPE", filled by createNode while the root level
     * is built and read by setTreeData to know which nodes to expand next.
     */
    private ArrayList           m_expandableNodes         = null;

    /**
     * Fourteen placeholders: nine inputs (target, type, root target, root type, an unused slot
     * always bound to null, start, end, period, association type) followed by three scalar outputs
     * and two result-set cursors.
     */
    protected String            m_HGridQuery                  =
        "begin em_aggsvc_ui.get_avail_all_assoc_targets(?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";

    protected static String     GRPS_AVAILHIST_SEG_CACHE      = "GRPS_AVAILHIST_SEG_CACHE";


    /**
     * Prefix that separates the availability-state lists from the ComponentState entries in the
     * shared components map, so that "AVAIL:abc" and "abc" can sit side by side.
     */
    private String              avail_array_prefix            = "AVAIL:";

    /**
     * Marks a missing status: a SQL NULL in a status column is stored as -1, and nodes with this
     * value show a not-applicable label and an empty bar.
     */
    private static final int    NO_STATUS                 = -1;

    /**
     * Beacon names longer than this many characters are cut to the first 50.
     */
    private static int          MAX_LEN                   = 50;
    
    private static String       ELLIPSIS                  = "...";

    /**
     * 86,400,000 ms; a range of 172,800,000 ms divided by it gives a period of 2.0 days.
     */
    private static final int MILLISECONDS_IN_A_DAY = 24 * 60 * 60 * 1000;

    /**
     * Key under which a beacon node keeps its full, untruncated name, while "text" may hold a
     * shortened one.
     */
    public static final String TXN_BCN_DESC_KEY = "TXN_BCN_DESC_KEY";

    /**
     * Reads three message bundles in the request's locale. The page type taken from the request
     * parameter can later be replaced by getTestBasedAvail.
     */
    public GroupsAvailHistorySegmentBean(HttpServletRequest request,
                  String pageSegmentName) {      
        ServletContext context = request.getSession().getServletContext();
        m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        m_sdkMsg = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        m_aggSvcMsg = NLSUtil.getBundle(AggSvcMsg.class.getName(), request);
       
        // The trailing slash is added so that callers can append a relative path directly.
        m_consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";
        
        m_pageType = request.getParameter("pageType");

        m_pageSegmentName = pageSegmentName;
    }
    
   /**
    * Fills m_rootNode for the given target. The node argument selects what to build: null, "0" or
    * "" builds the root level, a number expands that node index, and "FIND_BY_TARGET" expands the
    * root child with the given name and type. During a restore it replays the saved levels in
    * order: level 0 is the root, and each later level i is paired with entry i-1 of the
    * expanded-targets list.
    */
   public void setTreeData(PageSegmentContext psc, 
        String targetName, String targetType, String pageType, String periodStr, Timestamp startDate, Timestamp endDate, String node) {
       DataObject rootNode = null;
       DataObject childNode = null;

       HttpServletRequest request = psc.getHttpServletRequest();   

       ArrayList nestedComponentIDList = null;
       ArrayList nestedComponentList = null;

       // Level 0 of the saved lists must be installed before the root is built, because
       // getHGridData reads the current component IDs and components when the restore flag is on.
       if (getReportRestoreFlag().equals("true"))
         {
           nestedComponentIDList = getExpandedComponentIDs();
           nestedComponentList = getExpandedComponents();
           //set it to components at root level so that root info is obtained properly
           setComponentIDs((ArrayList) nestedComponentIDList.get(0));
           HashMap rootComponentMap = (HashMap)(nestedComponentList.get(0));
           setComponents(rootComponentMap);
         }

      // On the first call m_rootNode is null, so this builds the root level; during that build
      // createNode records every expanded node in the expandable list.
      rootNode = getHGridData(psc, targetName, targetType, pageType, node, periodStr, startDate, endDate);
      setRootNode(rootNode);


      // Calls below pass a non-null root, so getHGridData does not add to the expandable list
      // while this loop runs, and its size stays fixed.
      if(getExpandAllFlag() && (getExpandedTargets() != null))
        {
           HashMap hm = null;

           for (int i = 0 ; i < getExpandedTargets().size(); i++)
              {
                 hm = (HashMap)getExpandedTargets().get(i);
                 targetName = (String) hm.get("TARGET_NAME");
                 targetType = (String) hm.get("TARGET_TYPE");

                 // The root can be recorded as expandable because its own row appears in the
                 // component loop, so it is skipped here; its children were loaded when it was
                 // built.
                 if ((targetName.compareTo(getRootTargetName()) != 0 ) ||
                     (targetType.compareTo(getRootTargetType()) != 0 ))
                   {
                      node = "FIND_BY_TARGET";
                      childNode = getHGridData(psc, targetName, targetType, pageType, node, periodStr, startDate, endDate);
                   }
              }//end of for loop
        }
      else if(getReportRestoreFlag().equals("true"))
        {   
           HashMap targetData = null;
           int j = 0;
           ArrayList expandedTargetList = getExpandedTargets();

           // Each saved level after the root is replayed as an expansion of a root child found by
           // name and type, which is how getHGridData locates its parent under "FIND_BY_TARGET".
           node = "FIND_BY_TARGET";

           // Starts at 1 because level 0 was already used for the root; j runs one step behind i,
           // so level i pairs with expanded target i-1.
           for (int i = 1; i < nestedComponentIDList.size(); i++)
             {
                 targetData = (HashMap) expandedTargetList.get(j);
                 targetName = (String) targetData.get("TARGET_NAME");
                 targetType = (String) targetData.get("TARGET_TYPE");

                 // Stored in fields because getHGridData prefers these over its arguments when
                 // restoring.
                 setTargetName(targetName);
                 setTargetType(targetType);

                 // Swapping in this level's saved components makes getHGridData rebuild this
                 // expansion without querying the database.
                 ArrayList componentIDs = (ArrayList)nestedComponentIDList.get(i);
                 HashMap components = (HashMap)nestedComponentList.get(i);

                 setComponentIDs(componentIDs);
                 setComponents(components);

                 childNode = getHGridData(psc, targetName, targetType, pageType, node, periodStr, startDate, endDate);
                 j++;
             }
        }

      // Stores the same root reference again; getHGridData adds children to the root in place, so
      // every level built above is already reachable from it.
      setRootNode(rootNode);
  
   }

   /**
    * Adds a name and type pair to the expandable-node list, creating the list on first use;
    * repeated calls with the same pair add duplicate entries.
    */
   private void addToExpandableNodeList(String targetName, String targetType)
   {
      if (m_expandableNodes == null)
          m_expandableNodes = new ArrayList();
 
      HashMap hm = new HashMap();
      hm.put("TARGET_NAME", targetName);
      hm.put("TARGET_TYPE", targetType);  
      m_expandableNodes.add(hm);
   }

    /**
     * Builds only the root level, with period "0" and the given start and end times, and no page
     * type.
     */
    public void setTreeData(PageSegmentContext psc, 
        String targetName, String targetType, Timestamp startDate, Timestamp endDate) {
        String periodStr = "0";
        String pageType = null;


        setTreeData(psc,targetName, targetType, pageType, periodStr, startDate, endDate, null);

    }

    public StackLayoutBean getTimeLine() {
        return m_timeLine;
    }
    
    public boolean getDisableLinksFlag()
    {
       return m_disableLinksFlag;
    }
 
    public void setDisableLinksFlag(boolean flag)
    {
       m_disableLinksFlag = flag;
    }

    public String getDisplayTZ()
    {
       return m_displayTZ;
    }
    
    public void setDisplayTZ(String tz)
    {
       m_displayTZ = tz;
    }

    public String getRootTargetTZ()
    {
       return m_rootTargetTZ;
    }

    public void setRootTargetTZ(String tz)
    {
       m_rootTargetTZ = tz;
    }

    public String getTargetTZ()
    {
        return m_targetTZ;
    }

    public void setTargetTZ(String tz)
    {
        m_targetTZ = tz;
    }

    /** Calculate the number of milliseconds between the offsets of
    * the two TimeZones as of the at the given moment in time.
    * This is the amount that should be subtracted from the from_tz's time to convert to the "to_tz" time.
    */
    public static int getTimezoneOffset(long time, String fromTZString, String toTZString) {
    int diff=0;
    // If either timezone ID is null the result is 0, so callers do not shift. TimeZone.getTimeZone
    // maps an unknown ID to GMT. For example, a source offset of +5h and a target offset of +1h
    // give 18,000,000 - 3,600,000 = 14,400,000 ms, which the caller subtracts to move a time four
    // hours back.
    if (fromTZString != null && toTZString != null) {
        TimeZone fromTZ = TimeZone.getTimeZone(fromTZString);
        TimeZone toTZ = TimeZone.getTimeZone(toTZString);
        int fromTZoffset = fromTZ.getOffset(time);
        int toTZoffset = toTZ.getOffset(time);

        diff = fromTZoffset - toTZoffset;
    }
    return diff;
   }

    public int getShowNumRows()
    {
       return m_showNumRows;
    }

    public void setShowNumRows(int numRows)
    {
      m_showNumRows = numRows;
    } 

    public boolean getHGridUpdateFlag() {
        return m_hGridUpdateFlag ;
    }

    public void setHGridUpdateFlag(boolean flag) {
       m_hGridUpdateFlag = flag;
    }

    public boolean getExpandAllFlag() {
        return m_expandAllFlag ;
    }

    public void setExpandAllFlag(boolean flag) {
       m_expandAllFlag = flag;
    }

    public String getHGridQuery()
    {
        return m_HGridQuery;
    }

    public void setHGridQuery(String query)
    {
        m_HGridQuery = query;
    }


    public HGridDataProxy getProxy()
    {
       return m_proxy;
    }

    public void setProxy(HGridDataProxy proxy)
    {
      m_proxy = proxy;
    }

    /**
     * Compared with equals("true") throughout getHGridData and setTreeData.
     */
    public String getReportRestoreFlag()
    {
       return m_restoreFlag;
     }

    public void setReportRestoreFlag(String flag)
    {
      m_restoreFlag = flag;
     }

   public ArrayList getComponentIDs()
    {
        return m_componentIDs;
     }

    /**
     * Appends a whole level of GUIDs to the saved levels, rather than setting the current level;
     * each live query in getHGridData calls this once, so the index of a saved level follows the
     * order in which levels were queried.
     */
    public void addToComponentIDs(ArrayList list)
    {  
      if (m_expandedComponentIDs == null)
          m_expandedComponentIDs = new ArrayList();

      m_expandedComponentIDs.add(list);
    }

    public void setComponentIDs(ArrayList list)
    {
       m_componentIDs = list;
    }

 public void setExpandedComponentIDs(ArrayList list)
    {
       m_expandedComponentIDs = list;
    }

    public ArrayList getExpandedComponentIDs()
    {
      return m_expandedComponentIDs;
    }

  public HashMap getComponents()
    {
        return m_components;
     }

    /**
     * Same as addToComponentIDs, for the components map of a level; the two lists stay
     * index-aligned only if both are appended together.
     */
    public void addToComponents(HashMap map)
    {  
      if (m_expandedComponents == null)
          m_expandedComponents = new ArrayList();

      m_expandedComponents.add(map);
    }

    public void setComponents(HashMap map)
    {
       m_components = map;
    }

 public void setExpandedComponents(ArrayList list)
    {
       m_expandedComponents = list;
    }

    public ArrayList getExpandedComponents()
    {
      return m_expandedComponents;
    }

    /**
     * Returns the same list that createNode fills and setTreeData iterates over.
     */
    public ArrayList getExpandedTargets()
    {
      return m_expandableNodes;
    }

    public void setExpandedTargets(ArrayList list)
    {
       m_expandableNodes = list;
    }


    public String getTargetName()
    {
       return m_targetName;
    }

    public void setTargetName(String name)
    {
       m_targetName = name;
    }

    public String getTargetType()
    {
       return m_targetType;
    }

    public void setTargetType(String type)
    {
       m_targetType = type;
    }

    public String getRootTargetName()
    {
       return m_rootTargetName;
    }

    public void setRootTargetName(String name)
    {
       m_rootTargetName = name;
    }

    public String getRootTargetType()
    {
       return m_rootTargetType;
    }

    public void setRootTargetType(String name)
    {
       m_rootTargetType = name;
    }

    public String getPeriodDaysStr()
    {
      return m_periodDaysStr;
     }

    public void setPeriodDaysStr(String strDays)
    {
      m_periodDaysStr = strDays; 
     }


    public Timestamp getStartTimestamp()
    {
       return m_startTimestamp;
    }

    public void setStartTimestamp(Timestamp ts)
    {
       m_startTimestamp = ts;
     }

    public Timestamp getEndTimestamp()
    {
       return m_endTimestamp;
     }

   public void setEndTimestamp(Timestamp ts)
   {
     m_endTimestamp = ts;
    }

    public String getName() {
        return m_pageSegmentName;
    }

    
 
    /**
     * Returns the same field as getRootNode.
     */
    public DataObject getTreeData() {
        return m_rootNode;
    }
    
        public DataObject getRootNode() {
        return m_rootNode;
    }
    
    public void setRootNode(DataObject node) {
       m_rootNode = node;
    }
    
   public Boolean getShowType() {
        return m_showType;
    }
    
    public void setShowType(Boolean showType) {
        m_showType = showType;
    }

 

/**
 * Builds or extends the tree and returns the root. When the root exists and a node is named, it
 * loads that node's children; otherwise it creates the root node and loads its components.
 * Components come from the saved restore lists, from the stored procedure, or, for services whose
 * availability is by test, from getTestBasedAvail. A node whose "nodes" list already has children
 * is not loaded again.
 */
protected DataObject getHGridData(PageSegmentContext psc, String targetName, String targetType, String pageType, String node, String periodStr, Timestamp startDate, Timestamp endDate) {

       HttpServletRequest request = psc.getHttpServletRequest();   
       ServletContext context = request.getSession().getServletContext();
       
       DictionaryData rootNode = null;
       DictionaryData parentNode = null;

       rootNode = (DictionaryData)getRootNode();

       // Restore replaces the caller's arguments with the stored ones, because setTreeData sets
       // the name and type per level before each call.
       if (getReportRestoreFlag().equals("true"))
         {
             if ((getTargetName() != null) && (getTargetName().length() > 0))
                 targetName = getTargetName();

             if ((getTargetType() != null) && (getTargetType().length() > 0))
                 targetType = getTargetType();

             if ((getPeriodDaysStr() != null) &&(getPeriodDaysStr().length() > 0))
                 periodStr = getPeriodDaysStr();
         }

       int period = 0;
      
       if (periodStr != null && periodStr.length() > 0) {
       	// new Integer throws NumberFormatException on non-numeric text; an empty or null string
       	// leaves the period at 0.
       	period = new Integer(periodStr).intValue();
       }       

      m_period = (double)period;

      long diffInMilliseconds = 0;
      boolean customTimeframe = false;
      // Both ends must be present for a custom range; with one missing the period stays the whole
      // number of days taken from periodStr.
      if (startDate!= null & endDate!= null) {
      	customTimeframe = true;
      }

      boolean hasExpanded = false;
      
      // display key components only 
      boolean keyOnly = true;

      // set when the root target itself is being expanded
      boolean expandingRoot = false;

      String rootTarget = null;
      String rootType = null;

      String assoc_type = ASSOC_TYPE_DEPENDS_ON;

      // Check if (target, type) is an "availability by test" target or not
      String testBased = null;

      // check if ui bean has cached status of whether To display only Key components or ALL components
      SvcCompAvailUIBean ui_bean = (SvcCompAvailUIBean)request.getAttribute("_DATA_SOURCE");
      // Key-only mode depends on the UI bean stored under the request attribute "_DATA_SOURCE";
      // with no bean, all components are shown.
      if (ui_bean != null && ui_bean.getshowKeyComponents())
        keyOnly = true;
      else
        keyOnly = false;
        
      // Systems, groups, redundancy groups and aggregate services list their members
      // through the "contains" association.

      if (TargetUtil.isSystem(request, targetType) || TargetUtil.isGroup(request, targetType) ||
          TargetUtil.isRedundancyGroup(request, targetType) || TargetUtil.isAggregateService(request,targetType)) 
          assoc_type = ASSOC_TYPE_CONTAINS;
      else {
          // we must be dealing with a service target 
          if (keyOnly) {
          	// For services, key-only mode follows the "depends_on" association, while show-all
          	// mode passes an empty association type to the procedure.
          	assoc_type = ASSOC_TYPE_DEPENDS_ON;
          }
          else {
          	assoc_type = "";
          }		
      }
      
      // A non-empty, non-zero node on an existing tree means an expansion; every other case
      // rebuilds from the root.
      if (rootNode != null && node != null
              && !"0".equals(node) && !"".equals(node)) {
          GenDataObjectList childList = (GenDataObjectList)rootNode.selectValue(null, "nodes");
          // By name, only the root's direct children are searched; any other node value is parsed
          // as an index into the client-state proxy's tree.
          if (node.compareTo("FIND_BY_TARGET") == 0)
            parentNode =  findParentNode(childList, targetName, targetType); 
          else
          {  
           Integer nodeIndex = new Integer(node);
           parentNode = findParentNode(rootNode, nodeIndex.intValue());
          }

           // If the parent already has children, the rest of the method does not reload them, so
           // expanding the same node twice adds no duplicates.
           hasExpanded = hasExpanded(parentNode);
           // Queries below must use the expanded node's own name and type, not the arguments,
           // because an index-based expansion passes only the index.
           targetName = (String) parentNode.selectValue(null, "text"); // must pick up per-node targetName
           targetType = (String) parentNode.selectValue(null, "type"); 

           testBased = (String) parentNode.selectValue(null, "testBased");
           // The timeline and root identity are stored on the root node when it is built, and are
           // read back here so that an expansion renders against the same time frame.
           m_timeLine = (StackLayoutBean)rootNode.selectValue(null, "timeLine");
           rootTarget = (String) rootNode.selectValue(null, "text");
           rootType = (String) rootNode.selectValue(null, "type");
      } 
       else 
      {
        // First time creation. need to set things up for root node, 
        // and eventually for current level
        if (targetName != null && targetType != null) 
         {
          // Only created when both name and type are known; otherwise rootNode stays null and is
          // used as the parent.
          rootNode = createNode(request, context, false, targetName, targetType, "expanded");
         }
        parentNode = rootNode;

        rootTarget = targetName;
        rootType = targetType;

        // Tells the component loop that it is filling the root level, which controls whether child
        // nodes open expanded and are recorded for later expansion.
        expandingRoot = true;

        // Save the root target's timezone: the display timezone if set,
        // otherwise the target's timezone.

        if ((getDisplayTZ() != null) && (getDisplayTZ().length() > 0))
           setRootTargetTZ(getDisplayTZ()); 
         else
           setRootTargetTZ(getTargetTZ());

        // Recorded so that later expansions pass the root as the third and fourth procedure
        // parameters, and setTreeData can skip the root in the expand-all loop.
        setRootTargetName(targetName);
        setRootTargetType(targetType);
        
        // For service node, check for "availability by test" targets
        if (TargetUtil.isService(request, targetType)) {
            // For a service root, availability by test is taken from the "isTestAvail" request
            // attribute; for an expanded node it comes from that node's "testBased" key.
            String testBasedAvail = (String)request.getAttribute("isTestAvail");
            if (testBasedAvail != null && "true".equals(testBasedAvail)) {
                testBased = "1";
            }
        }                  
      }

      // One branch handles services whose availability is by test, the other every other target;
      // both only run when the parent has no children yet.
      if (!hasExpanded) {
      ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      // If test based availability service target then show
      // availability by test targets
      if (testBased != null && testBased.equals("1")) {
          // Only this branch needs its own connection for the test lookups; it is closed here
          // whether or not the lookups succeed.
          try {
              conn = (OracleConnection)connSrv.getConnection(request);
              getTestBasedAvail(request,targetName, targetType, periodStr, keyOnly, parentNode,conn);
          } catch (SQLException e) {
              m_log.error(e.getMessage(),e);
          } finally {
              JDBCUtil.close(conn);
          }
           
      }
      else {
        // Not an "availability by test" target: read component availability
        // from the saved report data or from the database.
        ResultSet compAvail = null;
        ResultSet compAvail1 = null;

         try {
              
             
              ArrayList component_ids = new ArrayList();
              HashMap components = new HashMap();

               Timestamp startTime = null;
               Timestamp endTime = null;
             
             // Restore replays the component lists and time range saved from earlier queries,
             // instead of running the procedure.
             if(getReportRestoreFlag().equals("true"))   
                {
                   if ((getComponentIDs() != null) && (getComponentIDs().size() > 0))
                      component_ids = getComponentIDs();

                   if((getComponents() != null) && (getComponents().size() > 0))
                      components = getComponents();

                    if (getStartTimestamp() != null)
                      startTime = (getStartTimestamp());

                    if(getEndTimestamp() != null)
                      endTime = getEndTimestamp();

                    // Saved timestamps give the exact range, e.g. two days apart yields a period
                    // of 2.0.
                    diffInMilliseconds = endTime.getTime() - startTime.getTime();
                    m_period = (double)diffInMilliseconds / MILLISECONDS_IN_A_DAY;
 
                }
                else
                 {
                    // Live path: runs the stored procedure for this node, bounded by startDate and
                    // endDate and period, and keeps its results in the component lists.
                    conn = (OracleConnection)connSrv.getConnection(request);
                    String query = getHGridQuery();
                    stmt = (OracleCallableStatement) conn.prepareCall(query);

                    stmt.clearParameters();

                    // Parameters 1 and 2 identify the node being expanded; 3 and 4 carry the root
                    // so that the procedure can place the node within the root's tree.
                    stmt.setString(1, targetName);
                    stmt.setString(2, targetType);

                    if (getRootTargetName() == null)
                          stmt.setNull(3, Types.VARCHAR);
                    else
                         stmt.setString(3, getRootTargetName());

                    if (getRootTargetType() == null)
                          stmt.setNull(4, Types.VARCHAR);
                    else
                         stmt.setString(4, getRootTargetType());
                  
                    // Parameter 5 is always bound to NULL here.
                    stmt.setNull(5, Types.VARCHAR);
                    stmt.setTimestamp(6, startDate);
                    stmt.setTimestamp(7, endDate);

                    stmt.setInt(8, period);
                    stmt.setString(9, assoc_type);

                    // Outputs 10 and 11 are the effective start and end of the time frame, and 12
                    // is the target's timezone, stored for the conversion below.
                    stmt.registerOutParameter(10, Types.DATE);
                    stmt.registerOutParameter(11, Types.DATE);
                    stmt.registerOutParameter(12, Types.VARCHAR);

                    // Outputs 13 and 14 are cursors over availability rows; they must be read
                    // before the statement is closed in the finally block.
                    stmt.registerOutParameter(13, OracleTypes.CURSOR);
                    stmt.registerOutParameter(14, OracleTypes.CURSOR);
             
                    stmt.execute();
          
                    startTime = stmt.getTimestamp(10);
                    endTime  = stmt.getTimestamp(11);
                    setTargetTZ(stmt.getString(12));

                    compAvail = (ResultSet ) stmt.getCursor(13);
                    compAvail1 = (ResultSet ) stmt.getCursor(14);

                    // Both cursors add to the same ID list and map, so the first cursor's
                    // components come first in the grid.
                    processResultSet(compAvail, component_ids, components, startTime, endTime, true);
                    processResultSet(compAvail1, component_ids, components, startTime, endTime,false);
                   
                    // Saving this level here is what later lets a report restore rebuild the same
                    // tree without querying the database.
                    addToComponentIDs(component_ids);
                    addToComponents(components);
                   
                 }
              // With a custom range the period is recomputed from the effective times, e.g. 36
              // hours becomes 1.5 days.
              if  (customTimeframe)
               {
                  diffInMilliseconds = endTime.getTime() - startTime.getTime();
                  m_period = (double)diffInMilliseconds / MILLISECONDS_IN_A_DAY;
               }

             // Shift the time frame from the target's timezone into the display timezone
             if ((getDisplayTZ() != null)&& (getTargetTZ() != null))
             {    
                 // Restored times were saved after conversion, so shifting them again would move
                 // them twice; only freshly queried times are shifted.
                 if ( startTime != null && !getReportRestoreFlag().equals("true"))
                    startTime = new Timestamp(startTime.getTime() - getTimezoneOffset(startTime.getTime(), getTargetTZ(), getDisplayTZ())  ); 
                
                 if ( endTime != null && !getReportRestoreFlag().equals("true"))
                    endTime = new Timestamp (endTime.getTime() - getTimezoneOffset(endTime.getTime(), getTargetTZ(), getDisplayTZ()) );  
                 // The (int) cast drops the fractional part of the period, so a 1.5-day range
                 // draws a 1-day scale.
                 m_timeLine = SvcCompAvailUIBean.buildTimeLine((int) m_period, request.getContextPath() + "/",
                                     startTime, endTime, request.getLocale(), getDisplayTZ());
             }
             else
                m_timeLine = SvcCompAvailUIBean.buildTimeLine((int) m_period, request.getContextPath() + "/",
                                     startTime, endTime, request.getLocale(), getRootTargetTZ());

             // Stored after conversion; these are the values a later restore reads back.
             setStartTimestamp(startTime);
             setEndTimestamp(endTime);
             
                            
              // Walks the components in the order they were returned; each GUID has a
              // ComponentState and an "AVAIL:"-prefixed state list in the map.
              for (int i = 0;  component_ids != null && i < component_ids.size(); i++) {

                  ComponentState comp = (ComponentState) components.get(component_ids.get(i));
                  ArrayList states = (ArrayList) components.get(avail_array_prefix + component_ids.get(i));

                  String compTargetName = comp.getName();
                  String compTargetType = comp.getType();
                  int currentStatus = comp.getStatus();
                  boolean isService = TargetUtil.isService(request, compTargetType);
                  // Only systems, groups, redundancy groups and services that report component
                  // targets get an expandable node.
                  boolean showComponentTargets = comp.getHasComponentTargets() 
                          && (TargetUtil.isSystem(request, compTargetType) ||
                          TargetUtil.isGroup(request, compTargetType) ||
                                  TargetUtil.isRedundancyGroup(request, compTargetType) || isService);
                  boolean isSelf = comp.getIsSelf();
                  boolean isTestBased = false;
                  if (isService) {
                      isTestBased = comp.getIsTestBased();
                  }
                      
                  DictionaryData compNode = null;  
                  // Services whose availability is by test always start collapsed and carry
                  // "testBased" = "1", so that expanding them takes the test branch.
                  if(isTestBased) {
                      compNode = createNode(request, context, compTargetName, compTargetType,"1","collapsed");
                  }
                  else {
                      if (isSelf || showComponentTargets) {
                          // While the root is built, restore and expand-all open these nodes,
                          // which also records them for setTreeData to expand next; at deeper
                          // levels they start collapsed.
                          if ((getReportRestoreFlag().equals("true") || getExpandAllFlag()) && expandingRoot)
                                compNode = createNode(request, context, expandingRoot,  compTargetName, compTargetType, "expanded"); 

                          else
                                compNode = createNode(request, context, expandingRoot,  compTargetName, compTargetType, "collapsed");

                      }
                      else {// have no child targets.
                          // "no" makes a leaf row with no expand control.
                          compNode = createNode(request, context, expandingRoot,  compTargetName, compTargetType, "no");
                      }
                  }
                  // See if this matches the node
                  if (compTargetName.equals(rootTarget) && compTargetType.equals(rootType)) {
                      if (isTestBased) {
                          rootNode.put("testBased", "1");
                      }
                      // The root's own row fills in the existing root node, so its status and bar
                      // appear on the root instead of on a duplicate child.
                      compNode = rootNode;
                  }
  
                  // Always set type
                  compNode.put("targetType", compTargetType);

                  // Unknown status gets only a not-applicable label, with no status code, icon or
                  // link.
                  if (currentStatus == NO_STATUS) {
                      // Target down or agent down -- availability unknown                                          
                      compNode.put("statusText", m_sdkMsg.getString("NOT_APPLICABLE_SHORT"));
                                   
                  }
                  else {
                      compNode.put("statusShortDesc", MetricUtil.getAvailabilityLabel(request, currentStatus));
                      compNode.put("currentStatusCode", currentStatus + "");
                      compNode.put("currentStatusSrc",
                              MetricUtil.getAvailClickableShortIconDest(request, currentStatus));
    
                      // The availability page link is left out when links are disabled.
                      if (!getDisableLinksFlag())
                           compNode.put("availDest",
                             getAvailDest(request, context, compTargetName, compTargetType, periodStr));
                  }

                  compNode.put("availBarKey",
                          getAvailCigar(request, currentStatus, states));
 
                  // Avoid infinite loops...nodes don't show up to be their own child
                  if (!targetName.equals(compTargetName) ||
                         !targetType.equals(compTargetType)) {
                     // Skips the row for the node being expanded, which the query returns among
                     // its components.
                     addChildToParent(parentNode, compNode);
                  }
              }

               // Stored on the root so that later expansions read the same timeline from it.
               rootNode.put("timeLine", m_timeLine);

          } catch (SQLException e) { 
              m_log.error(e.getMessage(), e);
         } finally {
              JDBCUtil.close(compAvail);
              JDBCUtil.close(compAvail1);
              JDBCUtil.close(conn,stmt);
         }
      }  
    }

        
    // Stored even when nothing was loaded, so getRootNode returns what this call returns.
    setRootNode(rootNode);
    //
    // No longer need to update tree after this
    //
    setHGridUpdateFlag(false);

    return rootNode;  
 }

    
    /**
     * Adds the availability of the tests (and their beacons) of a test based service to the parent node.
     * 
     * @param request
     * @param targetName
     * @param targetType
     * @param periodStr
     * @param keyOnly
     * @param parentNode
     * @param conn 
     */
    private void getTestBasedAvail(HttpServletRequest request, String targetName, String targetType,
            String periodStr, boolean keyOnly, DictionaryData parentNode,OracleConnection conn) {
        ServletContext context = request.getSession().getServletContext();
        
        // The target name and type of outermost or top level target
        String topLevelTarget = GenSvcUtil.getTargetName(request);
        // The request's top-level target is preferred; the root recorded by getHGridData is used
        // when the request has none.
        if (topLevelTarget == null) {
            topLevelTarget = getRootTargetName();
        }
        String topLevelTargetType = GenSvcUtil.getTargetType(request); 
        if (topLevelTargetType == null) {
            topLevelTargetType = getRootTargetType();    
        }

        // The test and self availability for the period are collected into this object by the
        // calls below, then read back.
        SvcAvailData availabilityData = new SvcAvailData(targetName,targetType,periodStr);

        ResourceBundle gensvcRB = 
            ResourceBundle.getBundle(GensvcResourceBundle.class.getName(), request.getLocale());
        
        // Calculate time frame presently in use
        m_pageType = getPeriodPageType(periodStr);
        
        // Self availability decides the parent row's status and bar; the key-only flag decides
        // whether all tests or only key tests are read.
        try {
            SvcAvailData.ComponentState selfAvail = 
                availabilityData.getSelfAvail(topLevelTarget, topLevelTargetType,null,conn);
            if (keyOnly) {
                availabilityData.grabKeyTestAvails(topLevelTarget,topLevelTargetType,null,conn);
            }
            else {
                availabilityData.grabAllTestAvails(topLevelTarget,topLevelTargetType,null,conn);
            }

            // A NO_STATUS self status gives the same not-applicable row as a component with no
            // status.
            int currentStatus = selfAvail.getStatus();
            
            if (currentStatus == NO_STATUS) {
                // Target down or agent down -- availability unknown
                parentNode.put("statusText", m_sdkMsg.getString("NOT_APPLICABLE_SHORT"));
            }
            else {
                parentNode.put("statusShortDesc", 
                        MetricUtil.getAvailabilityLabel(request, currentStatus));

                parentNode.put("currentStatusCode", currentStatus + "");
                parentNode.put("currentStatusSrc",
                        MetricUtil.getAvailClickableShortIconDest(request, currentStatus));
                parentNode.put("availDest",
                        getAvailDest(request, context, targetName, targetType, periodStr));
            }
            parentNode.put("availBarKey",
                    getAvailCigar(request, currentStatus, 
                            selfAvail.getStates()));
           // The timeline uses the timezone and start and end times reported by the availability
           // data, not the target timezones kept in this bean.
           String tz = availabilityData.getTimezone();

           m_timeLine = SvcCompAvailUIBean.buildTimeLine((int) m_period, request.getContextPath() + "/",
                                selfAvail.getStartTime(), selfAvail.getEndTime() , request.getLocale(), tz);

        } catch (SQLException e) {
            m_log.error(e.getMessage(),e);
        }

        ArrayList txns = null;
        
        txns = availabilityData.getTestAvails();

        // With no tests, the parent keeps its own status row and gets no child rows.
        if (txns == null || txns.isEmpty()) return;

        // Convert period_str to int form
        int period_int = 1;
        // A non-numeric or null period leaves period_int at 1, so the bars are still built over
        // one day.
        try {
        	period_int = Integer.parseInt(periodStr);
        } catch (Exception e) {}
        
       
        HashMap availMetricNames = new HashMap();

        for (int i = 0; i < txns.size(); i++) {
            SvcAvailData.SingleTestAvail txn = (SvcAvailData.SingleTestAvail)txns.get(i);
            
            String name = txn.test_name;

	        // Check if name too long and if so truncate
            String disp_name = name;
	        if (name.length() > MAX_LEN) {
	            disp_name = name.substring(0,MAX_LEN) + ELLIPSIS;
	        }
	        
	        // Get the availability metric information
            String availMetricName = (String)availMetricNames.get(txn.test_type + "MTR");
            String availMetricColGuid = (String)availMetricNames.get(txn.test_type + "MTRCOL");
            // Metric name and column are cached per test type under the suffixes "MTR" and
            // "MTRCOL"; a failed lookup stores nulls, so the next test of the same type looks them
            // up again.
            if (availMetricName == null || availMetricColGuid == null) {
                try {
                    // Reads the metadata version of the service's type, which the metric lookup
                    // for the test type needs.
                    Version version = TargetData.readTypeMetaVer(targetName, targetType,conn);
	                TestTargetMetrics mtr = 
	                    TestMetadataUtil.readMetricColumns(txn.test_type, targetType,version,conn);
	                availMetricName = mtr.getAvailabilityMetric();                    
	                availMetricColGuid = mtr.getAvailabilityMetricColumn();
                } catch (SQLException e) {
                	m_log.error(e.getMessage(),e);
                } catch (TestMetadataException e) {
                	m_log.error(e.getMessage(),e);
                }
	            availMetricNames.put(txn.test_type + "MTR", availMetricName);
	            availMetricNames.put(txn.test_type + "MTRCOL", availMetricColGuid);
            }

            // The same property map feeds both the test home page link and its availability-data
            // link.
            Map props = new HashMap();
            props.put("target", targetName);
            props.put("type", targetType);
            props.put("txnId", txn.test_guid);
            props.put("txnName", txn.test_name);
            props.put("txnType", txn.test_type);
            props.put("pageType", m_pageType);
            
            String dest = HomeUtil.getDestination(request,
                        "monitoring/website/txn/txnHomepage", null, props);
            String availDest = HomeUtil.getDestination(request,
                    "monitoring/website/txn/txnAvailData", null, props);
            
            int status = txn.test_status;
            
            String img_src = MetricUtil.getAvailClickableShortIconDest(request, status);
            String img_desc = MetricUtil.getAvailabilityLabel(request, status);
            String img_dest = availDest;
            
            // Test bars use period_int from periodStr, not m_period, so a custom range is drawn
            // over the whole-day period.
            RowLayoutBean avail_bar = 
                SvcCompAvailUIBean.buildAvailCigar(txn.test_availStates, period_int, 
                        request.getContextPath() + "/", request.getLocale());
            
            DictionaryData txnNode = new DictionaryData();
            txnNode.put("typeDisplay", "");
            txnNode.put("text", name);
            txnNode.put("targetDest", dest);
            txnNode.put("currentStatusSrc", img_src);
            txnNode.put("statusShortDesc", img_desc);
            txnNode.put("availDest", img_dest);
            txnNode.put("availBarKey", avail_bar);
            // Test rows open expanded so that their beacon rows show without another request.
            txnNode.put("expandable", "expanded");
            txnNode.put("nodes", new GenDataObjectList(false));

            // Each beacon becomes a leaf row under its test; beacons are visited in the map's key
            // order.
            HashMap bcns = txn.beacons;
            if (bcns != null && !bcns.isEmpty()) {
                Iterator curr = bcns.keySet().iterator();
                
                SvcAvailData.BeaconAvail bcn = null;
	            while (curr.hasNext()) {		            	
	                bcn = (SvcAvailData.BeaconAvail)bcns.get(curr.next());

	                name = bcn.beacon_name;

	    	        // Check if name too long and if so truncate
	                disp_name = name;               
   	    	        // Cuts without adding an ellipsis, e.g. a 60-character name keeps its first 50
   	    	        // characters; the local marker is then appended.
   	    	        if (name.length() > MAX_LEN)
 	    	          disp_name = name.substring(0,MAX_LEN);
 
	                // mark local beacons
 
 	    	        if (bcn.isLocal)
 	    	            disp_name += gensvcRB.getString("LOCAL_BCN_APPEND");
	                
	                status = bcn.beacon_status;
	                
	                img_src = MetricUtil.getAvailClickableShortIconDest(request, status);
	                img_desc = MetricUtil.getAvailabilityLabel(request, status);
	                // The beacon status link uses the metric name and column cached above for this
	                // test type, which may be null if that lookup failed.
	                img_dest = GenSvcKeyTestViewBean.getStatusLink(request, bcn.keyVal, 
	                        targetName, targetType, availMetricName, availMetricColGuid, m_pageType);
	                
	                avail_bar = 
	                    SvcCompAvailUIBean.buildAvailCigar(bcn.beacon_availStates, period_int, 
	                            request.getContextPath() + "/", request.getLocale());                
	                            
	                DictionaryData bcnNode = new DictionaryData();                
	                bcnNode.put("text", disp_name);
	                // Keeps the full name next to the possibly shortened display text.
	                bcnNode.put(TXN_BCN_DESC_KEY, name);
                  bcnNode.put("currentStatusSrc", img_src);
                  bcnNode.put("statusShortDesc", img_desc);
                  bcnNode.put("availDest", img_dest);
                  bcnNode.put("availBarKey", avail_bar);
                  bcnNode.put("expandable", "no");
                  addChildToParent(txnNode, bcnNode);
	            }
            }
            
            // Added after all its beacons, so the test row is complete when attached.
            addChildToParent(parentNode, txnNode);
       }
    }

   /**
    * Maps a period in days to the page type of the time frame.
    * 
    * @param period
    * @return "byWeek" for 7, "byMonth" for 31, otherwise "byDay"
    */
   private String getPeriodPageType(String period) {
       if (period == null) {
           return "byDay";
       }
       
       if (period.equals("1")) {
           return "byDay";
       }
       else if (period.equals("7")) {
           return "byWeek";
       }
       else if (period.equals("31")) {
           return "byMonth";
       }
       
       return "byDay";
   }

 /**
  * Groups cursor rows into components by target_guid. Rows for one target must be consecutive: a
  * new GUID starts a new ComponentState and AvailState list, while a repeated GUID adds one state
  * row. For rows A, A, B the result is component_ids [A, B], with two states for A and one for B.
  * A GUID that reappears after another one is added to component_ids again and its map entries are
  * replaced. Each finished list is gap-filled between startTime and endTime.
  */
 private void processResultSet(ResultSet compAvail, ArrayList component_ids, HashMap components,
                               Timestamp startTime, Timestamp endTime,  boolean isSelf)
               throws SQLException {

             Timestamp endTimeOfLastAvailState = null;

             ComponentState singleComponent = null;
             AvailState availState = null;
             ArrayList availStates = null;
             String compTargetGuid = null;

             // Starts as the empty string, so the first row always counts as a new component.
             String prevGuid = "";

                 // A null cursor adds nothing; the same applies to a cursor with no rows.
                 while (compAvail != null && compAvail.next()) {

                  int compTargetGuidIdx = compAvail.findColumn("target_guid");
                  int compTargetIdx = compAvail.findColumn("target_name");
                  int compTargetTypeIdx = compAvail.findColumn("target_type");
                  int currentStatusIdx = compAvail.findColumn("current_status");
                  int testBasedIdx = compAvail.findColumn("test_based");
                  int compTargetsCountIdx = compAvail.findColumn("comp_targets_count");

                  compTargetGuid = compAvail.getString(compTargetGuidIdx);

                  if(!prevGuid.equals(compTargetGuid)) {
                 
                      // Closes the previous component before starting the next one, storing its
                      // gap-filled state list under the "AVAIL:" key.
                      if (singleComponent != null) {
                          PeriodProcessor.gapFiller(availStates, startTime, endTime);

                          components.put(avail_array_prefix + prevGuid, availStates);

                         }

                        String compName = compAvail.getString(compTargetIdx);
                        String compType = compAvail.getString(compTargetTypeIdx);
                        int currentStatus = compAvail.getInt(currentStatusIdx);
                
                        // A SQL NULL current status becomes NO_STATUS, which the node builder
                        // shows as not applicable.
                        if (compAvail.wasNull()) currentStatus = NO_STATUS;
                        
                        singleComponent = new ComponentState(compName, compType);
                        singleComponent.setState(currentStatus);
                        singleComponent.setStartTime(startTime);
                        singleComponent.setEndTime(endTime);
                        boolean isTestBased = compAvail.getInt(testBasedIdx)>0;
                        boolean hasComponentTargets = compAvail.getInt(compTargetsCountIdx)>0;
                        singleComponent.setIsTestBased(isTestBased);
                        singleComponent.setHasComponentTargets(hasComponentTargets);
                         
                        // The order of this list is the order of rows in the grid.
                        component_ids.add(compTargetGuid);

                        components.put(compTargetGuid,singleComponent);

                        prevGuid = compTargetGuid;

                        availState = null;

                        endTimeOfLastAvailState = null;

                        availStates = new ArrayList();                        
                 }

                  // Every row, including the first row of a component, contributes one
                  // availability state.
                  int status = compAvail.getInt("historical_status");                  

                  if (compAvail.wasNull()) status = NO_STATUS;
                  
                  double interval = compAvail.getDouble("duration");
                  Timestamp availStateStartTimeStamp = compAvail.getTimestamp("start_timestamp");
                  endTimeOfLastAvailState = compAvail.getTimestamp("end_timestamp");

                  // A state without an end time is treated as lasting until the end of the time
                  // frame.
                  if (endTimeOfLastAvailState == null)                         
                     endTimeOfLastAvailState = endTime;                       

                  availState = new AvailState(status, interval, availStateStartTimeStamp, endTimeOfLastAvailState);

                  availStates.add(availState);               
                 }

                 // The last component has no following GUID change, so its list is closed here.
                 if (singleComponent != null) {
                        PeriodProcessor.gapFiller(availStates, startTime, endTime);

                        components.put(avail_array_prefix + compTargetGuid, availStates);
                 }
          }

    
    /***************************************
     * Creates a tree node.
     ***************************************/   
    private DictionaryData createNode(HttpServletRequest request, ServletContext context, String targetName, String targetType, String testBased, String expandKey) {
        // Passes false for expandingRoot, so test-based nodes are never recorded for expand-all.
        DictionaryData data = createNode(request,context,false,targetName, targetType, expandKey);
        data.put("testBased",testBased);
        return data;
   }
 

    /***************************************
     * Creates a tree node.
     ***************************************/   
    private DictionaryData createNode(HttpServletRequest request, ServletContext context, boolean expandingRoot, String targetName, String targetType, String expandKey) {
        // Every node gets an empty "nodes" list; hasExpanded relies on that list being empty to
        // tell that the children are not loaded yet.
        DictionaryData data = new DictionaryData();
        
        data.put("text", targetName);
        data.put("type", targetType);
       
       String typeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
       // Falls back to the raw type when no localized label exists.
       data.put("typeDisplay", typeDisplay!=null ? typeDisplay : targetType);
        
        HashMap serviceMap = new HashMap();
        serviceMap.put("target", targetName);
        serviceMap.put("type", targetType);
        
       // With links disabled the node has no "targetDest" key.
       if (!getDisableLinksFlag())
       {
          String dest =
            IntegrationManager.getTargetHomepageURL(context, request, targetType, serviceMap);
          data.put("targetDest", dest);
       }

        if (expandKey != null) {
            data.put("expandable", expandKey);
        }

        data.put("nodes", new GenDataObjectList(false));
        data.put("expandAll", Boolean.FALSE);

       // A node is recorded for later expansion only while the root level is built, only when it
       // opens expanded, and only when expand-all or disabled links is on.
       if((getExpandAllFlag() || getDisableLinksFlag()) && expandingRoot && (expandKey.compareTo("expanded") == 0))
       {
          addToExpandableNodeList(targetName, targetType);

       }

       return data;
    }

   
    /*******************************************
     * Get warehouse availability destination  *
     *******************************************/
    private String getAvailDest(HttpServletRequest request, ServletContext context,
            String compTargetName, String compTargetType, String periodStr) {        
        
        IntegrationManager im = IntegrationManager.getInstance(context);
        
        HashMap availURLMap = new HashMap();
        availURLMap.put("target", compTargetName);
        availURLMap.put("type", compTargetType);

        //if the timeframe is by week, by month, set the right one..
        availURLMap.put("timePeriod", getPeriodPageType(periodStr));
        // The time period sent to the availability page is derived from periodStr: "1", "7" and
        // "31" map to day, week and month, and anything else to day.
        availURLMap.put("useDefaultPage", Boolean.TRUE);
        URLGenerator availPageURLG =
           im.getPageURLGenerator(context, request, "AVAILABILITY", availURLMap);
        String availDest = availPageURLG.getURL(context, request, availURLMap);
        
        return availDest;
    }

    
    /*****************************************
     * Build RowLayoutBean Availability cigar
     *****************************************/
    private RowLayoutBean getAvailCigar(HttpServletRequest request, int currentStatus, ArrayList states) {
        RowLayoutBean availBar = null;
        // An unknown status gets an empty text label instead of a bar.
        if (currentStatus == NO_STATUS) {
            availBar =  new RowLayoutBean();
            availBar.setVAlign("middle");
            
            StyledTextBean label = new StyledTextBean("OraFieldText");
            label.setText("");
            availBar.addIndexedChild(label);            
        }
        else {            
            // Uses m_period, so the bar's scale follows the period set by the latest getHGridData
            // call.
            availBar =
              SvcCompAvailUIBean.buildAvailCigar(states, m_period, request.getContextPath() + "/",
                    request.getLocale());
        }

        return availBar;
    }
    
    /***********************************************
     * Function to add a node to the tree.
     ***********************************************/
    private void addChildToParent(DictionaryData parentNode, DictionaryData childNode) {
        // Children are appended to the parent's existing "nodes" list, which createNode always
        // creates.
        GenDataObjectList childList = (GenDataObjectList) parentNode.selectValue(null, "nodes");
        if (childList == null) {
            childList = new GenDataObjectList(false);
        }
        
        childList.addItem(childNode);
    }


/******************************************
 * Has node already expanded (its children)
 ******************************************/
 private boolean  hasExpanded(DictionaryData node) {
    // Counts as expanded when the node has children or no "nodes" list at all; a node with an
    // empty list is treated as not yet loaded.
    GenDataObjectList childList = (GenDataObjectList) node.selectValue(null, "nodes");
    return childList == null || childList.getLength() > 0;
 }


/*****************************************************
 * Find parent among the root's children by target
 * name and type.
******************************************************/
private DictionaryData findParentNode(GenDataObjectList rootChildList, String targetName, String targetType)
 {
 DictionaryData nodeData = null;
  
  // getMax is used as an inclusive upper bound; only the root's direct children are searched, and
  // the first name and type match wins.
  for (int i = 0; i <= rootChildList.getMax(); i++)
  {
    nodeData = (DictionaryData) (rootChildList.getActualItem(i));
    String target = (String) nodeData.selectValue(null, "text");
    String type = (String) nodeData.selectValue(null, "type");
    if ((target.compareTo(targetName) == 0) && (type.compareTo(targetType) == 0))
    {   return nodeData; }
   
    }

  return null;
 }


/******************************************************
 * Find parent by its node index, using the client
 * state HGrid proxy.
 ******************************************************/
private DictionaryData findParentNode(DictionaryData rootNode, int nodeIdx)
  {
  // Needs setProxy to have been given a ClientStateHGridDataProxy; with no proxy, lookup by index
  // returns null.
  ClientStateHGridDataProxy proxy = (ClientStateHGridDataProxy) m_proxy; 
  if (proxy != null)
     return (DictionaryData)proxy.getTreeNode(null, rootNode, nodeIdx);
  else
     return null;
  }

}
