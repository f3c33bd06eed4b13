/*
 * Prepares the host storage error page by loading the error model from the page request and
 * building a view bean from it. The view bean is stored as the request attribute
 * errorPageViewBean, and control then passes to the parent controller's preparation. Database and
 * repository failures are rethrown wrapped in ServletException.
 */
package oracle.sysman.eml.storage.host;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;

import org.apache.log4j.Category;

public class HostStorageErrorPageController extends HostStorageController
{

    /**
     * prepareData
     * 
     * @return PageForward
     * @see HostStorageController#prepareData(PageInfo)
     */
    public PageForward prepareData(PageInfo pageInfo) 
    throws ServletException, IOException
    {

        HttpServletRequest request = pageInfo.getServletRequest();
        try
        {
            HostStorageErrorPageModelBean modelBean = new HostStorageErrorPageModelBean();
            modelBean.setModelData(pageInfo);

            HostStorageErrorPageViewBean viewBean = new HostStorageErrorPageViewBean();
            // The attribute is set before setViewData runs, so the page reads the same object that
            // is populated next.
            request.setAttribute("errorPageViewBean", viewBean);
	        viewBean.setViewData(pageInfo, modelBean);
        }
        catch (SQLException e)
        {
            throw new ServletException(e);
        }
        catch (RepositoryOperationException e)
        {
            throw new ServletException(e);
        }

        // Reached only when both beans were populated without an exception; the parent's
        // PageForward is returned unchanged.
        return super.prepareData(pageInfo);
    }

    private static final Category s_logger = Category
            .getInstance(HostStorageErrorPageController.class);

}
