package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.health.HealthConstants;

import org.apache.log4j.Category;

/**
 *    Health data class
 *
 */

public class SystemHealthData implements HealthConstants
{
  private static final Category m_log = Category.getInstance(SystemHealthData.class);
  private String headerAndTitle = null;

  /**
   * Get Page title and header string.
   * @return java.lang.String.
   */
  public java.lang.String getHeaderAndTitle()
  {
    return headerAndTitle;
  }

  /**
   * Set Page title and header string.
   */
public void setHeaderAndTitle(java.lang.String s)
{
   headerAndTitle = s;
}  

  /**
    * Get the Home page data
    * @param request request object
    * @param pageInfo page info
    * @param conn Connection
   */
   public PageForward getHomeData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
   {
     if (m_log.isInfoEnabled())
     {
        m_log.info("entry");
     }

     // The servlet context comes from pageInfo, not from the request.
     ServletContext context = pageInfo.getServletContext();

     PageForward page = null;
     HealthHomeBeanInfo bean = new HealthHomeBeanInfo(request);
     // The home bean is the only one initialized without a connection. Its data load still
     // receives the connection.
     bean.initialize(context,request);
     bean.getData(request,context,conn,pageInfo);

     //Return accumulated data/page forward
     request.setAttribute("defaultBean", bean);

     // Always returns null. The page is rendered from the defaultBean attribute.
     return page;
   }

 /**
   * Get Repository/Operations page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
  */
   public PageForward getRepOpData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
   {
      if (m_log.isInfoEnabled())
      {
         m_log.info("entry");
      }

      ServletContext context = pageInfo.getServletContext();
      PageForward page = null;
      HealthRepOpsBeanInfo bean = new HealthRepOpsBeanInfo(request);

      // initialize must run before getData, because the beans rely on the state it sets up.
      bean.initialize(context,request,conn);
      bean.getData(request,context,conn,pageInfo);

      //Return accumulated data/page forward
      request.setAttribute("defaultBean", bean);

      return page;
   }

  /**
    * Get Services page data
    * @param request request
    * @param pageInfo  pageInfo
    * @param conn Connection
   */

   public PageForward getServicesData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
   {
      if (m_log.isInfoEnabled())
      {
        m_log.info("entry");
      }

      //Bind metric data to the Services bean
      ServletContext context = pageInfo.getServletContext();

      PageForward page = null;
      // Its constructor reads the request locale for the header text. getData then handles the
      // Refresh and Delete events of the services table.
      HealthServicesBeanInfo bean = new HealthServicesBeanInfo(request);

      bean.initialize(context,request,conn);
      bean.getData(request,context,conn,pageInfo);

      //Return accumulated data/page forward
      request.setAttribute("defaultBean", bean);

      return page;
   }

  /**
   *   Get System errors page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
  */
     public PageForward getErrorData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
     {
       if (m_log.isInfoEnabled())
       {
         m_log.info("entry");
       }

       ServletContext context = pageInfo.getServletContext();

       PageForward page = null;
       HealthSystemErrorBeanInfo bean = new HealthSystemErrorBeanInfo(request);
       bean.initialize(context,request,conn);
       bean.getData(request,context,conn,pageInfo);

       //Return accumulated data/page forward
       request.setAttribute("defaultBean", bean);
       return page;
     }

  /**
   *   Get OMS Details page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
  */
     public PageForward getOMSData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
     {
       if (m_log.isInfoEnabled())
       {
         m_log.info("entry");
       }

       ServletContext context = pageInfo.getServletContext();
       
       PageForward page = null;
       // The OMS detail bean takes the page properties at construction, as the duplicate target,
       // metric error, web cache, loader detail and deleted target beans do below.
       Map properties = pageInfo.getProperties();
       HealthOMSDetailBeanInfo bean = new HealthOMSDetailBeanInfo(request, properties);
       bean.initialize(context,request,conn);
       bean.getData(request,context,conn,pageInfo);

       request.setAttribute("defaultBean", bean);

       return page;
     }

  /**
   *   Get Duplicate Targets page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
   */
     public PageForward getDupTargetData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
     {
       if (m_log.isInfoEnabled())
       {
         m_log.info("entry");
       }

       ServletContext context = pageInfo.getServletContext();
       
       PageForward page = null;
       Map properties = pageInfo.getProperties();
       HealthDupTargetBeanInfo bean = new HealthDupTargetBeanInfo(request, properties);
       bean.initialize(context,request,conn);
       bean.getData(request,context,conn,pageInfo);

       request.setAttribute("defaultBean", bean);
       return page;
     }

  /**
   *   Get Metric Errors page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
  */
     public PageForward getMetricErrorData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
     {
       if (m_log.isInfoEnabled())
       {
         m_log.info("entry");
       }

       ServletContext context = pageInfo.getServletContext();
       
       PageForward page = null;
       Map properties = pageInfo.getProperties();
       HealthMetricErrorBeanInfo bean = new HealthMetricErrorBeanInfo(request, properties);
       bean.initialize(context,request,conn);
       bean.getData(request,context,conn,pageInfo);

       request.setAttribute("defaultBean", bean);
       return page;
     }

  /**
   *   Get Web Cache page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
  */
     public PageForward getWebCacheData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
     {
       if (m_log.isInfoEnabled())
       {
         m_log.info("entry");
       }

       ServletContext context = pageInfo.getServletContext();
       
       PageForward page = null;
       Map properties = pageInfo.getProperties();
       HealthWebCacheBeanInfo bean = new HealthWebCacheBeanInfo(request, properties);
       bean.initialize(context,request,conn);
       bean.getData(request,context,conn,pageInfo);

       request.setAttribute("defaultBean", bean);
       return page;
     }


  /**
   *  Get Loader Details page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
   */
     public PageForward getLoaderDetData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
     {
       if (m_log.isInfoEnabled())
       {
         m_log.info("entry");
       }

       ServletContext context = pageInfo.getServletContext();
       
       PageForward page = null;
       Map properties = pageInfo.getProperties();
       HealthLoaderDetailsBeanInfo bean = new HealthLoaderDetailsBeanInfo(request, properties);
       bean.initialize(context,request,conn);
       bean.getData(request,context,conn,pageInfo);

       request.setAttribute("defaultBean", bean);
       return page;
     }

  /**
   *  Get Confirmation page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
   */
     public PageForward getConfirmData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
     {
       if (m_log.isInfoEnabled())
       {
         m_log.info("entry");
       }

       ServletContext context = pageInfo.getServletContext();
       
       PageForward page = null;
       // The return value is discarded. The confirm bean reads what it needs from pageInfo in
       // getData.
       pageInfo.getProperties();
       HealthConfirmBeanInfo bean = new HealthConfirmBeanInfo(request);
       bean.initialize(context,request,conn);
       bean.getData(request,context,conn,pageInfo);

       request.setAttribute("defaultBean", bean);
       return page;
     }

  /**
   *  Get Deleted Targets page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
   */
     public PageForward getDeletedTargetsData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
     {
       if (m_log.isInfoEnabled())
       {
         m_log.info("entry");
       }

       ServletContext context = pageInfo.getServletContext();
       
       PageForward page = null;
       Map properties = pageInfo.getProperties();
       HealthDeletedTargets bean = new HealthDeletedTargets(request, properties);
       bean.initialize(context,request,conn);
       bean.getData(request,context,conn,pageInfo);

       request.setAttribute("defaultBean", bean);
       return page;
     }

  /**
   *  Get Related Alerts page data
   * @param request request object
   * @param pageInfo page info
   * @param conn Connection
   */
     public PageForward getRelatedAlertsData(HttpServletRequest request,PageInfo pageInfo,Connection conn)
     {
       if (m_log.isInfoEnabled())
       {
         m_log.info("entry");
       }

       ServletContext context = pageInfo.getServletContext();
       
       PageForward page = null;
       HealthRelatedAlerts bean = new HealthRelatedAlerts(request);
       bean.initialize(context,request,conn);
       bean.getData(request,context,conn,pageInfo);

       request.setAttribute("defaultBean", bean);
       return page;
     }
}
