package oracle.sysman.eml.storage.group;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.storage.common.StorageCommonSectionModelBean;
import oracle.sysman.eml.storage.common.StorageCommonSectionViewBean;
import oracle.sysman.eml.storage.common.StorageUtil;

import org.apache.log4j.Category;

/**
 * View bean for the common section of group storage pages, naming the group storage error, history
 * and details pages its links lead to.
 */
public class GroupStorageCommonSectionViewBean extends StorageCommonSectionViewBean
{
  /**
   * Returns the page title property resource id of the view page.
   */
  public String getPageTitleResourceID()
  {
    return "STORAGE_DETAILS";
  }

  /**
   * Returns the error page name for the history tab.
   */
  public String getErrorPageName()
  {
    return "storage/group/groupStorageErrors";
  }

  /**
   * Returns the page name used the history tab.
   */
  public String getHistoryPageName()
  {
    return "storage/group/groupStorageHistory";
  }

  /**
   * Returns the page name for the storage subtabs.
   */
  public String[] getSubtabDestinationPageNames()
  {
    // All three subtabs lead to the same details page, so the subtab index alone decides what that
    // page shows.
    String[] subtabDestPageNames = new String[]
            { "storage/group/groupStorageDetails",
              "storage/group/groupStorageDetails",
              "storage/group/groupStorageDetails"
            };

    return subtabDestPageNames;
  }

  /**
   * Returns the refresh storage job running text.
   *
   * @return String The refresh storage job running text.
   */
  public String getRefreshStorageJobRunningMessage()
  {
    String refreshStorageJobRunningMessage = m_refreshStorageJobRunningMessage;

    return refreshStorageJobRunningMessage;
  }

  /**
   * Sets data on this view bean which can be obtained from the page information or from the
   * model bean.
   *
   * @param pageInfo Contains information regarding the currently executing page.
   * @param modelBean Model bean which contains data for this view bean.
   * @throws SQLException @see EcmDataModel#execute.
   * @throws RepositoryOperationException @see EcmDataModel#execute.
   */
  public void setViewData(PageInfo pageInfo, StorageCommonSectionModelBean modelBean)
          throws SQLException, RepositoryOperationException
  {
    // The base class data must be set first; the lines below only add to it.
    super.setViewData(pageInfo, modelBean);

    HttpServletRequest request = pageInfo.getServletRequest();

    // Look up the job refreshing storage mapping data, if one was started.
    GroupStorageRefresher groupStorageRefresher =
            (GroupStorageRefresher) request.getAttribute("groupStorageRefresher");

    // The attribute is present only when a refresh job was started for this request; null means no
    // job, and the refresher is not consulted.
    if (groupStorageRefresher != null)
    {
      m_refreshStorageJobRunningMessage = StorageUtil._getRefreshStorageJobRunningMessage(request,
              pageInfo.getServletContext(), request.getParameter("target"), request.getParameter("type"),
              groupStorageRefresher.getRefreshJobName(), groupStorageRefresher.getRefreshJobExecID());
    }
  }

  private static final Category s_logger =
          Category.getInstance(GroupStorageCommonSectionViewBean.class);

  private String m_refreshStorageJobRunningMessage;
}
