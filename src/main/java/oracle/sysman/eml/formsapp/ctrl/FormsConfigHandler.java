package oracle.sysman.eml.formsapp.ctrl;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.formsapp.FormsappConstants;
import oracle.sysman.eml.formsapp.data.FormsConfigData;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.resources.eml.formsapp.FormsappStr;

import org.apache.log4j.Category;

/**
 * Page handler for the forms configuration table. One FormsConfigData per session and target is
 * kept between requests.
 */
public class FormsConfigHandler extends PageHandler implements FormsappConstants
{
  private static final Category s_log = Category.getInstance(FormsConfigHandler.class);

  private static final String CONFIG_EVENT = "configure";

  private static final String FORMS_CONFIG_CACHE_NAME = "formsConfigCache";
  
  /**
   * Return header line for
   * the forms configuration page
   */
  @Override
  protected String getPageHeader(PageInfo p_PageInfo)
  {
    HttpServletRequest l_Request = p_PageInfo.getServletRequest();
    String l_Header = FormsappStr.getMessage(p_PageInfo, "ENABLE_FORMS_TRANSACTION_MONITORING");
    
    l_Request.setAttribute("header", l_Header);
    return l_Header;
  }

  /**
   * This method overrides the 
   * {@link oracle.sysman.emSDK.svlt.PageHandler#handleEvent()}
   * method, handles all the events for the application.
   * 
   * It saves the <var>FormsConfigData</var> object in the cache 
   * manager with cache key as <var>formsConfigCache + targetname</var>.
   * 
   * Gets the target name from the request and uses this
   * key retrieves the stored <var>FormsConfigData</var> object from 
   * the cache manger of the server.
   * 
   * This method also handle the events raised by 
   * navigation links, sort, table selection and submit.
   * 
   * The <var>FormsConfigData</var> object is not stored
   * in the cache manager if the configure event forwards to
   * the section configuration page.
   * 
   * @param p_PageInfo Reference to the PageInfo object
   * @return PageForward object for the next page to be 
   * navigated to.
   * @exception ServletException An application specific error occured
   * that interferes with the servlet's normal operation.
   * @exception IOException An I/O error occured.
   */
  @Override
  protected PageForward handleEvent(PageInfo p_PageInfo) throws ServletException, IOException
  {
    // prepare the data
    FormsConfigData l_configData = getConfigData(p_PageInfo);
    
    //Get the request object
    HttpServletRequest l_Request = p_PageInfo.getServletRequest();
    
    // get the event and value 
    String l_Event = l_Request.getParameter("event");
    // The value parameter means the page number for goto and the sort key for sort.
    String l_Value = l_Request.getParameter("value");

    if ("goto".equals(l_Event))
    {
      l_configData.handleNavigateEvent(l_Value, p_PageInfo);
    }
    else if ("sort".equals(l_Event))
    {
      l_configData.handleSortEvent(l_Value, p_PageInfo);
    }
    else if (CONFIG_EVENT.equals(l_Event))
    {
      // The selected row index is read from the formsConfigTable radio selection. It is negative
      // when no row is chosen.
      ServletRequestDataSet l_dataSet = new ServletRequestDataSet(l_Request, "formsConfigTable");
      int l_id = SingleSelectionBean.getSelectedIndex(l_dataSet); 
      
      // With no selection, or a null section URL, the handler stays on this page and caches the
      // data.
      if(l_id >= 0)
      {
        l_configData.buildSectionConfigURL(p_PageInfo, l_id);
        
        // Returning here skips the cache step, so the object is not saved when the flow goes on to
        // section configuration.
        if (l_configData.getSectionConfigURL() != null)
          return new PageForward(l_configData.getSectionConfigURL(), true);
      }
    }
    else
    {
      // Any other event, including none, builds a fresh object and drops the earlier sort and
      // paging state.
      l_configData  = new FormsConfigData(p_PageInfo);
    }

    // save the data
    cacheConfigData(p_PageInfo, l_configData);

    return super.handleEvent(p_PageInfo);
  }

  /**
   * This method overrides the 
   * {@link oracle.sysman.emSDK.svlt.PageHandler#prepareData()} 
   * method, prepares the data required for the 
   * jsp application to render.
   * 
   * @param p_PageInfo Reference to the PageInfo object
   * @return PageForward object for the next page to be 
   * navigated to.
   * @exception ServletException An application specific error occured
   * that interferes with the servlet's normal operation.
   * @exception IOException An I/O error occured.
   */
  @Override
  public final PageForward prepareData(PageInfo p_PageInfo) throws ServletException, IOException
  {
    // prepare the data
    FormsConfigData l_configData = getConfigData(p_PageInfo);
    HttpServletRequest l_Request = p_PageInfo.getServletRequest();
    
    // save the data
    l_Request.setAttribute("formsConfigData", l_configData);
    
    // formsConfigCompleted comes straight from the request and is handed to the JSP as is. It may
    // be null.
    String formsConfigCompleted = l_Request.getParameter("formsConfigCompleted");
    l_Request.setAttribute("formsConfigCompleted", formsConfigCompleted);
        
    //Set the task-orientation topic based on the current page... 
    WebappHelpTopics.setHelpTopic(p_PageInfo, p_PageInfo.getFileName());

    return super.prepareData(p_PageInfo);
  }
  
  /**
   * This method caches the object <var>FormsConfigData</var> in the cache manager, with the cache name 
   * <var>formsConfigCache + Target_name</var>. 
   * 
   * @param p_pageInfo Reference to the PageInfo object
   * @param p_configData <var>FormsConfigData</var> object stored in the cache manager.
   */
  private void cacheConfigData(PageInfo p_pageInfo, FormsConfigData p_configData)
  {
    HttpServletRequest l_Req = p_pageInfo.getServletRequest();
    String l_TargetName = l_Req.getParameter("target");
    CacheManager l_CacheMngr = (CacheManager) 
    ServiceUtil.getService(p_pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession l_Session = l_Req.getSession();
    // The key is the cache name plus the target parameter, with no expiry, so each target keeps
    // its own state in the session.
    l_CacheMngr.setCachedObject(l_Session, FORMS_CONFIG_CACHE_NAME + l_TargetName, p_configData, Long.MAX_VALUE);
  }
  
  /**
   * This method returns the chached object <var>FormsConfigData</var> present in the cache manager, with the cache name 
   * <var>formsConfigCache + Target_name</var> 
   * 
   * If the object was not present then a new 
   * <var>FormsConfigData</var> object is returned.
   * 
   * @param p_PageInfo Reference to the PageInfo object
   * @return <var>FormsConfigData</var> object stored in the cache manager.
   */
  private FormsConfigData getConfigData(PageInfo p_PageInfo) throws ServletException, IOException
  {
    CacheManager l_CacheMngr = (CacheManager) 
    ServiceUtil.getService(p_PageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpServletRequest l_Req = p_PageInfo.getServletRequest();
    String l_TargetName = l_Req.getParameter("target");
    HttpSession l_Session = l_Req.getSession();
    FormsConfigData l_ConfigData = (FormsConfigData) l_CacheMngr.getCachedObject(l_Session, FORMS_CONFIG_CACHE_NAME + l_TargetName);
    // A new object made on a cache miss is stored only when handleEvent caches it.
    if(l_ConfigData == null)
    {
      // create new config data
      l_ConfigData =  new FormsConfigData(p_PageInfo);
    }
    return l_ConfigData;
  }
}
