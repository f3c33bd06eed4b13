package oracle.sysman.eml.storage.group;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;

import org.apache.log4j.Category;

/**
 * Implements the StorageErrorPageController for Group Storage Errors
 */
public class GroupStorageErrorPageController extends GroupStorageController
{
  /**
   * Prepare data for the page. Creates a new <code>GroupStorageErrorPageModelBean</code>
   * and passes it to <code>GroupStorageErrorPageViewBean</code>.
   *
   * @param pageInfo Contains information regarding the currently executing page.
   * @return Page Forward Indicates the page to forward to.
   * @throws IOException
   * @throws ServletException
   */
  public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    // The view bean is stored in the request before its data is set, so the page finds it under
    // "errorPageViewBean" once preparation succeeds.
    try
    {
      HttpServletRequest  request          = pageInfo.getServletRequest();
      GroupStorageErrorPageModelBean  modelBean = new GroupStorageErrorPageModelBean();
      modelBean.setModelData(pageInfo);

      GroupStorageErrorPageViewBean  viewBean  = new GroupStorageErrorPageViewBean();
      request.setAttribute ("errorPageViewBean", viewBean);
      viewBean.setViewData(pageInfo, modelBean);
    }
    catch(SQLException e)
    {
      // Checked SQL and repository failures are wrapped so callers only deal with servlet
      // exceptions.
      throw new ServletException(e);
    }
    catch (RepositoryOperationException e)
    {
      throw new ServletException(e);
    }
    // Reached only when model and view data were set without error.
    return super.prepareData(pageInfo);
  }

  private static final Category s_logger = Category.getInstance(GroupStorageErrorPageController.class);
}
