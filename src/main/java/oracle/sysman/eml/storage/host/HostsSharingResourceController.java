package oracle.sysman.eml.storage.host;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.storage.common.StorageUITableUtil;

/**
 * This page lists the hosts (only the hosts which are monitored by Enterprise Manager) sharing the resource
 * identified by the 'global_unique_id' request parameter.
 */
public class HostsSharingResourceController extends HostStorageController 
{
  /**
   * This method filters the input set of properties and returns only the set which are relevant for this page
   * 
   */
  public Map filterPageProperties(String page, Map allProperties) throws IllegalArgumentException
  {
    // The base filter runs first so the parameters it keeps stay in the map; the names below are
    // added on top of them.
    Map pageParams = super.filterPageProperties(page, allProperties);
    Object[] pageParamNames = new String[] {"resource_name", "resource_type", "vendor", "device_type", "global_unique_id", "ctxType"};
    // The trailing false is passed through unchanged; only names in pageParamNames are copied from
    // allProperties.
    keepSpecificPageProperties(allProperties, pageParams, pageParamNames, false);
    return pageParams;
  }
  
  /**
   * Prepares data to be used by the this page
   */
  public PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    try 
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      // get Request parameter 'global_unique_id' from pageInfo 
      String resourceGlobalUniqueID = request.getParameter("global_unique_id");
      
      // The unique id may be null when the parameter is absent; the model bean stores it as given
      // and passes it to the repository call.
      HostsSharingResourceModelBean modelBean = new HostsSharingResourceModelBean(resourceGlobalUniqueID);
      modelBean.setModelData(pageInfo);
      // The view bean is put on the request before it is filled, so the page reads the same
      // instance that setViewData populates.
      HostsSharingResourceViewBean viewBean = new HostsSharingResourceViewBean();
      request.setAttribute("hostsSharingResourceViewBean", viewBean);
      // The view data is built from the model, so the model must be loaded first; this call also
      // caches the table that the sort and block steps below work on.
      viewBean.setViewData(pageInfo, modelBean);
      
      // process sort and block requests for structure
      StorageUITableUtil.doSortIfRequired(pageInfo);
      // Sorting runs before blocking, so each block is cut from the table in its sorted order.
      StorageUITableUtil.doBlockingIfRequired(pageInfo);
      
      // store the new UI table in pageInfo after processing sort and block requests
      StorageUITableUtil.setUITableInRequest(pageInfo, "hostsSharingResourceTable");
    } 
    catch (SQLException e) 
    {
      // Repository and SQL failures are wrapped so callers only have to handle the servlet
      // exceptions declared by this method.
      throw new ServletException(e);
    } 
    catch (RepositoryOperationException e) 
    {
      throw new ServletException(e);
    }
    // The base controller runs only after this page's data is ready, and it decides the forward.
    return super.prepareData(pageInfo);
  }
}
