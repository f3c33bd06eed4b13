/*
 * Builds the second-level navigation links for the Targets, Alerts, Functions, Jobs and Policy
 * tabs, and backs a preferences page where a user chooses which folders are shown and in what
 * order. Folder rows come from the emd_pref PL/SQL package: getFolders reads the displayed folders
 * and caches them in the session as "folderNames", while getFolderLists reads every folder, splits
 * them into hidden and shown shuttle lists and caches a key-to-FolderInfo map as "folderList".
 * reorderFolders consumes that map when the shuttle is submitted, writes the new order through
 * set_folders_info and resets "folderNames" so the next getFolders reloads. Save errors travel
 * from reorderFolders to getFolderLists as request attributes.
 */
package oracle.sysman.eml.pref;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.esa.EsaMsg;
import oracle.sysman.resources.eml.jobs.JobsResource;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Stateless holder of static helpers; the only shared state is the session cache entries
 * "folderNames" and "folderList" held by the CacheManager service.
 */
public class SubtabPref
{
  /**
   * Order here is the order of the Alerts sub-tabs; each value is both the link name and the
   * ctxType passed to the events page, and each must have a case in getAlertTabLabel or building
   * the headers throws.
   */
  public static String [] alertsTabs = {"targetsDown", "critical",
                                        "warning",
                                        "errors",
                                        "blackedOut",
                                        "unreachable"};
  /**
   * Parallel by index with functionsPageNames, so the two arrays must keep the same length and
   * order; each value must also be a case in getFunctionsTabLabel.
   */
  public static String [] functionsTabs = {"Hardware & Software", "Provisioning"};
  private final static String [] functionsPageNames = {"functions", "provision/provisioning"};
  /**
   * Each value is sent as ctxType to jobs/jobsTable and must be a case in getJobsTabLabel.
   */
  public static String [] jobsTabs = {"ctxAll", "ctxLibrary"};

  /**
   * Parallel by index with policyPageNames; each value must have a case in getPolicyTabLabel.
   */
  public static String [] policyTabs = 
  {"Policies", "Configuration Standards", "Security At a Glance"};

  /**
   * The first entry doubles as the tab name that selects the policy branch in getGlobalHeaders, so
   * changing it also changes the string that branch compares against.
   */
  public static String [] policyPageNames =
  { "ecm/policy/policyViolations?event=doSearch&viol_timeperiod=7",  "ecm/compliance/complianceResults?event=doSearch", "esa/esa"};

  private static final Category m_log =
      Category.getInstance(SubtabPref.class);


  /**
   * Returns the sub-tab links for one top-level tab, or null when the tab matches none of the
   * branches below. Matching is done on the normalised suffix, for example "jobs/jobsTable"
   * becomes "_JOBS/JOBSTABLE" and a null tab becomes "_TARGETS".
   */
  public static Link [] getGlobalHeaders(ServletContext context,
                                         HttpServletRequest request,
                                         String tab)
  {
    Link [] links = null;
    tab = getTabSuffix(tab);


    m_log.info("tabSuffix "+tab);
    if (tab.equals("_TARGETS"))
    {
      // Served from the session cache when present, otherwise loaded from the repository; either
      // way the result carries an "allDisplayed" list, which is empty if the load failed.
      DictionaryData data = (DictionaryData)getFolders(context,request);

      // Extract the folder names, destinations etc from the 
      // data and construct a link representation for it.

      // Note: No folder category specific information needs
      // to be passed back
      
      GenDataObjectList  folderList =(GenDataObjectList)data.selectValue(null,
                                                                         "allDisplayed");
      int length = folderList.getLength();
      links = new Link[length];
      for (int i = 0; i < length; i++)
      {
        links[i] = new Link();
        DataObject link = folderList.getItem(i);
        String name = (String)link.selectValue(null, "text");
        String dest = (String)link.selectValue(null, "destination");
        String ctxType = (String)link.selectValue(null, "ctxType");
        
        // For system folders ctxType is the folder id, for user folders it is "folder.targetType",
        // so the link name differs in form between the two kinds.
        if (ctxType != null)
          links[i].setName(ctxType);
        if (name != null)
          links[i].setText(name);
        if (dest != null)
          links[i].setDestination(dest);
        if (ctxType != null)
          links[i].setProperty("ctxType", ctxType);
      }
    }
    else
    if (tab.equals("_EVENTS") )
    {
      links = new Link[alertsTabs.length];
      for (int i = 0; i < alertsTabs.length; i++)
      {
        links[i] = new Link();
        links[i].setName(alertsTabs[i]);
        links[i].setText(getAlertTabLabel(request, alertsTabs[i])); 

        // The errors tab goes to the metric errors page without properties; every other alert tab
        // goes to the events page with its ctxType.
        if (alertsTabs[i].equals("errors"))
           links[i].setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request,
                                                                                                "monitoring/metricErrors"), 
													   null,
													   null));
        else
        {
          // A fresh one-entry map per tab, so each destination carries only its own ctxType.
          ArrayMap prop = new ArrayMap(1);
          prop.put("ctxType", alertsTabs[i]);
          links[i].setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, "events"), 
                                                          prop, 
                                                          null));
        }
                                                          
      }                          
    }
    else
    if (tab.equals("_FUNCTIONS"))
    {
      links = new Link[functionsTabs.length];

      for (int i = 0; i < functionsTabs.length; i++)
      {
        links[i] = new Link();
        links[i].setName(functionsTabs[i]);
        links[i].setText(getFunctionsTabLabel(request, functionsTabs[i]));
        // Index i pairs the label with its page, e.g. index 1 gives "Provisioning" and
        // "provision/provisioning".
        String pageName= functionsPageNames[i];
        links[i].setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request, pageName),
                                                        null, null));
      }
    
    }
    else
    if (tab.equals("_JOBS/JOBSTABLE"))
    {
      int numTabs = jobsTabs.length;
      links = new Link[numTabs];
     
      // One map is shared by all iterations; put replaces the ctxType entry on each pass before
      // that tab's destination is built.
      ArrayMap arrayMap = new ArrayMap(1);

      for (int i = 0; i < numTabs; i++)
      {
        links[i] = new Link();
        links[i].setName(jobsTabs[i]);
        links[i].setText(getJobsTabLabel(request, jobsTabs[i]));
        arrayMap.put("ctxType", jobsTabs[i]);
        String pageName = "jobs/jobsTable";
        links[i].setDestination(PageUtil.getDestination( ServletUtil.getServletContextPath(request, pageName),
                                                         arrayMap, null)); 
      }
 
    }
    else
    if (tab.equals("_ECM/POLICY/POLICYVIOLATIONS?EVENT=DOSEARCH&VIOL_TIMEPERIOD=7"))
    {
      // Reached when the tab passed in is the first policy page path; getTabSuffix upper-cases it,
      // which is why the compared string is in capitals.
      int numTabs = policyTabs.length;
      links = new Link[numTabs];

      // Stays empty, so policy destinations carry no extra properties beyond the query text
      // already in policyPageNames.
      ArrayMap arrayMap = new ArrayMap(1);

      for (int i = 0; i < numTabs; i++)
      {
        links[i] = new Link();
        links[i].setName(policyTabs[i]);
        links[i].setText(getPolicyTabLabel(request, policyTabs[i]));
        links[i].setDestination(PageUtil.getDestination(ServletUtil.getServletContextPath(request,
                                                        policyPageNames[i]),
                                                        arrayMap,
        null));
 
      }
    }
    return links;
  }


 /**
  * Adds a leading underscore and upper-cases, e.g. "events" gives "_EVENTS"; the branches in
  * getGlobalHeaders compare against these forms.
  */
 private static String getTabSuffix(String tab)
 {
   if (tab == null)
   {
     // No tab given: use the targets headers
     tab = "_TARGETS";
   }
   else
     tab = "_"+tab.toUpperCase();

   return (tab);
 }
 
  /**
   * Sets the help topic for the folder preferences page and re-renders the same page;
   * reorderFolders ends here too so its error attributes reach the rendering.
   */
  public static EventResult doNull(BajaContext bajaContext,
                                   Page page, PageEvent pageEvent)
  {
    Help.setHelpTopic(bajaContext, "oem_admin_cs_pref_folders");
    return new EventResult(page);
  }
 
  /**
   * Handles the shuttle submit: the trailing (visible) side arrives as keys separated by ';' in
   * display order. It checks, in order, for an empty selection, a missing cached folderList,
   * unknown keys and a missing All Targets folder, setting one request attribute for
   * getFolderLists to turn into an error message. Only when all checks pass is the repository
   * written and committed.
   */
  public static EventResult reorderFolders(BajaContext bajaContext,
                                           Page page, PageEvent pageEvent)
  {

    // Save the shuttle selection into the user preferences
    // repository and reset the cached folder names.

    HttpServletRequest request = bajaContext.getServletRequest();
    // The session holds the two cache entries this method depends on.
    HttpSession session = request.getSession();
    
    CacheManager cacheMgr =
      (CacheManager) ServiceUtil.getService(bajaContext,
                                            "oracle.sysman.emSDK.svc.cache.CacheManager");

    DictionaryData data = (DictionaryData)cacheMgr.getCachedObject(session, "folderNames");
    // Built by getFolderLists when the page was rendered; if the session expired in between it is
    // null and nothing can be saved.
    HashMap folderList = (HashMap)cacheMgr.getCachedObject(session, "folderList");

    pageEvent.getParameter("folderShuttle:leading:items");
    String trailingItems = pageEvent.getParameter("folderShuttle:trailing:items");

    Vector visibleFolderKeys = new Vector();

    // An empty or blank trailing list means the user hid every folder.
    if ((trailingItems == null) || (trailingItems.trim().equals("")))
    {
      // Send an error indicating that no folders have been selected

      request.setAttribute("folderEmptyError", Boolean.TRUE);

    }
    else
    if ((folderList == null) || (folderList.size() == 0))
    { 
      // Handle exception condition; send error back
      m_log.error("Error : empty folder list: user session probably timed out");
      // Without the map the submitted keys cannot be resolved to folder names and GUIDs.
      request.setAttribute("folderSaveError", Boolean.TRUE);
    }
    else
    {
      // For example "All Targets||;Prod|host1|host" yields two keys, in the on-screen order.
      StringTokenizer visibleTokens = new StringTokenizer(trailingItems, ";");                                                     
      while ((visibleTokens != null) && visibleTokens.hasMoreTokens())
      {
        String key = visibleTokens.nextToken();
        visibleFolderKeys.addElement(key);
      }
      
      ConnectionService connSrv =
        (ConnectionService)ServiceUtil.getService(bajaContext,
                                                  ConnectionService.class.getName());

      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      try
      {
        conn = (OracleConnection)connSrv.getConnection(request);
        String query = "begin emd_pref.set_folders_info(?); end;";
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        stmt.clearParameters();


        // One row per visible folder: name, zero-based position used as display order, and target
        // GUID (null for system folders).
        int size = visibleFolderKeys.size();
        Object [][]folderObj = new Object[size][3];

        boolean keyNotFound = false;
        boolean allTargetsVisible = false;
        for (int i = 0; i < size; i++)
        {
          String key = (String)visibleFolderKeys.elementAt(i);
          // remove, rather than get, takes the entry out of the cached map, so a key repeated in
          // the submission is not found the second time and is treated as unknown.
          FolderInfo folder = (FolderInfo)folderList.remove(key);
          if (folder == null) 
          {
            // Either have passed in a bad key -- or
            // the repository is corrupted. For whatever
            // reason, there is no workaround -- except to
            // inform the user that an error has occurred 
            // and not attempt to write to the repository
            // or refresh the cache, etc. Leave things unchanged
            // Note: this scenario indicates a possible programming error.

            m_log.warn("Found invalid key: "+key);
            // Stops at the first unknown key; later rows of folderObj stay empty but are never
            // sent because nothing is written in this case.
            keyNotFound = true;
            break;
          }
          String folderName = folder.getFolderName();

          // Set up the data to be passed into the
          // PL/SQL procedure

          folderObj[i][0] = folderName;
          folderObj[i][1] = new Integer(i);
          folderObj[i][2] = folder.getTargetGUID();
                              
          // System folder keys end in "||", so this is the key getFolderLists builds for the
          // built-in All Targets folder.
          if (key.equals("All Targets||"))
          {
            allTargetsVisible = true;
          }
          
        }                  
        // Write only when every key resolved; otherwise the repository and cache are left as they
        // were.
        if (!keyNotFound)
        {
          // Write all saved info to the repository and
          // update the cache.
          
          if (allTargetsVisible)
          {
            // The array is built against the MGMT_FOLDER_ARRAY database type and bound as the
            // single argument of set_folders_info.
            ArrayDescriptor folderDesc = ArrayDescriptor.createDescriptor("MGMT_FOLDER_ARRAY", conn) ;
            ARRAY folderArray = new ARRAY(folderDesc, conn, folderObj) ;
            
            stmt.setARRAY(1, folderArray);                       
            stmt.execute();
            // The connection's transaction is committed explicitly; on any exception the catch
            // below rolls it back instead.
            conn.commit();            
            if (data != null)
            {
              // Dropping the cached names makes the next getFolders reload from the repository in
              // the new order.
              cacheMgr.resetCachedObject(session, "folderNames");
            }
          }
          else
          {
            // All Targets folder not selected; send error 
            // message back
            request.setAttribute("folderSelectError", Boolean.TRUE);
          }
        }
        else
        {
          // Send appropriate SAVE error message back

          m_log.error("Error saving data into the repository: one of the folders passed in not recognised ");
          request.setAttribute("folderSaveError", Boolean.TRUE);
        }
      }
      catch (Exception e)
      {
        // Any failure from the connection, array building or execute lands here and shows the save
        // error on the page.
        m_log.error(e.getMessage(), e);
        m_log.error("Error saving data into the repository: "+e.getMessage());
        // Send appropriate error message back

        request.setAttribute("folderSaveError", Boolean.TRUE);

        try
        {
          // Rollback errors are swallowed so the original failure remains the one reported.
          if (conn != null)
            conn.rollback();  // failure being handled; suppress exception
        }
        catch (SQLException rollE)
        {
        }
        
      }
      finally
      {
        // Runs on every path, including the early error branches inside the try.
        JDBCUtil.close(conn, stmt);
      }
 
    }

    // Re-renders the same page, where getFolderLists reads the error attributes set above.
    return doNull(bajaContext, page, pageEvent);
  }
  
  /**
   * Data-binding entry for the folders page: takes the folder dictionary from getFolders and adds
   * localised shuttle labels, the form destination and the page title. These entries are put on
   * the same object getFolders may have cached, so they stay in the cached dictionary.
   */
  public static DataObject getFolders(RenderingContext context,
                                      String namespaceURI,
                                      String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    BajaRenderingContext.getPage(context);
    ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    ResourceBundle bundle = NLSUtil.getBundle(PrefMsg.class.getName(), request);

    DictionaryData data = (DictionaryData)getFolders(servletContext, request);

    data.put("availFolders", bundle.getString("AVAILABLE_FOLDERS"));
    data.put("SelectedFolders", bundle.getString("SELECTED_FOLDERS"));
    data.put("folderDesc", bundle.getString("FOLDER_DESC"));
    // Destination of the folder configuration form, resolved against the servlet context path.
    data.put("foldersConfDest",
             BajaUtil.
              getServletContextPath(bajaContext,
                                    "pref/customTab")); 

    ResourceBundle mrb =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);

    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, mrb.getString("FOLDERS")));
    return data; 
 }

 /**
  * Returns a dictionary whose "allDisplayed" entry lists the visible folders with text, ctxType,
  * destination, category and internal name. A cached copy is reused if present, otherwise rows are
  * read from the repository and cached only if the read succeeded.
  */
 public static DataObject getFolders(ServletContext context,
                                     HttpServletRequest request)
 {
    CacheManager cacheMgr = 
      (CacheManager)ServiceUtil.getService(context,
                                             "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();
    DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, "folderNames");
    // The cached rows were built for an earlier request's locale, so only the display text is
    // refreshed; destinations and other fields are reused.
    if (cacheData != null)
    {
      // Re-localize the cached folder names for the current request.

      GenDataObjectList folderList = (GenDataObjectList)cacheData.selectValue(null, "allDisplayed");
      int length = folderList.getLength();
      for (int i = 0; i < length; i++)
      {
        DictionaryData link = (DictionaryData)folderList.getItem(i);
        String name = (String)link.selectValue(null, "internalFolderName");
        // For user folders there is no registered definition, so getFolderName returns the stored
        // name unchanged.
        name = getFolderName(context, request, name);
        link.put("text", name);
      }
      return cacheData;
    }

    IntegrationManager im = IntegrationManager.getInstance(context);
    
    DictionaryData data = new DictionaryData();

    GenDataObjectList folderList =
      new GenDataObjectList(false);
                   
    DictionaryData oneRow = null;
    
    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(context,
                                                ConnectionService.class.getName());
    
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    ResultSet foldersCur = null; 

    // Includes the built-in All Targets definition added by getFolderDefs.
    HashMap folderDefs = getFolderDefs(context);
    boolean loadFailed = false;

    
    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
      String query = "begin emd_pref.get_folders_info(?,?); end;";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      // Called with 0 here and with 1 in getFolderLists; rows with display_order -1 are skipped
      // below.
      stmt.setInt(1,0);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.execute();

      foldersCur = (ResultSet)stmt.getCursor(2);

      // Column positions are looked up by name once, before the row loop.
      int folderNameIdx = foldersCur.findColumn("folder_name");
      int displayOrderIdx = foldersCur.findColumn("display_order");
      int targetNameIdx = foldersCur.findColumn("target_name");
      int targetTypeIdx = foldersCur.findColumn("target_type");

      while ((foldersCur != null) && foldersCur.next())
      {
        String folderName = foldersCur.getString(folderNameIdx);
        int displayOrder = foldersCur.getInt(displayOrderIdx);
        String targetName = foldersCur.getString(targetNameIdx);
        String targetType = foldersCur.getString(targetTypeIdx);
 
        // -1 marks a folder the user has hidden; getFolderLists puts such rows in the leading
        // list.
        if (displayOrder != -1)
        {
          oneRow = new DictionaryData();
          // Rows with both target name and type are user folders bound to a target; other rows
          // must match a registered definition.
          if ((targetName != null) && (targetType != null))
          {
            // Extract target information to later extrapolate
            // destination of the folder execution.

            oneRow.put("text", folderName);
            // For example folder "Prod" on target type "host" gets ctxType "Prod.host".
            String ctxTypeProp = folderName+"."+targetType; 
            oneRow.put("ctxType", ctxTypeProp);
            
            // If no URL generator is registered for the target type the row has no destination.
            URLGenerator ug = im.getTargetURLGenerator(targetType);
            if (ug != null)
            {
              HashMap propMap = new HashMap(3);
              propMap.put("target", targetName);
              propMap.put("type",   targetType);
              propMap.put("ctxType", ctxTypeProp);
              String dest = ug.getURL(context, request, propMap);

              oneRow.put("destination", dest);
            }
            oneRow.put("folderCategory", "UserFolder");
            oneRow.put("internalFolderName", folderName);
          }
          else
          {

            // Use the registered folder definition

            Link folderLink = (Link)folderDefs.get(folderName);

            // Repository rows with no registered definition are logged and dropped, so they never
            // appear in the list.
            if (folderLink == null)
            {
              m_log.warn("Unknown folder id: "+folderName+" retrieved from repository");
              continue;
            }
            // The link text is resolved in the client's locale, so the locale is set before
            // reading it.
            folderLink.setLocale(NLSUtil.getClientLocale(request));
            oneRow.put("text", getFolderName(request,folderLink));
            oneRow.put("ctxType", folderName);
            // For the em2go application the destination is converted to that app's path form.
            if( EMServletUtil.isEm2goApp( request))
            {
              oneRow.put("destination",
                       Em2goUtil.getEm2goPathForLink( folderLink.getDestination()));
            }
            else
            {
              oneRow.put("destination", folderLink.getDestination());
             }

            oneRow.put("folderCategory", "SystemFolder");
            oneRow.put("internalFolderName", folderName);
              
          }
          folderList.addItem(oneRow);
        }
      }      
    }
    catch (SQLException e)
    {
      m_log.error(e.getMessage(), e);
      // A failed read leaves the list with whatever rows were added before the error and prevents
      // caching, so the next call tries the repository again.
      loadFailed = true;
    }  
    finally
    {
      JDBCUtil.close(foldersCur);
      JDBCUtil.close(conn, stmt);
    }
      
    // Always present, possibly empty, so callers can read "allDisplayed" without a null check on
    // the key.
    data.put("allDisplayed", folderList);

    if (!loadFailed)
      cacheMgr.setCachedObject(session, "folderNames", data);

    return data;
  }

  /**
   * Builds the two shuttle lists: "invisibleFolders" (leading, sorted by display text) and
   * "visibleFolders" (trailing, in repository order). It also caches a map from each shuttle key
   * to its FolderInfo, which reorderFolders later needs to turn submitted keys back into names,
   * order and GUIDs. Any error flag left by reorderFolders on the request adds error data first.
   */
  public static DataObject getFolderLists(RenderingContext context,
                                          String namespaceURI,
                                          String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
    HttpServletRequest request = bajaContext.getServletRequest();
    HttpSession session = request.getSession();
    BajaRenderingContext.getPage(context);

    CacheManager cacheMgr = 
      (CacheManager)ServiceUtil.getService(servletContext,
                                           "oracle.sysman.emSDK.svc.cache.CacheManager");
    DictionaryData data = new DictionaryData();

    Boolean folderEmptyError = null;
    Boolean folderSaveError = null;
    Boolean folderSelectError = null;

    // Error flags are only read from a non-null request.
    
    if (request != null)
    {
      folderEmptyError = (Boolean)request.getAttribute("folderEmptyError");
      folderSaveError = (Boolean)request.getAttribute("folderSaveError");
      folderSelectError = (Boolean)request.getAttribute("folderSelectError");      
      
    }
    // setFolderErrorData handles all three flags itself, so one call is enough whichever flag is
    // set.
    if ((folderEmptyError != null) && (folderEmptyError.booleanValue() == true))
    {
      setFolderErrorData(request, data);
    }
    else
    if ((folderSaveError != null) && (folderSaveError.booleanValue() == true))
    {
      setFolderErrorData(request, data);
    }
    else
    if ((folderSelectError != null) && (folderSelectError.booleanValue() == true))
    {
      setFolderErrorData(request, data);

    }
    
    NLSUtil.getBundle(PrefMsg.class.getName(), request);
    HashMap folderList = new HashMap();

    // Registered definitions plus All Targets; used both to label system rows and to add
    // definitions missing from the repository.
    HashMap folderDefs = getFolderDefs(servletContext);
    
    GenDataObjectList leadingList =
      new GenDataObjectList(false);
    GenDataObjectList trailingList = 
      new GenDataObjectList(false);
    
    DictionaryData oneRow = null;

    // A mapping from the shuttle key to the folder info is kept in
    // the user session so that the selection can be saved later.
    // The leading and trailing list contain only strings to be displayed
    // in the left and right shuttle respectively.

    ConnectionService connSrv =
      (ConnectionService)ServiceUtil.getService(bajaContext,
                                                ConnectionService.class.getName());
    
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    OracleResultSet foldersCur = null; 

    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
      String query = "begin emd_pref.get_folders_info(?,?); end;";
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();

      // Called with 1 here; rows with display_order -1 are kept and put in the leading list.
      stmt.setInt(1,1);
      stmt.registerOutParameter(2, OracleTypes.CURSOR);
      stmt.execute();

      foldersCur = (OracleResultSet)stmt.getCursor(2);

      int folderNameIdx = foldersCur.findColumn("folder_name");
      int displayOrderIdx = foldersCur.findColumn("display_order");
      int targetNameIdx = foldersCur.findColumn("target_name");
      int targetTypeIdx = foldersCur.findColumn("target_type");
      int targetGUIDIdx = foldersCur.findColumn("target_guid");

      while ((foldersCur != null) && foldersCur.next())
      {
        String folderName = foldersCur.getString(folderNameIdx);
        int displayOrder = foldersCur.getInt(displayOrderIdx);
        String targetName = foldersCur.getString(targetNameIdx);
        String targetType = foldersCur.getString(targetTypeIdx);
        // Unlike getFolders, which tests target name and type, this loop tells system from user
        // folders by a null GUID.
        RAW targetGUID  = foldersCur.getRAW(targetGUIDIdx); 

        String key = null; 

        oneRow = new DictionaryData();
        if (targetGUID == null)
        {
          // System folder from the registered definitions
          
          Link folderDef = (Link)folderDefs.get(folderName);
          
          if (folderDef == null)
          {
            m_log.warn("Unknown folder id: "+folderName+" retrieved from repository");
            continue;
          }          
         
          // System folder text gets trailing spaces appended, unlike the same definition when
          // added from folderDefs below.
          oneRow.put("text", getFolderName(request,folderDef)+"      ");
          oneRow.put("system", Boolean.TRUE);
          // Keys are "name||" for system folders and "name|target|type" for user folders, e.g.
          // "All Targets||" or "Prod|host1|host"; reorderFolders depends on this form.
          key = folderName+"||";   
        }
        else
        {

          // User folder bound to a target

          oneRow.put("text", folderName);
          oneRow.put("system", Boolean.FALSE);
          key = folderName+"|"+targetName+
                "|"+targetType;
        }
 

        oneRow.put("value", key);        

        // A repeated key in the cursor replaces the earlier FolderInfo in the map, though both
        // rows are added to a list.
        folderList.put(key, 
                       new FolderInfo(folderName, displayOrder, targetGUID));
 
        if (displayOrder == -1)
          leadingList.addItem(oneRow);
        else 
          trailingList.addItem(oneRow);
      }      
    }
    catch (SQLException e)
    {
      // On a read error the lists keep what was read; registered definitions are still added
      // below.
      m_log.error(e.getMessage(), e);
    }  
    finally
    {
      JDBCUtil.close(foldersCur);
      JDBCUtil.close(conn, stmt);
    }
  
    // Copy the registered folders that are not yet
    // in the repository into the leading list.

    Iterator defIterator = folderDefs.keySet().iterator(); 

    // Every registered definition whose "id||" key was not returned by the repository is offered
    // as hidden, with display order -1 and no GUID.
    while (defIterator.hasNext())
    {
      String id = (String)defIterator.next();

      if (m_log.isDebugEnabled())
        m_log.debug("Found folder definition registered: "+id); 
      
      if (folderList.get(id+"||") != null)
        continue;
        
      Link folderDef = (Link)folderDefs.get(id);
      
      oneRow = new DictionaryData();
      oneRow.put("system", Boolean.TRUE);
      oneRow.put("text", getFolderName(request,folderDef));           
      oneRow.put("value", id+"||");
     
      leadingList.addItem(oneRow);
      folderList.put(id+"||", 
                       new FolderInfo(id, -1, null));

      
    } 
    
    
    ColumnInfo[] columnInfoArray = null;
    
    columnInfoArray = new ColumnInfo[1];  
    // Only the leading list is sorted; the trailing list keeps the display order the repository
    // returned.
    columnInfoArray[0] = new ColumnInfo("text", new FolderNameComparator(), true);
    leadingList.setColumnInfo(columnInfoArray);
    leadingList.sort(0);

    data.put("invisibleFolders", leadingList);
    data.put("visibleFolders", trailingList);
 
    // Use an infinitely large timeout value to avoid expiring. 
    cacheMgr.setCachedObject(session, "folderList", folderList,
                             Long.MAX_VALUE);

    return data;
  }

  /**
   * The three attribute names line up by index with the three ErrorData entries; both arrays, the
   * request and the names "errorData" and "errorOccurred" are handed to ErrorUtil, which fills
   * data.
   */
  private static void setFolderErrorData(HttpServletRequest request, DictionaryData data)
  {
    // Without a request there are no error attributes or locale, so no error data is added.
    if (request == null)
      return;
    ResourceBundle mntrRB =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    ResourceBundle prefRB =
      NLSUtil.getBundle(PrefMsg.class.getName(), request);
    
    String [] errorPropertyKeyArray = {"folderEmptyError", 
                                       "folderSaveError", 
                                       "folderSelectError"};
    
    ErrorData [] errorDataObj = new ErrorData[3];
    errorDataObj[0] = new ErrorData(false, 
                                    mntrRB.getString("FOLDERS"),  
                                    prefRB.getString("NO_FOLDERS_SELECTED"),
                                    "folderAnchor", 
                                    "folder", 
                                    "folderInlineMsg", 
                                    prefRB.getString("FOLDERS_SHOULD_SELECTED"), 
                                    "folderMsgType");
    
    errorDataObj[1] = new ErrorData(false, 
                                    mntrRB.getString("FOLDERS"), 
                                    prefRB.getString("ERROR_SAVE_DATA"),
                                    "folderAnchor", 
                                    "folder", 
                                    "folderInlineMsg", 
                                    prefRB.getString("TRY_AGAIN"), 
                                    "folderMsgType");
    
    errorDataObj[2] = new ErrorData(false, 
                                    mntrRB.getString("FOLDERS"),  
                                    prefRB.getString("ALL_TARGETS_FOLDER_NOT_SELECTED"),
                                    "folderAnchor",
                                    "folder", 
                                    "folderInlineMsg", 
                                    prefRB.getString("ALL_TARGETS_FOLDER_SELECTED"),
                                    "folderMsgType");
    
    ErrorUtil.getErrorData(data, request, errorPropertyKeyArray, errorDataObj, 
                           "errorData", "errorOccurred");
    
  }
    
  /**
   * Resolves a folder id to its localised label; falls back to the id itself when there is no
   * definition or it has no text. Returns null only for a null id.
   */
  public static String getFolderName(ServletContext servletContext,
                                     HttpServletRequest request,                                     
                                     String folderName)
  {
    if (folderName == null)
      return null;
    HashMap folderDefs = getFolderDefs(servletContext);
    Link folderDef = (Link)folderDefs.get(folderName);
    if (folderDef != null)
    {
      // The definition's text depends on the locale set on it, so the client locale is set
      // immediately before getText.
      folderDef.setLocale(NLSUtil.getClientLocale(request));
      String text = folderDef.getText();
      if (text == null)
        return folderName;
      return text;
    }
    return folderName;
  }

 
  /**
   * Returns "" for a missing definition, but may still return null if the definition has no text.
   */
  static String getFolderName(HttpServletRequest request, 
                                   Link folderDef)
  {
  	
    if (folderDef == null)
      return "";
    folderDef.setLocale(NLSUtil.getClientLocale(request));
    return folderDef.getText();
  }
  
  /**
   * Returns the registered folder links keyed by id, plus a built-in "All Targets" link. That
   * entry is put after the registered ones, so it replaces any registered link with the same id.
   */
  private static HashMap getFolderDefs(ServletContext servletContext)
  {
    HashMap folderDefs = IntegrationManager.getFolderLinks(servletContext);
    if (folderDefs == null)
      folderDefs = new HashMap();
    
    Link folderLink = new Link();
    folderLink.setName("All Targets");
    folderLink.setProperty("bundleClass", PrefMsg.class.getName());
    // Text is looked up under "All Targets" in the PrefMsg bundle when the link is localised.
    folderLink.setProperty("textKey", "All Targets");
    
    IntegrationManager im = IntegrationManager.getInstance(servletContext);
    URLGenerator urlg = im.getPageURLGenerator("TARGET_FOLDER");
    HashMap props = new HashMap();
    props.put("ctxType", "All Targets");
    // The destination comes from the TARGET_FOLDER page generator with ctxType "All Targets" and
    // no request.
    folderLink.setDestination(urlg.getURL(servletContext, null, props));
    folderDefs.put("All Targets", folderLink);
      
    return folderDefs;
  }

  /**
   * Maps an alert tab value to its label from the monitoring bundle; "unreachable" uses
   * UNKNOWN_AVAILABILITY. A null request or value gives "", and any value outside alertsTabs
   * throws IllegalArgumentException.
   */
  public static String getAlertTabLabel(HttpServletRequest request,
                                        String ctxType)
  {
    if ((request == null) || (ctxType == null))
      return "";

    ResourceBundle bundle =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    
    if (ctxType.equals("targetsDown"))
    {
      return bundle.getString("TARGETS_DOWN");
    }
    else
    if (ctxType.equals("unreachable"))
    {
      return bundle.getString("UNKNOWN_AVAILABILITY");
    }
    else
    if (ctxType.equals("blackedOut"))
    {
      return bundle.getString("BLACKED_OUT");
    }
    else
    if (ctxType.equals("critical"))
    {
      return bundle.getString("CRITICAL");
    }
    else
    if (ctxType.equals("warning"))
    {
      return bundle.getString("WARNING");
    }
    else
    if (ctxType.equals("errors"))
    {
      return bundle.getString("ERRORS");
    }
    else
      throw new IllegalArgumentException("Invalid context type");
  }

  /**
   * Maps a jobs tab value to its label; null inputs give "" and unknown values throw
   * IllegalArgumentException.
   */
  public static String getJobsTabLabel(HttpServletRequest request,
                                       String ctxType)
  {
    if ((request == null) || (ctxType == null))
      return "";
    
    ResourceBundle bundle =
      NLSUtil.getBundle(JobsResource.class.getName(), request);
    
    if (ctxType.equals("ctxAll"))
    {
      return bundle.getString("JOBS_SUBTAB_ALL");
    }
    else
    if (ctxType.equals("ctxLibrary"))
    {
      return bundle.getString("JOBS_SUBTAB_LIBRARY");
    }
    else
      throw new IllegalArgumentException("Invalid context type");
  }

  /**
   * Maps a policy tab value to its label; "Security At a Glance" reads a separate bundle from the
   * other two. Null inputs give "" and unknown values throw.
   */
  public static String getPolicyTabLabel(HttpServletRequest request,
                                         String ctxType)
  {
    if ((request == null) || (ctxType == null))
      return "";

    ResourceBundle bundle =                                     
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
        
    if (ctxType.equals("Configuration Standards"))
    {
      return bundle.getString("CONFIG_STANDARDS");
    }
    else
    if (ctxType.equals("Policies"))
    {
      return bundle.getString("POLICIES");
    }
    else
    if (ctxType.equals("Security At a Glance"))
    {
      ResourceBundle rb = NLSUtil.getBundle(EsaMsg.class.getName(), request);
      return rb.getString("SECURITY_AT_A_GLANCE");                                                
    }
    else
      throw new IllegalArgumentException("Invalid context type");

  }

  /**
   * Maps a functions tab value to its label from the ECM bundle; null inputs give "" and unknown
   * values throw IllegalArgumentException.
   */
  public static String getFunctionsTabLabel(HttpServletRequest request,
                                            String ctxType)
  {
    if ((request == null) || (ctxType == null))
      return "";

    ResourceBundle bundle =
      NLSUtil.getBundle(EcmResourceBundle.class.getName(), request);

    if (ctxType.equals("Hardware & Software"))
    {
      return bundle.getString("ECM_FUNCTIONS");
    }
    else
    if (ctxType.equals("Provisioning"))
    {
      return bundle.getString("ECM_PROVISIONING");                                         }
    else
      throw new IllegalArgumentException("Invalid context type");
  }


  
}
