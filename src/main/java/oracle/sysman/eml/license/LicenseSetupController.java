/*
 * Drives the license pack setup page: it chooses which targets' packs to load, keeps the visible
 * table in step with the user's pack and agreement choices, and applies those choices.
 * filterPageProperties runs first and stores the search target and chosen target type in static
 * fields. prepareData reads those fields only on a first load with no event; otherwise it branches
 * on the event and view option. The table rows, sort state and paging live in one per-session map
 * held by the CacheManager service under LicenseSetupData.getCacheName(). updateALLCache,
 * prepareDataALL, handleSortGoto, handleSort and handleGoto all read or rewrite that map. On
 * apply, handleEvent first merges the submitted checkbox values into the cached license data and
 * only then applies the packs to the targets.
 */
package oracle.sysman.eml.license;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.FlattenedDataSet;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.license.LicenseManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.metrics.template.AdminSideNavData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

/**
 * LicenseSetupController handles the license pack setup page.
 * 
 * LicenseSetupController has a Parent Target Type and an All Targets view.
 * Parent Target Type uses targetType and targetName (searchTarget) which 
 * are passed as page properties or request parameters.
 * Default targetType="oracle_database" and targetName=""
 * All Targets uses targetType = "all" and targetName =""
 *
 * @see LicensePopupData Data Class for Popup Window
 * @see LicenseSetupData Data Class for the table data and other details
 * @see oracle.sysman.eml.license.LicenseAdminObject
 */
public class LicenseSetupController extends PageHandler
{
   /**
    * One logger shared by the class; the debug calls below check isDebugEnabled first, so their
    * messages are only built when debug logging is on.
    */
   private static final Category m_log = Category.getInstance(LicenseSetupController.class);
   /**
    * Values compared with the "event" request parameter. OK_BUTTON_EVENT is not compared anywhere
    * in this class.
    */
   private static final String OK_BUTTON_EVENT        = "ct_ok";
   private static final String APPLY_BUTTON_EVENT     = "ct_apply";
   private static final String GO_BUTTON_EVENT        = "ct_go";
   private static final String REVERT_BUTTON_EVENT    = "ct_revert";
   private static final String SHOW_POPUP_EVENT       = "showPopup";
   /**
    * Values of the view option. OPTION is also the name of the request attribute that holds the
    * option, and the event name sent when the option is switched.
    */
   private static final String OPTION_PARENT          = "option_parent";
   private static final String OPTION_ALL             = "option_all";
   private static final String OPTION                 = "option";

   /**
    * Agreement states for a target. "Y" means agreed. "S" is the confirm string given only when a
    * target moves from "N" to agreed in updateALLCache. "N" means not agreed.
    */
   private static final String PACK_ACCESS_AGREED = "Y";
   private static final String PACK_ACCESS_CHECKED = "S";
   private static final String PACK_ACCESS_NOT_CHECKED = "N";

   /**
    * Static, so there is one value for the whole class rather than one per request. Each
    * filterPageProperties call overwrites both fields, and prepareData reads them when a request
    * carries no event.
    */
   private static String m_searchTarget = "";
   private static String m_chosenTargetType = "";

   /**
    * Overriden method which will establish searchTarget and chosenTargetType 
    * as global variables that will be used by the prepareData method 
    */
   public Map filterPageProperties(String path,Map properties) throws IllegalArgumentException 
   {

      // Either property may be absent, which leaves the field null. prepareData handles a null
      // m_searchTarget by falling back to the chosen type or to oracle_database.
      m_searchTarget = (String) properties.get("searchTarget");
      String viewOption = (String)properties.get("viewOption");
      m_chosenTargetType = (String)properties.get("chosenTargetType");
      return filterLicenseSetupProperties(path,properties);
   }

    /**
    * Overriden method
    *    This validate() method calls the super validate() method
    * @param pageInfo
    */
   protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException 
   {
        // Adds nothing here; validation is left entirely to PageHandler.
        return super.validate(pageInfo);
   }

    /**
    * Overriden method
    *    This handleEvent() method will handle 
    * 1. show popup
    * 2. apply button
    * @param pageInfo
    */
   protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException 
   {
      if(m_log.isDebugEnabled())
         m_log.debug(" LicenseSetupController : handleEvent ");

      HttpServletRequest request =  pageInfo.getServletRequest();
      // The event parameter picks the branch below. A null event, as on a plain page load, matches
      // neither branch and goes straight to super.handleEvent.
      String eventName = request.getParameter("event");

      LicenseSetupData.getViewOption(request);

      PageForward pf = null;
      if(m_log.isDebugEnabled())
      {
         m_log.debug("LicenseSetupController: eventName = "+eventName);
         m_log.debug("LicenseSetupController: OPTION SELECTION = "+LicenseSetupData.getViewOption(request));
      }
      // To Show PopUp
      
      if(SHOW_POPUP_EVENT.equals(eventName))
      {
         // The popup returns null right after setting the attributes, so super.handleEvent is
         // skipped for this event.
         LicensePopupData licensePopupData = new LicensePopupData(pageInfo);
         licensePopupData.getPopupData();
         request.setAttribute("licensePopupData",licensePopupData);
         request.setAttribute("header", licensePopupData.getHeader());
         return null;
      }
     
      // Apply Button
      if(APPLY_BUTTON_EVENT.equals(eventName))
      {
         // This order is required. updateALLCache first copies the checkbox and agreement values
         // of the displayed rows into the cached license data, and only then does
         // applyPacksToTarget push that data to the targets. In the other order, the latest edits
         // on the current page would not be applied.
         updateALLCache(pageInfo);
         applyPacksToTarget(pageInfo);
      }

      
      if(m_log.isDebugEnabled())
         m_log.debug("LicenseSetupController : handleEvent: pageForward  = "+pf);

     // pf is only ever null in this method, so every path that reaches here hands off to
     // PageHandler.handleEvent.
     if(pf == null)
      {
         if(m_log.isDebugEnabled())
           m_log.debug(" LicenseSetupController : handleEvent: pageInfo= "+pageInfo);
           return super.handleEvent(pageInfo);
       }
      else
         return pf;
   }
    /**
    * Overriden method
    *    This prepareData() method will handle 
    *    1. Pass the data for showing the data in the page from Data class
    *    2. Sort Request
    *    3. Goto Request
    *    4. Option Selection
    *    5. Go Button
    *    6. Creates other Data Classes which are useful while generating the
    *       Navigation Page
    * 
    * @param pageInfo
    */
   protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
   {

      if(m_log.isDebugEnabled())
         m_log.debug("LicenseSetupController :prepareData:IN");

       PageForward   pf = null;
       HttpServletRequest request =  pageInfo.getServletRequest();
       String eventName = request.getParameter("event");


       // A fresh data object is built on every request. The flushCache and loadPacksForALLTargets
       // calls below decide whether it reloads the target data or works on what the session cache
       // already holds.
       LicenseSetupData licenseSetupData = new LicenseSetupData(pageInfo);

       // Starts from the targetType request parameter, defaulting to oracle_database. A non-null
       // static m_chosenTargetType then overrides it, trimmed, for every event.
       String viewOption = LicenseSetupData.getViewOption(request);
       String targetType =  request.getParameter("targetType");
       if( targetType == null)
          targetType = "oracle_database";

       String targetName              = null;
       request.getParameter("chosenTargetType");

       if(m_chosenTargetType != null)
       {
             request.setAttribute("chosenTargetType",m_chosenTargetType);
             targetType = m_chosenTargetType.trim();
       }      
       targetName  = request.getParameter("searchTarget");
       if(targetName != null)
          targetName = targetName.trim();
       // The option attribute defaults to option_parent on a first load. A view option present in
       // the request replaces it, whatever the event is.
       if(null == eventName)
          request.setAttribute(OPTION, OPTION_PARENT);
       if(viewOption != null)
          request.setAttribute(OPTION, viewOption);


       // First load with no event. A non-blank m_searchTarget becomes the search name. When both
       // static fields are null, the view resets to oracle_database with an empty name. When only
       // m_searchTarget is null, the chosen type is kept and targetName stays as read from the
       // request.
       if(eventName == null)
       {
           if( (m_searchTarget != null) && (!m_searchTarget.trim().equals("")))
           {
              targetName  =  m_searchTarget.trim();
              if(m_chosenTargetType != null)
                  targetType = m_chosenTargetType;
           }
           if( m_searchTarget == null)
           {
              if(m_chosenTargetType != null)
                  targetType = m_chosenTargetType;
              else
              {
                targetType = "oracle_database";
                targetName = "";
              }
           }
          // Each branch that switches the target set calls flushCache before
          // loadPacksForALLTargets, so packs are reloaded rather than served from the previous
          // selection.
          licenseSetupData.flushCache();
          licenseSetupData.setTargetType(targetType);
          licenseSetupData.setSearchTarget(targetName);

          licenseSetupData.loadPacksForALLTargets(targetType,targetName);
          setErrorMessageInfo(request, licenseSetupData);
       }
       else
       if(OPTION_PARENT.equals(viewOption))
       {

           // Parent view: Go loads the type and name typed in the request. Switching to this
           // option resets to oracle_database with an empty name. Any other event, such as sort,
           // goto, apply or revert, goes to prepareDataALL, which reuses the cached data.
           if( GO_BUTTON_EVENT.equals(eventName) )
           {
              targetType   = request.getParameter("targetType");
              targetName   = request.getParameter("searchTarget");
              licenseSetupData.flushCache();
              licenseSetupData.setTargetType(targetType);
              licenseSetupData.setSearchTarget(targetName);
              licenseSetupData.loadPacksForALLTargets(targetType,targetName);
              setErrorMessageInfo(request, licenseSetupData);
           }
           else
           if( OPTION.equals(eventName) )
           {
              targetType = "oracle_database";
              targetName ="";
              licenseSetupData.flushCache();
              licenseSetupData.setTargetType(targetType);
              licenseSetupData.setSearchTarget(targetName);
              licenseSetupData.loadPacksForALLTargets(targetType, targetName);
              setErrorMessageInfo(request, licenseSetupData);
          }
          else
          { 
              prepareDataALL(eventName, licenseSetupData, pageInfo);
          }
      }
      else
      if(OPTION_ALL.equals(viewOption))
      {
           // All-targets view: switching to it loads type "all" with an empty name, and Go loads
           // the requested type and name. Unlike the parent branch, neither path here calls
           // setSearchTarget.
           if(OPTION.equals(eventName))
           {
              targetType = "all";
              targetName ="";
              licenseSetupData.flushCache();
              licenseSetupData.setTargetType(targetType);
              licenseSetupData.loadPacksForALLTargets(targetType,targetName);
              setErrorMessageInfo(request, licenseSetupData);
           }
           else
           if(GO_BUTTON_EVENT.equals(eventName))
           {
              targetType   = request.getParameter("targetType");
              targetName   = request.getParameter("searchTarget");
              licenseSetupData.flushCache();
              licenseSetupData.setTargetType(targetType);
              licenseSetupData.loadPacksForALLTargets(targetType,targetName);
              setErrorMessageInfo(request, licenseSetupData);
           }
           else
           {
              prepareDataALL(eventName, licenseSetupData, pageInfo);
           }
      }

      // Runs after the branch above, so for sort or goto prepareDataALL has already rebuilt and
      // re-cached the rows. handleSortGoto then sorts or pages that rebuilt list and puts it in
      // the availableTableData attribute, which is copied into the data object here.
      if( ("sort".equals(eventName) )|| ("goto".equals(eventName)))
      {
         handleSortGoto(pageInfo);
         licenseSetupData.setTableData((DataObject)request.getAttribute("availableTableData"));
         licenseSetupData.setPageLevelData();
      }


       // Resource bundles are resolved with the request, so page text follows the request's
       // locale.
       request.setAttribute("licenseResourceBundle", 
                                        new BundleDataObject(NLSUtil.getBundle(LicenseMsg.class.getName(), request)));
       request.setAttribute("adminResourceBundle", 
                                        new BundleDataObject(NLSUtil.getBundle(AdminResourceBundle.class.getName(), request)));

       AdminSideNavData asnd = new AdminSideNavData(pageInfo);
       request.setAttribute("adminSideNavBean", asnd);


       // getPageHeader later reads this attribute to find the page header.
       request.setAttribute("licenseSetupData", licenseSetupData);




      if(pf == null)
      {
         if(m_log.isDebugEnabled())
           m_log.debug(" LicenseSetupController : handleEvent: pageInfo= "+pageInfo);
           return super.prepareData(pageInfo);
       }
      else
         return pf;
   }

   /**
    * Handles the revert, apply, sort and goto events for the table data.
    * @param eventName the current event
    * @param licenseSetupData Data Class
    * @param pageInfo
    */
   private void prepareDataALL(String eventName, LicenseSetupData licenseSetupData, PageInfo pageInfo) throws ServletException
   {
      if(m_log.isDebugEnabled())
         m_log.debug("LicenseSetupController :prepareDataALL:IN");

      // Recovers the current selection when an event does not change the target set. With no
      // targetType parameter, it defaults to "all" in the all-targets view and to oracle_database
      // otherwise.
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext sc = pageInfo.getServletContext();
      HttpSession  m_session = request.getSession();

      String    targetType          = request.getParameter("targetType");
      String    choosenTargetType   = request.getParameter("chosenTargetType");
      String    targetName          = request.getParameter("searchTarget");

      if(m_log.isDebugEnabled())
      {
        m_log.debug("LicenseSetupController :prepareDataALL :targetType "+targetType);
        m_log.debug("LicenseSetupController :prepareDataALL  :choosenTargetType"+choosenTargetType);
        m_log.debug("LicenseSetupController :prepareDataALL  :targetName"+targetName);
      }

      String viewOption = LicenseSetupData.getViewOption(request);
      if(targetType == null)
      {
          if(OPTION_ALL.equals(viewOption))
            targetType = "all";
          else
            targetType = "oracle_database";
      }
   
      // Revert and apply reload from chosenTargetType and searchTargetName, which are not the
      // parameters read above. Only revert sets the message map here; for apply, handleEvent's
      // applyPacksToTarget has already set it.
      if( REVERT_BUTTON_EVENT.equals(eventName) || APPLY_BUTTON_EVENT.equals(eventName) )
      {
         targetType   = request.getParameter("chosenTargetType");
         targetName   = request.getParameter("searchTargetName");
         licenseSetupData.flushCache();
         licenseSetupData.loadPacksForALLTargets(targetType,targetName);

         if(REVERT_BUTTON_EVENT.equals(eventName))
            setErrorMessageInfo(request, licenseSetupData);
      }

             
      CacheManager cmgr =
           (CacheManager)ServiceUtil.getService(sc, "oracle.sysman.emSDK.svc.cache.CacheManager" );
      // With no session cache entry there are no rows to page or sort, so the method stops. The
      // page then shows whatever was loaded above.
      HashMap licenseSetupCacheData = (HashMap)cmgr.getCachedObject(m_session,LicenseSetupData.getCacheName());
      if ( licenseSetupCacheData == null )
          return;


      LicenseAdminObject licenseAdmObj = licenseSetupData.getLicenseAdmObj();
      Map allTargetInfoCache = licenseAdmObj.getLicenseData();      

      // Sort and goto first merge the displayed checkbox values into the license data, so edits
      // survive a page change. The table is then rebuilt from that data, and the old list's
      // showAll and start values are copied over so the user stays on the same page. Example: with
      // start 20 before a sort, the rebuilt list also starts at 20.
      if( ("sort".equals(eventName) )|| ("goto".equals(eventName)) )
      {
         updateALLCache(pageInfo);
         targetType = request.getParameter("chosenTargetType");
         licenseSetupData.setTargetType(targetType);

         GenDataObjectList oldTableData = (GenDataObjectList) licenseSetupCacheData.get("row");
         GenDataObjectList tableData = licenseSetupData.createALLTableData(allTargetInfoCache,targetType);
         if(oldTableData != null)
         {
            tableData.setShowAll(oldTableData.getShowAll());
            tableData.setStart(oldTableData.getStart());
         }

         licenseSetupData.setTableData(new DictionaryData("tableDataKey", tableData));
         if(m_log.isDebugEnabled())
         {
            m_log.debug("ALL tableData.getMax() = "+tableData.getMax());
            m_log.debug("ALL tableData.getBlockSize() = "+tableData.getBlockSize());
            m_log.debug("ALL tableData.getStart() = "+tableData.getStart());
         }
         licenseSetupCacheData.put("row", tableData);
         licenseSetupCacheData.put("search_target_key", licenseSetupData.getSearchTarget());
         // Long.MAX_VALUE is the lifetime argument passed to the cache manager for this entry.
         cmgr.setCachedObject( m_session, LicenseSetupData.getCacheName(), licenseSetupCacheData, Long.MAX_VALUE );
      }
  }

  /**
   * Update the Targets Data that are displayed in the current 
   * Table with the pack and agreement selections from the request.
   * @param pageInfo to get the request, session and context
   */
  public void updateALLCache(PageInfo pageInfo)
  {

      // Folds the submitted pack checkboxes and agreement flags of the displayed rows into the
      // AllTargetInfo objects of the license data. It stops early if there is no session cache,
      // pack list, cached rows or license data.
      HttpServletRequest request = pageInfo.getServletRequest();
      ServletContext sc = pageInfo.getServletContext();
      HttpSession  m_session = request.getSession();
      LicenseSetupData licenseSetupData = new LicenseSetupData(pageInfo);

      ArrayList allPackList = null;
      String selectedPack   = null;
      LicenseSetupData.getViewOption(request);
             
      CacheManager cmgr =
           (CacheManager)ServiceUtil.getService(sc, "oracle.sysman.emSDK.svc.cache.CacheManager" );
      HashMap licenseSetupCacheData = (HashMap)cmgr.getCachedObject(m_session,LicenseSetupData.getCacheName());
      if ( licenseSetupCacheData == null )
          return;

      
      allPackList = licenseSetupData.getLicensePackList();
      if(allPackList == null)
          return;    

      // Reads the submitted rows of the table named licenseSetupTable. Row i of this data set is
      // matched with row i of the cached "row" list through getActualArray, so both must list the
      // targets in the same order.
      FlattenedDataSet dataSet = new ServletRequestDataSet(request, "licenseSetupTable");
      int dataSet_max = dataSet.getLength();
      if(m_log.isDebugEnabled())
         m_log.debug("LicenseSetupContriller: updateALLCache - dataSet_max: "+ dataSet_max);
      // one entry per displayed row and pack
      
      int arrayLen = (dataSet_max * allPackList.size());
      String[] targetNameArray            = new String[arrayLen];
      String[] targetTypeArray            = new String[arrayLen];
      String[] allPackArray               = new String[arrayLen];
      String[] allPackStatusArray         = new String[arrayLen];
      String[] agreeAccessArray           = new String[arrayLen];
      String agreeAccess = null, packName = null;
      int k=0;
      GenDataObjectList tableData = new GenDataObjectList();

      if ( licenseSetupCacheData == null )
           licenseSetupCacheData = new HashMap();

      tableData = (GenDataObjectList)licenseSetupCacheData.get("row");

      if(tableData == null)
          return;
      String targetName = null;
      String defaultAgreed = null;

      String[] actualTargetNameArray = getActualArray( tableData, "Name");
      String[] actualTargetTypeArray = getActualArray(tableData, "TargetType");
      
      ArrayList dbList      = new ArrayList();
      String dbflag = "N";
      boolean isDBMode = false;
      dbList = licenseSetupData.get11gDisablePackList();

      String mode = null;
 
      mode = licenseSetupData.getMode();
      // isDBMode holds in embedded DB console mode, in DB standalone mode, or when the data
      // object's mode is "N". It changes which packs of targets in the 11g list may be updated.
      if ( EMServletUtil.isEmbeddedDBConsoleMode(sc) ||
           EMServletUtil.isDBStandaloneMode(sc) ||
            mode.equals("N")
         )
         isDBMode = true;

      for(int i=0;i<dataSet_max;i++)
      {
          DataObject row = dataSet.getItem(i);
          // A missing agreeAccess value means the box was not submitted. The row then counts as
          // agreed only if targetConfirmed is "Y"; otherwise it gets "N". Any submitted value
          // counts as agreed ("Y").
          agreeAccess  = (String) row.selectValue(null, "agreeAccess");
          if (agreeAccess == null)
          {
              defaultAgreed = (String) row.selectValue(null, "targetConfirmed");
          }
          if ((agreeAccess == null) &&
              !(PACK_ACCESS_AGREED.equals(defaultAgreed)))
          {    //If Agreed column is null and the target is not confirmed, then set PACK_ACCESS_NOT_CHECKED = "N";
              agreeAccess = "N";
          }
          else
          {
              //The target is agreed
              agreeAccess = PACK_ACCESS_AGREED;
           }

           //db flag is for 11g;
          if (dbList.contains(actualTargetNameArray[i]))
              dbflag = "Y";
        

          for(int j=0;j<allPackList.size();j++)
          {
                      packName = (String) allPackList.get(j);
                      // A checkbox appears in the request as "licenseSetupTable:<pack>:<row>". If
                      // it is present the pack is recorded as "on", and if it is absent as "off".
                      // Example: pack "p" in row 2 is read from the parameter
                      // "licenseSetupTable:p:2".
                      selectedPack = request.getParameter("licenseSetupTable" + ":" + packName+ ":" +i);

                      allPackArray[k]   = packName;
                      targetNameArray[k] = actualTargetNameArray[i];
                      targetTypeArray[k] = actualTargetTypeArray[i];
                      agreeAccessArray[k] = agreeAccess;
                      if(selectedPack != null)         
                            allPackStatusArray[k] = "on";
                      else
                            allPackStatusArray[k] = "off"; 
                      k++;
                  }
          }
       LicenseAdminObject licenseAdmObj = licenseSetupData.getLicenseAdmObj();
       HashMap allTargetInfoCache = (HashMap)licenseAdmObj.getLicenseData();
       if ( allTargetInfoCache == null )
                 return;
       allTargetInfoCache.keySet();

       Iterator myTargetIterator = null;
       ArrayList lTargetInfoList = null;

       // For each flattened entry, the license data is searched by target type, and the first
       // AllTargetInfo with the same type and name is updated. The done flag stops the search
       // there. A type missing from the map yields a null list.
       for(int m=0;m<k;m++)
       {
          lTargetInfoList = (ArrayList)allTargetInfoCache.get(targetTypeArray[m]);
          myTargetIterator = lTargetInfoList.iterator();
          AllTargetInfo allTargetInfo = null;
          String currTargetType = null;
          String currTargetName = null;
 
          boolean done = false;
          while(myTargetIterator.hasNext() && (!done) )
          {
                allTargetInfo = (AllTargetInfo)myTargetIterator.next();
                currTargetName = allTargetInfo.getTargetName();
                currTargetType = allTargetInfo.getTargetType();

                if ((targetTypeArray[m].equals(currTargetType)) &&
                    (targetNameArray[m].equals(currTargetName))  &&
                    (!done))
                {
                           done = true;
                           // The confirm string compares the stored agreement with the new one.
                           // Stored "Y" gives "Y". Stored "N" with new "Y" gives "S", marking a
                           // fresh agreement. Every other case gives "N".
                           allTargetInfo.setNewAgreeAccess(agreeAccessArray[m]);
                           if (PACK_ACCESS_AGREED.equalsIgnoreCase(allTargetInfo.getAgreeAccess()))
                                allTargetInfo.setConfirmString(PACK_ACCESS_AGREED);
                           else if ( (PACK_ACCESS_NOT_CHECKED.equalsIgnoreCase(allTargetInfo.getAgreeAccess())) &&
                                   (PACK_ACCESS_AGREED.equalsIgnoreCase(agreeAccessArray[m])) )
                                allTargetInfo.setConfirmString(PACK_ACCESS_CHECKED);
                           else
                                allTargetInfo.setConfirmString(PACK_ACCESS_NOT_CHECKED);

                           HashMap packData = null;
                           packData = allTargetInfo.getPackInfo();
                           if(packData != null)
                           {
                              Set alltargetPackSet = packData.keySet();
                              String pack = null;
                              String status = null;
                              Iterator itt = alltargetPackSet.iterator();
                              while(itt.hasNext())
                              {
                                 pack = (String)itt.next();
                                 // In DB mode, db_diag and db_tuning are not changed for targets
                                 // in the 11g list, while all other packs are. Outside DB mode
                                 // every pack may change. In both modes, a pack whose status is
                                 // "disable" keeps that status, and only the pack named in this
                                 // entry is written.
                                 if (isDBMode &&
                                     ( ( dbList.contains(currTargetName) &&
                                         (!"db_diag".equals(pack) && !"db_tuning".equals(pack) )
                                       ) ||
                                       !dbList.contains(currTargetName)
                                      )
                                    )
                                 {
                                    status   = (String)packData.get(pack);
                                    if ( (allPackArray[m].equals(pack))  && (!"disable".equals(status)) )
                                    {
                                        packData.put(pack, allPackStatusArray[m]);
                                    }
                                 }

                                 if ( !isDBMode)
                                 {

                                    status   = (String)packData.get(pack);
                                    if ( (allPackArray[m].equals(pack))  && (!"disable".equals(status)) )
                                    {
                                        packData.put(pack, allPackStatusArray[m]);
                                    }

                                 }
                              }
                           }
                           //put the new pack info to the local hash map.
                           allTargetInfo.setPackInfo(packData);
                }
          }
       }
        //put the new list of targets info back to the cached object
        licenseAdmObj.setCurrLicenseData(allTargetInfoCache);
        //put the new license admin object to the licenseSetupData
        licenseSetupData.setLicenseAdmObj(licenseAdmObj);

    }

   /**
    * This is used to set the Error Message
    * @param request for Http request
    * @param licenseSetupData Data Class
    */
   private void setErrorMessageInfo(HttpServletRequest request, LicenseSetupData licenseSetupData)
    {
        // The three keys errorMsg, errorMsgText and errorMsgType come from the data object. The
        // page reads the "errorMap" request attribute; the catch in applyPacksToTarget also fills
        // it.
        HashMap messageMap = new HashMap();
        messageMap.put("errorMsg",licenseSetupData.getErrorMsg());
        messageMap.put("errorMsgText",licenseSetupData.getErrorMsgText());
        messageMap.put("errorMsgType",licenseSetupData.getMsgType());
        request.setAttribute("errorMap", messageMap);
    }


   /**
    * This is used to apply the pack changes to the targets
    * @param pageInfo for request and session info
    */
   private void applyPacksToTarget(PageInfo pageInfo) 
   {
        HttpServletRequest request =  pageInfo.getServletRequest();
        ServletContext sc = pageInfo.getServletContext();
        request.getSession();

        LicenseSetupData licenseSetupData = new LicenseSetupData(pageInfo);
        
        try
          {
               // After a successful apply, the session's targetPackCache and packTargetCache are
               // set to null and LicenseManager reloads this request's target licenses, so license
               // checks elsewhere see the new packs.
               licenseSetupData.applyPacksToTarget(sc, request);
	       // flush the targetPackCache and packTargetCache cached objects
	       ServletContext svltContext = request.getSession().getServletContext();
	       request.getSession().setAttribute("targetPackCache", null);
	       request.getSession().setAttribute("packTargetCache", null);
	       // reload the target licenses
	       LicenseManager lm = LicenseManager.getInstance(svltContext);
	       lm.getMyTargetLicenses(request);

               setErrorMessageInfo(request, licenseSetupData);
           }
           catch (Exception eb)
           {
              // Any exception from the apply or the reload ends here. It is replaced by a generic
              // localized APPLY_PACK_ERROR message and logged only at debug level, so the page
              // shows an error instead of failing.
              ResourceBundle bundle = NLSUtil.getBundle(LicenseMsg.class.getName(), request );
              HashMap messageMap = new HashMap();
              messageMap.put("errorMsg","Error");
              messageMap.put("errorMsgText",bundle.getString("APPLY_PACK_ERROR"));
              request.setAttribute("errorMap", messageMap);
              m_log.debug("Exception:handleEvent:applyPacksToALLTarget "+eb.getMessage());
           }
   }
   /**
    * This is used to get the TableData actual target types or target names.
    * @param tableData GenDataObjectList which is filled in the list
    * @param key Name or TargetType
    */
   private String[] getActualArray(GenDataObjectList tableData, String key)
   {
         int i=0;
         String value = null;

         // Returns one value per cached row, taken from the given column. A null row leaves a null
         // entry at its index, which keeps positions lined up with the submitted table rows.
         int size = tableData.getLength();
         String[] actualArray = new String[size];

         DictionaryData rowData = null;

         GenDataObjectList list1 = tableData;


         for(i=0;i<size;i++)
         {
            rowData = (DictionaryData) list1.getItem(i);
            if(rowData != null)
            {
                  value = (String)rowData.selectValue(null, key);
                  actualArray[i] = value;
             }
         }
         return actualArray;
   }

   /**
    * Marks the cached table data as lost and stores the Data Class in the request.
    * 
    * @param request for Http request
    * @param licenseSetupData Data Class
    */
   private void setCacheLossData(HttpServletRequest request, LicenseSetupData licenseSetupData)
    {
      // Used when a sort or goto arrives but the session cache no longer holds rows. The flag lets
      // the page report the loss instead of showing a table.
      licenseSetupData.setCacheLoss(true);
      request.setAttribute("licenseSetupData", licenseSetupData);
    }
   
   /**
    * Handle sort and go to functionality.
    * 
    * @param pageInfo
    */
   private PageForward handleSortGoto( PageInfo pageInfo )
   {
      if(m_log.isDebugEnabled())
        m_log.debug("LicenseSetupController.handleSortGoto: IN");
      String sortValue = "";
      String sortState = "";
      DataObject availableTableData = null;
      int iValue = -1;
      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      ServletContext context = pageInfo.getServletContext();
      // eventName is dereferenced below without a null check. It is only called from prepareData
      // for the "sort" and "goto" events.
      String eventName = request.getParameter( "event" );
      LicenseSetupData licenseSetupData = new LicenseSetupData(pageInfo);

      CacheManager cmgr = (CacheManager) ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
      HashMap licenseSetupCacheData = ( HashMap )cmgr.getCachedObject( session, LicenseSetupData.getCacheName() );

      GenDataObjectList tableData = null;
      if (licenseSetupCacheData !=null && licenseSetupCacheData.size() !=0 )
      {
          tableData = (GenDataObjectList)licenseSetupCacheData.get("row");
      }

      GenDataObjectList list1 = null;
      // Each event first stores its parameters in the cache map through handleGoto or handleSort.
      // The list is then read back from the map and sorted again using the saved column and
      // direction.
      if ( eventName.equals( "goto" ) )
      {

           if (tableData == null)
           {
                setCacheLossData(request, licenseSetupData);
                return null;
           }
           handleGoto( pageInfo );

      }
      else if ( eventName.equals( "sort" ) )
      {
           if (tableData == null)
           {
                setCacheLossData(request, licenseSetupData);
                return null;
           }
           handleSort( pageInfo );
      }
      //return the row for display
      if ( licenseSetupCacheData != null )
      {
         list1 = (GenDataObjectList)licenseSetupCacheData.get("row");
         
         sortValue = (String)licenseSetupCacheData.get("value");
         sortState = (String)licenseSetupCacheData.get("state");
         if ( ( eventName.equals( "goto" ) ) || ( eventName.equals( "sort" ) ) )
         {
            if ( list1 != null )
            {
               if(m_log.isDebugEnabled())
                  m_log.debug("list not null");

               if(m_log.isDebugEnabled())
                  m_log.debug("sortValue for "+sortValue+" sortState "+sortState);

               if ( sortValue != null )
               {
                  try
                  {
                     // The saved value is the sort column index, and non-numeric text becomes -1.
                     // "ascending" sets bValue, and sort receives its negation as the second
                     // argument. A blank state sorts by the column alone, and no saved value sorts
                     // by column 0.
                     iValue = Integer.parseInt( sortValue );
                  }
                  catch ( NumberFormatException nfe )
                  {
                     iValue = -1;
                  }
                  if ( sortState != null && !( sortState.trim().equals( "" ) ) )
                  {
                     boolean bValue = false;
                     if ( sortState.equals( "ascending" ) )
                     {
                        bValue = true;
                     }
                     if(m_log.isDebugEnabled())
                     m_log.debug("selection for sortValue "+sortValue);

                     list1.sort( iValue, ( !bValue ) );

                  }
                  else
                  {
                     list1.sort( iValue );
                  }
               }
               else
               {
                  list1.sort( 0 );
               }
              // Wrapped under "tableDataKey" and put in a request attribute, which prepareData
              // copies into the data object.
              availableTableData = new DictionaryData("tableDataKey", list1);
              request.setAttribute("availableTableData", availableTableData);
            }
         }
      }
     return null;
   }

   /**
    * Handle sort functionality.
    *
    * @param pageInfo
    */
   private void handleSort( PageInfo pageInfo )
   {
     if(m_log.isDebugEnabled())
        m_log.debug("handleSort: IN");

      HttpServletRequest request = pageInfo.getServletRequest();
      HttpSession session = request.getSession();
      ServletContext context = pageInfo.getServletContext();
      // Saves the sort column ("value") and direction ("state") into the cache map. A blank or
      // missing parameter is stored as null, so a later sort falls back to the defaults in
      // handleSortGoto.
      String value = request.getParameter( "value" );
      String state = request.getParameter( "state" );
      
      if(m_log.isDebugEnabled())
        m_log.debug("sortValue:"+value+ " -- sortState: "+state);
      CacheManager cmgr =
        (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
          HashMap  licenseSetupCacheData = (HashMap)cmgr.getCachedObject( session, LicenseSetupData.getCacheName() );

         if ( licenseSetupCacheData != null )
         {
           if (  (value != null) && (value.trim().length() > 0) )
           {
              licenseSetupCacheData.put("value",value);
           }
           else
           {
              licenseSetupCacheData.put("value",null);
           }
           if (  (state != null) && (state.trim().length() > 0) )
           {
              licenseSetupCacheData.put("state",state);
           }
           else
           {
              licenseSetupCacheData.put("state",null);
           }
         }
    
       if(m_log.isDebugEnabled())
        m_log.debug("handleSort: OUT");
   }
   /**
   * Handle goto functionality.
   * 
   * @param pageInfo
   */
   private void handleGoto( PageInfo pageInfo ) 
   {
     if(m_log.isDebugEnabled())
        m_log.debug("handleGoto: IN");

     HttpServletRequest request = pageInfo.getServletRequest();
     HttpSession session = request.getSession();
     ServletContext context = pageInfo.getServletContext();
     int iValue = 0;
     boolean showAll = false;
     // value has 'all', row #
     String value = request.getParameter( "value" );
    
     // "all" turns on show-all. Otherwise the value is a 1-based row number: for example "11"
     // becomes start index 10 with piecemeal paging. A value of 0, a missing value or non-numeric
     // text changes neither, but the raw value is still stored as "startIndex".
     if ( (value != null) && value.equals( "all" ) )
         showAll = true;
     else
     {
        try
        {
           iValue = Integer.parseInt( value );
        }
        catch ( NumberFormatException nfe )
        {
           iValue = 0;
        }
     }
    
      CacheManager cmgr =
        (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
         HashMap  licenseSetupCacheData = (HashMap)cmgr.getCachedObject( session, LicenseSetupData.getCacheName() );

         if ( licenseSetupCacheData != null )
         {
             GenDataObjectList list1 = (GenDataObjectList)licenseSetupCacheData.get("row");
             if ( list1 != null )
             {

                if(iValue > 0 )
                {
                   list1.setStart( iValue - 1 );
                   list1.setPieceMeal( true );
                }
                else if( showAll )
                {
                     list1.setShowAll(true);
                }
                licenseSetupCacheData.put( "row", list1 );
                licenseSetupCacheData.put( "startIndex", value );
             }
                 cmgr.setCachedObject( session, LicenseSetupData.getCacheName(), licenseSetupCacheData, Long.MAX_VALUE );
          }
        if(m_log.isDebugEnabled())
         m_log.debug("handleGoto: OUT");

   }

   /**
   * Filters the page properties through the superclass.
   * Called from the filterPageProperties method.
   */
   private Map filterLicenseSetupProperties(String path,Map properties) throws IllegalArgumentException 
   {
     // Page properties are filtered by PageHandler alone; this method adds only a debug log of the
     // result.
     Map newProps = super.filterPageProperties(path,properties);
     if(m_log.isDebugEnabled())
       m_log.debug("newProps: "+newProps.toString());
     return newProps;
   }

  /**
   * Get a redirecting PageForward to the given url under the current servlet
   * @param pageInfo
   * @param url
   * @param buttonEventName
   * @return PageForward
   */
  private PageForward getPageForward(PageInfo pageInfo,String url,String buttonEventName)
  {
      HttpServletRequest request =  pageInfo.getServletRequest();
      pageInfo.getServletResponse();
      pageInfo.getServletContext();
      Map prop = pageInfo.getProperties();
      // The destination is the current context and servlet path plus "/" and url, with the page
      // properties passed to URLUtil.getURL.
      String dest = URLUtil.getURL(request.getContextPath()+request.getServletPath() + "/"+url,prop,null,false);
      PageForward pageForward = new PageForward(dest, true);
     if(m_log.isDebugEnabled())
         m_log.debug("inside getPageForward: dest = "+dest);
      return pageForward;
  }

   /**
   * get the page header
   */
   protected String getPageHeader(PageInfo pageInfo)
   {
    HttpServletRequest request =  pageInfo.getServletRequest();
    
    String pageHeaderNLSID = null;
    // Depends on prepareData having stored licenseSetupData on this request. Without it the header
    // is null and no "header" attribute is set.
    LicenseSetupData aData = (LicenseSetupData)request.getAttribute("licenseSetupData");
    if(aData != null)
    {
        if(m_log.isDebugEnabled())
        {
         m_log.debug("LicenseSetupController : getPageHeader()");
         m_log.debug("aData ="+aData.toString());
       }
        pageHeaderNLSID = aData.getHeader();
        request.setAttribute("header", pageHeaderNLSID);
        if(m_log.isDebugEnabled())
         m_log.debug("LicenseSetupController : getPageHeader()");
    }
    return pageHeaderNLSID;
   }

 }
