/*
 * Holds the request-scoped state for the service charts page. The constructor captures the
 * PageInfo, servlet context and request, derives the context and console servlet paths with a
 * trailing slash, and loads the monitoring, SDK UI and service message bundles for the requesting
 * client.
 */
package oracle.sysman.eml.target.svc;

import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.MntrResourceBundle;

import org.apache.log4j.Category;

public class AggSvcViewChartsBean
{
  //ALL private constant and variables start with m_ and constant with k_
  /**
   * The ServletContext.
   */
  protected ServletContext m_context = null;

  /**
   * The HttpServletRequest.
   */
  protected HttpServletRequest m_request = null;

  /**
   * Console servlet path.
   */
  protected String m_consoleServletPath = null;

  /**
   * Cache the PageInfo
   */
  protected PageInfo m_pageInfo = null;

  /**
   * Context path.
   */
  private String m_contextPath = null;

  /**
   * general Resource bundle.
   */
  private ResourceBundle m_mntrRB = null;

  /**
   * SDK UI message bundle, loaded for the client's locale in the constructor.
   */
  private ResourceBundle m_sdkRB = null;

  private ResourceBundle m_aggSvcRB = null;

  // Init the log
  private static final Category m_log = Category
      .getInstance(AggSvcViewChartsBean.class);

  /**
   * All state comes from the given PageInfo, so the bean is valid only for the request that
   * PageInfo wraps.
   */
  public AggSvcViewChartsBean(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
    m_context = pageInfo.getServletContext();
    m_request = pageInfo.getServletRequest();
    m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
    m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
    m_sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
    m_aggSvcRB = NLSUtil.getBundle(AggSvcMsg.class.getName(), m_request);
  }

}
