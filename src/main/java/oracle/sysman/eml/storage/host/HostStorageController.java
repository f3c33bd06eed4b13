/*
 * Drives the host storage pages. handleEvent dispatches on the event parameter: hide and show set
 * the stack trace display, sort and goto adjust tables, the view-by-resource events rebuild one
 * tab, and refresh hands off to a refresher. All other events pass to the superclass. prepareData
 * loads the common section beans for the details page and then either sets up the error page,
 * forwards to the snapshot refresh URL, or loads the selected tab and applies pending sorting and
 * blocking. Each tab loader pairs a model bean with a view bean in the request, and failures go to
 * StorageUtil.handleException.
 */
package oracle.sysman.eml.storage.host;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

import org.apache.log4j.Category;

public class HostStorageController extends PageHandler
{

  /**
   * Puts a fresh UtilBean in the request before dispatching, because the hide and show branch
   * reads it back from that attribute.
   */
  public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("utilBean", new UtilBean());

    String eventName    = request.getParameter("event");
    request.getParameter("source");

    try
    {
      // This branch runs for both "hide" and "show", and _toggleHideShowData sets the stack
      // trace flag for each.
      if("hide".equals(eventName)
         || "show".equals(eventName))
      {
        _toggleHideShowData(request, eventName);
      }
      
      else if("sort".equals(eventName))
      {
        // Sort and goto only adjust table state through StorageUITableUtil; like the tab events,
        // they then fall through to super.handleEvent.
        StorageUITableUtil.handleSortingEvent(pageInfo);
      }
      else if("goto".equals(eventName))
      {
        StorageUITableUtil.handleBlockingEvent(pageInfo);
      }
      else if ("viewDisksByResource".equals( eventName))
      {
        // The three view-by-resource events rebuild one tab's model and view for the resource type
        // currently chosen.
        _setModelAndViewDataForDisksTab(pageInfo);
      }
      else if ("viewVolumesByResource".equals( eventName))
      {
        _setModelAndViewDataForVolumesTab(pageInfo);
      }
      else if ("viewFSByResource".equals( eventName))
      {
        _setModelAndViewDataForFSTab(pageInfo);
      }
      else if("refreshHostStorage".equals(eventName))
      {
        // Refresh is the one event that returns its own forward and skips super.handleEvent.
        return _refreshHostStorage(pageInfo);
      }
    
      return super.handleEvent(pageInfo);
    }
    catch(Exception exp)
    {
      // Any exception, including one from super.handleEvent, is reported through
      // StorageUtil.handleException, and the method then returns null.
      StorageUtil.handleException(request, exp);
    }
    //make compiler happy
    return null;
  }

  /**
   * Sets the help topic for every page but builds data only for paths containing
   * storage/host/hostStorageDetails; other paths go straight to super.prepareData.
   */
  public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request  = pageInfo.getServletRequest();
   
    StorageUtil.setHelpTopic(pageInfo);
    
    try 
    {
      int selectedTabIndex = 0;
      if(pageInfo.getPath().indexOf("storage/host/hostStorageDetails") != -1)
      {
        // Populate host storage detail page common sections view & model beans 
        HostStorageCommonSectionModelBean commonSectionModelBean = new HostStorageCommonSectionModelBean();
        // The view bean is put into the request before either bean is filled, so the page sees it
        // even if loading fails later.
        HostStorageCommonSectionViewBean   commonSectionViewBean = new HostStorageCommonSectionViewBean();
     
        request.setAttribute("commonSectionViewBean", commonSectionViewBean);
     
        // If this page isn't supposed to be seen, then just set all the info needed for the error page to show up
        
        commonSectionModelBean.setModelData(pageInfo);
        // The view is filled from the model, so the model must be loaded first.
        commonSectionViewBean.setViewData(pageInfo, commonSectionModelBean);
        // When the details page must not be shown, only the error page's OK target is set,
        // pointing at the target's home page, and no tab data is loaded.
        if (!commonSectionViewBean.getShowStorageDetailsPage())
        {
          commonSectionViewBean.setHasErrorOKButtonDest
            (StorageUtil.getTargetHomePageUrl(pageInfo)); 
        
          return super.prepareData(pageInfo);
        }
      
        // if the storage snapshot has to be refreshed, forward to the refresh page first
        if (commonSectionViewBean.storageSnapshotToBeRefreshed())
        {
          if (s_logger.isDebugEnabled())
          {
            s_logger.debug("we need to refresh the storage snapshot");
          }
          String refreshURL = commonSectionViewBean.getHostStorageRefreshURL();
          // A snapshot that needs refreshing sends the user to the refresh URL before any tab data
          // is built.
          return new PageForward(refreshURL, true);
        }
      
        // Tab index maps to a loader: 0 disks, 1 volumes, 2 ASM, 3 file systems, 4 databases, 5
        // vendor distribution. For example, index 3 runs _setModelAndViewDataForFSTab; any other
        // index loads no tab but still runs sorting and blocking.
        selectedTabIndex = commonSectionViewBean.getSelectedTabIndex();
      
         if (selectedTabIndex == 0)
         {
           _setModelAndViewDataForDisksTab(pageInfo);
         }
         else if (selectedTabIndex == 1)
         {
           _setModelAndViewDataForVolumesTab(pageInfo);
         }
         else if (selectedTabIndex == 3)
         {
           _setModelAndViewDataForFSTab(pageInfo);
         }
         else if (selectedTabIndex == 4)
         {
           _setModelAndViewDataForDBTab(pageInfo);
         }
         else if (selectedTabIndex == 5)
         {
           StorageUtil.setModelAndViewDataForVendorDistTab(pageInfo);
         }           
         else if (selectedTabIndex == 2)
         {
           _setModelAndViewDataForASMTab(pageInfo);
         } 
         // Sorting and blocking run after the selected tab's table has been built and put in the
         // request.
         StorageUITableUtil.doSortIfRequired(pageInfo);
         StorageUITableUtil.doBlockingIfRequired(pageInfo);
      }  
    }
    catch(Exception exp)
    {
      StorageUtil.handleException(request, exp);
    }
    return super.prepareData(pageInfo);
  }


  /**
   * Starts from the superclass's filtered properties and carries selTab and ctxType over from the
   * original map.
   */
  public Map filterPageProperties(String pagePath, Map oPageProps) throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(pagePath, oPageProps);
    Object[] optKeys = new String[]{
     "selTab", "ctxType"
    };
    keepSpecificPageProperties(oPageProps, newProps, optKeys, false);
    return newProps;
  }
  
  /**
   * No navigator links are supplied; callers receive null, not an empty array.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
 { 
   return null;
  }
  
   /**
    * Delegates the refresh to HostStorageRefresher with a new ProcessBean carrying its own help
    * topic; the refresher decides the forward.
    */
   private PageForward _refreshHostStorage(PageInfo pageInfo) throws Exception
   {  
     final HttpServletRequest request = pageInfo.getServletRequest();
     ProcessBean processBean = new ProcessBean();
     processBean.setHelpTopic("host_common_cs_refresh_host_storage");    
     HostStorageRefresher hostStorageRefresher = new HostStorageRefresher(pageInfo, processBean);
     PageForward pageForward =  hostStorageRefresher.refreshHostStorage(request);
     return pageForward;    
   }
  
    
     
   /**
    * Each tab loader follows the same order: create the model bean, store it in the request and
    * load it, then create, store and fill the view bean from it, and finally put the named table
    * into the request.
    */
   private void _setModelAndViewDataForDBTab(PageInfo pageInfo)
       throws SQLException, RepositoryOperationException
   {
     HttpServletRequest request = pageInfo.getServletRequest();
      
     HostStorageDBListModelBean dbModelBean = new HostStorageDBListModelBean();
     
     request.setAttribute(DB_MODEL_BEAN_NAME, dbModelBean);
     dbModelBean.setModelData(pageInfo);
     
     HostStorageDBListViewBean dbViewBean = new HostStorageDBListViewBean();
     
     request.setAttribute("dbViewBean", dbViewBean);
     dbViewBean.setViewData(pageInfo, dbModelBean);
     StorageUITableUtil.setUITableInRequest(pageInfo,"hostDBStorageTable");
   }
   
   /**
    * The ASM table name here matches the session key hostASMStorageTable that
    * HostStorageASMViewBean uses.
    */
   private void _setModelAndViewDataForASMTab(PageInfo pageInfo)
       throws SQLException, RepositoryOperationException
   {
     HttpServletRequest request = pageInfo.getServletRequest();
      
     HostStorageASMModelBean asmModelBean = new HostStorageASMModelBean();
     
     request.setAttribute(ASM_MODEL_BEAN_NAME, asmModelBean);
     asmModelBean.setModelData(pageInfo);
     
     HostStorageASMViewBean asmViewBean = new HostStorageASMViewBean();
     
     request.setAttribute("asmViewBean", asmViewBean);
     asmViewBean.setViewData(pageInfo, asmModelBean);
     StorageUITableUtil.setUITableInRequest(pageInfo,"hostASMStorageTable");
   }
   
   private void _setModelAndViewDataForDisksTab(PageInfo pageInfo)
       throws SQLException, RepositoryOperationException
   {
     HttpServletRequest request = pageInfo.getServletRequest();
      
     String choiceSelectedValue =
       StorageUtil.getChoiceSelectedValue(pageInfo,
                                          "viewResourceTypeChoice", 
                                          null, "All");
     // The resource-type choice defaults to All, which is passed to the model bean as %; for
     // example, All becomes % and any other choice is passed unchanged.
     String defaultValue = "All";
     
     String selectedValueForModelBean = choiceSelectedValue;
     if(choiceSelectedValue.equals(defaultValue))
          selectedValueForModelBean = "%";
          
     // Unlike the volumes and file system beans, the disks model bean also receives pageInfo at
     // construction.
     HostStorageDisksModelBean disksModelBean = new HostStorageDisksModelBean(selectedValueForModelBean, pageInfo);
     
     request.setAttribute(DISKS_MODEL_BEAN_NAME, disksModelBean);
     disksModelBean.setModelData(pageInfo);
     
     HostStorageDisksViewBean disksViewBean = new HostStorageDisksViewBean();
     
     request.setAttribute("disksViewBean", disksViewBean);
     disksViewBean.setViewData(pageInfo, disksModelBean);
     
     StorageUITableUtil.setUITableInRequest(pageInfo,"hostDisksStorageTable");
   }
  
   private void _setModelAndViewDataForFSTab(PageInfo pageInfo)
       throws SQLException, RepositoryOperationException
   {
     HttpServletRequest request = pageInfo.getServletRequest();
      
     String choiceSelectedValue =
       StorageUtil.getChoiceSelectedValue(pageInfo,
                                          "viewResourceTypeChoice", 
                                          null, "All");
     String defaultValue = "All";
     
     String selectedValueForModelBean = choiceSelectedValue;
     // Uses the same All-to-% mapping as the disks tab.
     if(choiceSelectedValue.equals(defaultValue))
          selectedValueForModelBean = "%";
          
     HostStorageFSListModelBean fsModelBean = new HostStorageFSListModelBean(selectedValueForModelBean);
     
     request.setAttribute(DISKS_MODEL_BEAN_NAME, fsModelBean);
     fsModelBean.setModelData(pageInfo);
     
     HostStorageFSListViewBean fsViewBean = new HostStorageFSListViewBean();
     
     request.setAttribute("fsViewBean", fsViewBean);
     fsViewBean.setViewData(pageInfo, fsModelBean);
     StorageUITableUtil.setUITableInRequest(pageInfo,"hostStorageFSTable");
   }

   private void _setModelAndViewDataForVolumesTab(PageInfo pageInfo)
       throws SQLException, RepositoryOperationException
   {
     HttpServletRequest request = pageInfo.getServletRequest();
      
     // set volume model bean
     String choiceSelectedValue =
       StorageUtil.getChoiceSelectedValue(pageInfo,
                                          "viewResourceTypeChoice", 
                                          null, "All");
     String defaultValue = "All";
     
     String selectedValueForModelBean = choiceSelectedValue;
     if(choiceSelectedValue.equals(defaultValue))
          selectedValueForModelBean = "%";
          
     HostStorageVolumesModelBean volumesModelBean = new HostStorageVolumesModelBean(selectedValueForModelBean);
     
     request.setAttribute(VOLUMES_MODEL_BEAN_NAME, volumesModelBean);
     volumesModelBean.setModelData(pageInfo);
     
     // set volume view bean
     HostStorageVolumesViewBean volumesViewBean = new HostStorageVolumesViewBean();
     
     request.setAttribute("volumesViewBean", volumesViewBean);
     volumesViewBean.setViewData(pageInfo, volumesModelBean);
     StorageUITableUtil.setUITableInRequest(pageInfo,"hostStorageVolumesTable");
   }
  
   /**
    * "hide" clears the stack trace flag and takes the header from HIDE_ADDITIONAL_TRACE_INFO;
    * every other event, which from handleEvent can only be "show", sets the flag and uses
    * SHOW_ADDITIONAL_TRACE_INFO. It needs the utilBean request attribute set in handleEvent.
    */
   private static void _toggleHideShowData(HttpServletRequest request, String eventName)
   {
     UtilBean utilBean = (UtilBean)request.getAttribute("utilBean");
   
     if ("hide".equals(eventName))
     {
       utilBean.setShowStackTraceFlag(false);
       // showStackTrace is stored as the string "true" or "false", mirroring the UtilBean flag.
       request.setAttribute("showStackTrace", "false");      
       request.setAttribute(
         "stackTraceHideShowHeader", EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "HIDE_ADDITIONAL_TRACE_INFO", null));
     }
     else
     {
       utilBean.setShowStackTraceFlag(true);
       request.setAttribute("showStackTrace", "true");
       request.setAttribute(
          "stackTraceHideShowHeader", EcmUIUtil.getResourceString(request, StorageResourceBundle.class.getName(), "SHOW_ADDITIONAL_TRACE_INFO", null));
     }


   }

   /**
    * These are the request attribute names for the model beans; the view beans use literal names
    * inline.
    */
   private static final String DISKS_MODEL_BEAN_NAME = "disksModelBean";
   private static final String DB_MODEL_BEAN_NAME = "dbModelBean";
   private static final String VOLUMES_MODEL_BEAN_NAME = "volumesModelBean";
   private static final String ASM_MODEL_BEAN_NAME = "asmModelBean";
   private static final int NO_SNAPSHOT_EXISTS_ERROR_CODE = 20850;
   
   private static final Category s_logger =
     Category.getInstance(HostStorageController.class);
}
