package oracle.sysman.eml.storage.group;

import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Hashtable;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.storage.common.StorageHistoryApplicationsViewBean;
import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;
import oracle.sysman.eml.storage.common.StorageHistoryBaseViewBean;
import oracle.sysman.eml.storage.common.StorageHistoryDisksViewBean;
import oracle.sysman.eml.storage.common.StorageHistoryMgmtLayerViewBean;
import oracle.sysman.eml.storage.common.StorageHistorySummaryViewBean;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUrlUtil;
import oracle.sysman.eml.storage.common.StorageUtil;
import oracle.sysman.eml.storage.resources.StorageResourceBundle;

/**
 * Implements the StorageHistoryController for the Storage History page.
 */
public class GroupStorageHistoryController extends GroupStorageController
{
  /**
   * Handles the events fired from the storage history page. The following events are handled.<br>
   * <ul>
   * <li><code>enableStorageHistoryInit</code>:
   *     Enables storage history for the given target upon initial
   *     reception of the Storage History page.</li>
   * <li><code>enableStorageHistory</code>:
   *     Enables storage history for the given target upon subsequent requests to
   *     toggle storage history on, by the user from the Storage History page.</li>
   * <li><code>disableStorageHistory</code>:
   *     Disables storage history for the given target upon a request sent by the
   *     user from the Storage History page.</li>
   * </ul>
   * @param pageInfo Contains information about the current page.
   * @return PageForward A PageForward containing the URL to which to
   * execute the forward operation.
   * @throws IOException Indicates a general I/O error.
   * @throws ServletException General servlet related exception.
   */
  public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest  request    = pageInfo.getServletRequest();
    String target                  = request.getParameter("target");
    String eventName               = request.getParameter("event");

    try
    {
      // If the user wants to enable or disable storage history, do so
      // and then refresh the page.
      if ( "enableStorageHistoryInit".equals(eventName) ||
           "enableStorageHistory".equals(eventName)     ||
           "disableStorageHistory".equals(eventName) )
      {
        String storageHistoryEnabledFlag;

        // If we get an enable event, indicate storage history should be enabled, otherwise disabled.
        if ( "enableStorageHistoryInit".equals(eventName) ||
             "enableStorageHistory".equals(eventName) )
        {
          // Both the initial and the user-requested enable events set "Y"; only the disable event
          // sets "N".
          storageHistoryEnabledFlag = "Y";
        }
        else
        {
          storageHistoryEnabledFlag = "N";
        }

        // Set storage history enabling for given target.
        StorageHistoryEnablerModelBean storageHistEnabler =
                new StorageHistoryEnablerModelBean();
        storageHistEnabler.setStorageHistoryEnablingFlag(pageInfo, storageHistoryEnabledFlag);

        // The confirmation is set only after the flag was saved; if saving throws, no confirmation
        // is shown.
        _setConfirmationMessage(request, target, storageHistoryEnabledFlag);
      }

      // Display the Storage History page.
      return super.handleEvent(pageInfo);
    }
    catch(Exception e)
    {
      // Let the common handler deal with the failure.
      StorageUtil.handleException(request, e);

      // The common handler has dealt with the failure, so no forward is returned.
      return null;
    }
  }

  /**
   * Prepare data for the page.
   *
   * @param pageInfo Contains information regarding the currently executing page.
   * @return Page Forward Indicates the successful execution and the page to forward to.
   * @throws ServletException General servlet related exception.
   * @throws IOException Indicates general I/O error.
   */
  public PageForward prepareData(PageInfo pageInfo)
          throws ServletException, IOException
  {
    try
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      GroupStorageHistoryViewBean historyViewBean = new GroupStorageHistoryViewBean();
      request.setAttribute("historyViewBean", historyViewBean);

      try
      {
        // An IllegalStateException here is treated as an expired session rather than a fatal
        // error.
        historyViewBean.setViewData(pageInfo);
      }
      catch(IllegalStateException e)
      {
        // Flag in the session cache that the session-expired message should be rendered
        // and redirect to the group storage details page.
        String target = request.getParameter("target");
        String type   = request.getParameter("type");
        String ctxType = request.getParameter("ctxType");

        // The flag is stored in the session cache, not the request, because the redirect below
        // starts a new request.
        StorageUtil.storeObjectInSessionCache(pageInfo,
                                              "renderSessionExpiredMessage",
                                              "Y",
                                              60);
        String groupStorageDetailsURL = StorageUrlUtil.getURL(request,
                                               "storage/group/groupStorageDetails",
                                               new String[][] { {"target", target },
                                                                {"type", type },
                                                                {"ctxType", ctxType},
                                                                {"event", "displayGroupStorage" }
                                                               },
                                               (String[][]) null);

         // The details page is reached with the "displayGroupStorage" event and the same target,
         // type and ctxType.
         return new PageForward(groupStorageDetailsURL, true);
      }

      String selectedHistoryType = historyViewBean.getSelectedHistoryType();

      // A history type matching none of these branches sets no tab bean; sorting, blocking and the
      // base preparation still run.
      if ("SUMMARY".equals(selectedHistoryType))
      {
        GroupStorageHistorySummaryTabModelBean historySummaryModelBean =
                new GroupStorageHistorySummaryTabModelBean();
        StorageHistorySummaryViewBean historySummaryViewBean =
                new StorageHistorySummaryViewBean();
        _setModelAndViewData(pageInfo, historySummaryModelBean, historySummaryViewBean,
                             "historySummaryViewBean", historyViewBean);
      }
      else if ("DB".equals(selectedHistoryType))
      {
        GroupStorageHistoryDatabasesModelBean historyDbModelBean =
                new GroupStorageHistoryDatabasesModelBean();
        StorageHistoryApplicationsViewBean historyApplicationsViewBean =
                new StorageHistoryApplicationsViewBean();
        _setModelAndViewData(pageInfo, historyDbModelBean, historyApplicationsViewBean,
                             "historyApplicationsViewBean", historyViewBean);
      }
      else if ("LOCAL_FS".equals(selectedHistoryType))
      {
        GroupStorageHistoryLocalFSModelBean historyLocalFSModelBean =
                new GroupStorageHistoryLocalFSModelBean();
        StorageHistoryApplicationsViewBean historyApplicationsViewBean =
                new StorageHistoryApplicationsViewBean();
        _setModelAndViewData(pageInfo, historyLocalFSModelBean, historyApplicationsViewBean,
                             "historyApplicationsViewBean", historyViewBean);
      }
      else if ("WRITEABLE_NFS".equals(selectedHistoryType))
      {
        GroupStorageHistoryNFSModelBean historyNfsModelBean =
                new GroupStorageHistoryNFSModelBean();
        StorageHistoryApplicationsViewBean historyApplicationsViewBean =
                new StorageHistoryApplicationsViewBean();
        _setModelAndViewData(pageInfo, historyNfsModelBean, historyApplicationsViewBean,
                             "historyApplicationsViewBean", historyViewBean);
      }
      else if ("ASM".equals(selectedHistoryType))
      {
        GroupStorageHistoryAsmModelBean historyAsmModelBean =
                new GroupStorageHistoryAsmModelBean();
        StorageHistoryMgmtLayerViewBean historyMgmtLayerViewBean =
                new StorageHistoryMgmtLayerViewBean();
        _setModelAndViewData(pageInfo, historyAsmModelBean, historyMgmtLayerViewBean,
                             "historyMgmtLayerViewBean", historyViewBean);
      }
      else if ("VOLUMES".equals(selectedHistoryType))
      {
        GroupStorageHistoryVolumesModelBean historyVolModelBean =
                new GroupStorageHistoryVolumesModelBean();
        StorageHistoryMgmtLayerViewBean historyMgmtLayerViewBean =
                new StorageHistoryMgmtLayerViewBean();
        _setModelAndViewData(pageInfo, historyVolModelBean, historyMgmtLayerViewBean,
                             "historyMgmtLayerViewBean", historyViewBean);
      }
      else if ("DISKS".equals(selectedHistoryType))
      {
        GroupStorageHistoryDisksModelBean historyDisksModelBean =
                new GroupStorageHistoryDisksModelBean();
        StorageHistoryDisksViewBean historyDisksViewBean =
                new StorageHistoryDisksViewBean();
        _setModelAndViewData(pageInfo, historyDisksModelBean, historyDisksViewBean,
                             "historyDisksViewBean", historyViewBean);
      }

      // Sorting and blocking run after the tab bean is in the request, so they act on the loaded
      // table.
      StorageUITableUtil.doSortIfRequired(pageInfo);
      StorageUITableUtil.doBlockingIfRequired(pageInfo);
    }
    catch (SQLException e)
    {
      throw new ServletException(e);
    }
    catch (RepositoryOperationException e)
    {
      throw new ServletException(e);
    }
    catch (ParseException e)
    {
      throw new ServletException(e);
    }

    return super.prepareData(pageInfo);
  }

  private void _setModelAndViewData(PageInfo pageInfo,
                                    StorageHistoryBaseModelBean modelBean,
                                    StorageHistoryBaseViewBean viewBean,
                                    String viewBeanKey,
                                    GroupStorageHistoryViewBean
                                      historyCommonSectionViewBean)
          throws SQLException, RepositoryOperationException, ParseException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String selectedPeriod =
            StorageUtil.getSelectedPeriod(request);

    // The view bean is stored under the given key before it is filled; a failure below leaves a
    // partly set bean in the request.
    request.setAttribute(viewBeanKey, viewBean);
    // The period must be set before setModelData, which loads the data for that period.
    modelBean.setPeriodSelected(selectedPeriod);
    modelBean.setModelData(pageInfo);
    viewBean.setViewData(pageInfo, modelBean);

    // Copies the flag the tab read so the common history section shows the same enabled state.
    historyCommonSectionViewBean.setStorageHistoryEnabledFlag(
            viewBean.getStorageHistoryEnabledFlag());

    // Every tab registers its table under the same name, so only one tab table is active per
    // request.
    StorageUITableUtil.setUITableInRequest(pageInfo, "hostStorageHistoryStatsTable");
  }

  private static void _setConfirmationMessage(HttpServletRequest request,
                                              String target,
                                              String storageHistoryEnabledFlag)
  {
    // First, set the confirmation message appropriate for whether we enabled or disabled storage history.
    String confirmMessageBundleID = "CONFIRM_STORAGE_HISTORY_ENABLED_MESSAGE";
    // Any flag other than "N", including null, yields the enabled message.
    if ("N".equals(storageHistoryEnabledFlag))
    {
      confirmMessageBundleID = "CONFIRM_STORAGE_HISTORY_DISABLED_MESSAGE";
    }

    String message = EcmUIUtil.getResourceString(request,
                                                 StorageResourceBundle.class.getName(),
                                                 confirmMessageBundleID,
                                                 new String[] { target });

    String titleText = EcmUIUtil.getResourceString(request,
                                                   StorageResourceBundle.class.getName(),
                                                   "CONFIRMATION",
                                                   new String[] { target });

    // Store the confirmation message in the request.
    Hashtable confirmationMessage = new Hashtable();
    confirmationMessage.put("titleText", titleText);
    confirmationMessage.put("mainText", message);
    request.setAttribute("confirmation", confirmationMessage);
  }
}
