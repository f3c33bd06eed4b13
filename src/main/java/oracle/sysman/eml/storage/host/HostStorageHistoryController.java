package oracle.sysman.eml.storage.host;

import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.storage.common.StorageHistoryApplicationsViewBean;
import oracle.sysman.eml.storage.common.StorageHistoryBaseModelBean;
import oracle.sysman.eml.storage.common.StorageHistoryBaseViewBean;
import oracle.sysman.eml.storage.common.StorageHistoryDisksViewBean;
import oracle.sysman.eml.storage.common.StorageHistoryMgmtLayerViewBean;
import oracle.sysman.eml.storage.common.StorageHistorySummaryViewBean;
import oracle.sysman.eml.storage.common.StorageHistoryViewBean;
import oracle.sysman.eml.storage.common.StorageUITableUtil;
import oracle.sysman.eml.storage.common.StorageUrlUtil;
import oracle.sysman.eml.storage.common.StorageUtil;

/**
 * Picks the history model and view beans by the selected history type.
 */
public class HostStorageHistoryController extends HostStorageController
{
    /**
     * Processes the request and sets up the history data
     *
     * @param pageInfo the page info
     * @return A PageForward for page rendering and redirection.
     * @throws ServletException If there was a problem while processing data
     * @throws IOException If there was a problem while processing data
     */
    public PageForward prepareData(PageInfo pageInfo)
            throws ServletException, IOException
    {
        /*
         * Process the request parameters
         */
        HttpServletRequest request = pageInfo.getServletRequest();

        StorageUtil.setHelpTopic(pageInfo);

        /*
         * Create view bean and store in request
         */
        StorageHistoryViewBean historyViewBean = new StorageHistoryViewBean();

        request.setAttribute("historyViewBean", historyViewBean);

        try
        {
            // Must run first, since it yields the selected history type used to choose beans
            // below.
            historyViewBean.setViewData(pageInfo);
        }
        catch (IllegalStateException e)
        {
            /*
             * The history view could not be set up; redirect to the host
             * storage page and have it show the session expired message.
             */
            String target = request.getParameter("target");
            String type = request.getParameter("type");
            String ctxType = request.getParameter("ctxType");

            // Flag kept for 1 * 60 = 60 units so the details page shows the message once after the
            // redirect.
            StorageUtil.storeObjectInSessionCache(pageInfo, "renderSessionExpiredMessage", "Y", 1 * 60);

            // Tab index 0 is selected on the redirect target.
            String hostStorageDetailsURL = StorageUrlUtil.getURL(request, "storage/host/hostStorageDetails",
                    new String[][]
                            { { "target", target }, { "type", type }, { "ctxType", ctxType }, { "selTab", "0" } }, (String[][]) null /*
                                                                                                                                             * Nothing
                                                                                                                                             * to
                                                                                                                                             * append
                                                                                                                                             */);

            return new PageForward(hostStorageDetailsURL, true /* redirect */);
        }
        String selectedHistoryType = historyViewBean.getSelectedHistoryType();

        try
        {
            // An unmatched type sets no beans, but sort and blocking still run below.
            if ("SUMMARY".equals(selectedHistoryType))
            {
                _setModelAndViewData(pageInfo, new HostStorageHistorySummaryTabModelBean(), new StorageHistorySummaryViewBean(),
                        "historySummaryViewBean");
            }
            else if ("DB".equals(selectedHistoryType))
            {
                _setModelAndViewData(pageInfo, new HostStorageHistoryDatabasesModelBean(), new StorageHistoryApplicationsViewBean(),
                        "historyApplicationsViewBean");
            }
            else if ("LOCAL_FS".equals(selectedHistoryType))
            {
                _setModelAndViewData(pageInfo, new HostStorageHistoryLocalFSModelBean(), new StorageHistoryApplicationsViewBean(),
                        "historyApplicationsViewBean");
            }
            else if ("WRITEABLE_NFS".equals(selectedHistoryType))
            {
                _setModelAndViewData(pageInfo, new HostStorageHistoryNFSModelBean(), new StorageHistoryApplicationsViewBean(),
                        "historyApplicationsViewBean");
            }
            else if ("ASM".equals(selectedHistoryType))
            {
                _setModelAndViewData(pageInfo, new HostStorageHistoryAsmModelBean(), new StorageHistoryMgmtLayerViewBean(),
                        "historyMgmtLayerViewBean");
            }
            else if ("VOLUMES".equals(selectedHistoryType))
            {
                _setModelAndViewData(pageInfo, new HostStorageHistoryVolumesModelBean(), new StorageHistoryMgmtLayerViewBean(),
                        "historyMgmtLayerViewBean");
            }
            else if ("DISKS".equals(selectedHistoryType))
            {
                _setModelAndViewData(pageInfo, new HostStorageHistoryDisksModelBean(), new StorageHistoryDisksViewBean(),
                        "historyDisksViewBean");
            }
            // Runs after the table is stored, so a pending sort or block acts on the new data.
            StorageUITableUtil.doSortIfRequired(pageInfo);
            StorageUITableUtil.doBlockingIfRequired(pageInfo);

        }
        catch (SQLException e)
        {
            // Each checked failure is wrapped so callers only handle servlet errors.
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

    /**
     * Sets model and view data for the history statistics table
     *
     * @param pageInfo the page info
     * @param modelBean the history base model bean
     * @param viewBean the history base view bean
     * @param viewBeanKey the key under which view bean is put into request
     * @throws SQLException If there was a problem while processing data
     * @throws RepositoryOperationException If there was a problem while processing data
     * @throws ParseException If there was a problem while processing data
     */
    private void _setModelAndViewData(PageInfo pageInfo, StorageHistoryBaseModelBean modelBean, StorageHistoryBaseViewBean viewBean, String viewBeanKey)
            throws SQLException, RepositoryOperationException, ParseException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        // The period is set before loading, as the model reads it while fetching.
        String selectedPeriod = StorageUtil.getSelectedPeriod(request);

        // Stored before loading so the page can reach the bean even if a later step throws.
        request.setAttribute(viewBeanKey, viewBean);

        /*
         * Set model and view data
         */
        modelBean.setPeriodSelected(selectedPeriod);
        modelBean.setModelData(pageInfo);
        viewBean.setViewData(pageInfo, modelBean);

        /*
         * Render the table
         */
        StorageUITableUtil.setUITableInRequest(pageInfo, "hostStorageHistoryStatsTable");
    }
}
