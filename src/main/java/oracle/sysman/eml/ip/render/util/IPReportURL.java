package oracle.sysman.eml.ip.render.util;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.reg.IPRegistration;

/**
 * 
 * IPReportURL is a class that contains helper functions for calculating
 * various URLs for the reports.
 * 
 */
public class IPReportURL
{

  /**
   * 
   * @param servletContext ex pageInfo.getServletContext();
   * @param request ex pageInfo.getRequest();  
   * @param reportName report name
   * @param reportOwner report owner
   * @return URL
   */
  public static String getURLForName(
    ServletContext servletContext,
    ServletRequest request,
    String         reportName,
    String         reportOwner)
  {
    return getURLForName(servletContext, request, reportName, reportOwner, null, null);
  }

  /**
   * This function is for parameters.
   * @param servletContext ex pageInfo.getServletContext();
   * @param request ex pageInfo.getRequest();  
   * @param reportName report name
   * @param reportOwner report owner
   * @param pageProperties configuration for the page itself
   * @param queryParameters query parameters to append to the URL
   * @return URL
   */
  public static String getURLForName(
    ServletContext servletContext,
    ServletRequest request,
    String         reportName,
    String         reportOwner,
    Map            pageProperties,
    Map            queryParameters)
  {
    return getURLForName (servletContext, request, reportName, reportOwner, pageProperties, queryParameters, true);
  }
  
  /**
   * This function is for parameters.
   * @param servletContext ex pageInfo.getServletContext();
   * @param request ex pageInfo.getRequest();  
   * @param reportName report name
   * @param reportOwner report owner
   * @param pageProperties configuration for the page itself
   * @param queryParameters query parameters to append to the URL
   * @param lateTargetBindingUrl variable that will control which servlet is setup 
   * (renderRequest or render)
   * @return URL
   */
  public static String getURLForName(
    ServletContext servletContext,
    ServletRequest request,
    String         reportName,
    String         reportOwner,
    Map            pageProperties,
    Map            queryParameters,
    boolean              lateTargetBindingUrl)
  {
    return getURLForName (servletContext, request, reportName, reportOwner, pageProperties, queryParameters, lateTargetBindingUrl, false);
  }
  
/**
 * This function is for parameters.
 * @param servletContext ex pageInfo.getServletContext();
 * @param request ex pageInfo.getRequest();  
 * @param reportName report name
 * @param reportOwner report owner
 * @param pageProperties configuration for the page itself
 * @param queryParameters query parameters to append to the URL
 * @param lateTargetBindingUrl variable that will control which servlet is setup 
 * (renderRequest or render)
 * @param bAbsoluteURL decide whether returned URL should be relative (false) or absolute (true)
 * @return URL
 */
  public static String getURLForName(
    ServletContext servletContext,
    ServletRequest request,
    String         reportName,
    String         reportOwner,
    Map            pageProperties,
    Map            queryParameters,
    boolean              lateTargetBindingUrl,
    boolean              bAbsoluteURL)
  {
    return getURLForName(servletContext, request, reportName, reportOwner,
                         pageProperties, queryParameters, lateTargetBindingUrl,
                         bAbsoluteURL, false);
  }

 /**
  * This function is for parameters.
 * @param servletContext ex pageInfo.getServletContext();
 * @param request ex pageInfo.getRequest();  
 * @param reportName report name
 * @param reportOwner report owner
 * @param pageProperties configuration for the page itself
 * @param queryParameters query parameters to append to the URL
 * @param lateTargetBindingUrl variable that will control which servlet is setup 
 * (renderRequest or render)
 * @param bAbsoluteURL decide whether returned URL should be relative (false) or absolute (true)
 * @param homepageUrl decide whether returned URL to homepage report resource link.
 * @return URL
 */
  public static String getURLForName(ServletContext servletContext,
                                     ServletRequest request,
                                     String reportName,
                                     String reportOwner,
                                     Map pageProperties,
                                     Map queryParameters,
                                     boolean lateTargetBindingUrl,
                                     boolean bAbsoluteURL,
                                     boolean homepageUrl)
  {
    // The caller's maps are copied so the keys added below never change them.
    Map pageProps = new HashMap();
    if (pageProperties != null)
    {
      pageProps.putAll(pageProperties);
    }
    Map queryParams = new HashMap();
    if (queryParameters != null)
    {
      queryParams.putAll(queryParameters);
    }
    
    // The title always comes from reportName, overriding any title the caller passed.
    queryParams.put("title", reportName);
    
    // Default the owner to SYSMAN when none is given.
    if(reportOwner != null)
    {
        // The owner is upper-cased and trimmed so that " sysman" and "SYSMAN" find the same
        // report.
        reportOwner = reportOwner.toUpperCase().trim();
    }
    else
    {
        reportOwner = "SYSMAN";
    }
    // The GUID is looked up even for homepage URLs, where it is not used.
    String guid = IPRegistration.getGuidForReport(servletContext, (HttpServletRequest)request, reportName,
                                    reportOwner, true, true);

    pageProps.put("action", "generate");

    String pageName = "reports/renderRequest" ;
    if (!lateTargetBindingUrl)
    {
      pageName = "reports/render" ;
    }
    // The homepage link takes precedence over lateTargetBindingUrl and leaves out the reportID.
    if (homepageUrl) {
      pageName = "target/homepage/reports";
    } else {
      queryParams.put("reportID", guid); 
    }
    String path = EMServletUtil.getServletPath(servletContext, request) + "/" + pageName;

    if (!bAbsoluteURL)
    {
      return URLUtil.getURL(path, pageProps, queryParams);
    }
    else
    {
      // An absolute URL is the scheme, host and port joined in front of the relative URL.
      return getBaseURL(request) + URLUtil.getURL(path, pageProps, queryParams);
    }
  }

  /**
   * 
   * @param servletContext ex pageInfo.getServletContext();
   * @param request ex pageInfo.getRequest();  
   * @param reportId report ID
   * @return URL
   */
  public static String getURLForID(
    ServletContext servletContext,
    ServletRequest request,
    String         reportId)
  {
    return getURLForID(servletContext, request, reportId, null, null);
  }
    
  
  public static String getURLForID(
    ServletContext servletContext,
    ServletRequest request,
    String         reportId,
    Map            pageProperties,
    Map            queryParameters)
  {
    return getURLForID (servletContext, request, reportId, pageProperties, queryParameters, true);
    }
    
  public static String getURLForID(
    ServletContext servletContext,
    ServletRequest request,
    String         reportId,
    Map            pageProperties,
    Map            queryParameters,
    boolean        lateTargetBindingUrl)
  {
    return getURLForID (servletContext, request, reportId, pageProperties, queryParameters, lateTargetBindingUrl, false);
  }
  
  /**
   * This function is used to get the url to use if we have an reportid (as opposed to a reportname);
   * 
   * @param servletContext ex pageInfo.getServletContext();
   * @param request ex pageInfo.getRequest();  
   * @param reportID report ID
   * @param pageProperties configuration for the page itself
   * @param queryParameters query parameters to append to the URL
   * @param lateTargetBindingUrl variable that will control which servlet is setup 
   * (renderRequest or render)
   * @param bAbsoluteURL decide whether returned URL should be relative (false) or absolute (true)
   * @return URL
   */
  public static String getURLForID(
    ServletContext servletContext,
    ServletRequest request,
    String         reportID,
    Map            pageProperties,
    Map            queryParameters,
    boolean              lateTargetBindingUrl,
    boolean              bAbsoluteURL)
  {
    Map pageProps = new HashMap();
    if (pageProperties != null)
    {
      pageProps.putAll(pageProperties);
    }
    
    Map queryParams = new HashMap();
    if (queryParameters != null)
    {
      queryParams.putAll(queryParameters); 
      }

    String pageName = "reports/renderRequest" ;
    if (!lateTargetBindingUrl)
    {
      pageName = "reports/render" ;
    }
    
    String path = EMServletUtil.getServletPath(servletContext, request) + "/" + pageName;

    // reportID is put last, so it replaces any reportID from queryParameters.
    queryParams.put("reportID", reportID); 
    
    if (!bAbsoluteURL)
    {
      return URLUtil.getURL(path, pageProps, queryParams);
    }
    else
    {
      return getBaseURL(request) + URLUtil.getURL(path, pageProps, queryParams);
    }
  }

  /**
   * Gets a base URL: ex: http://host.example:1081
   */
  private static String getBaseURL(ServletRequest request)
  {
    StringBuffer strLink = new StringBuffer(50);

    String tmp = request.getScheme();
    if (tmp != null)
    {
      strLink.append(tmp);
    }

    tmp = request.getServerName();
    if (tmp != null)
    {
      strLink.append("://");
      strLink.append(tmp);
    }
    
    int i = request.getServerPort();
    strLink.append(":");
    strLink.append(i);

    return strLink.toString();    
  }

}
