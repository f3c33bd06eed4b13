/*
 * Handles the configuration-history page segment. prepareData puts the segment bean, the message
 * bundle and a UI data source into the segment context. The data source is built fresh on first
 * display or on "Refresh", and otherwise reused from the HTTP session under a key made from the
 * segment type and instance name. handleEvent puts an HGrid data proxy into the context, carrying
 * the client's expand state only for "expand" events from the history grid.
 */
package oracle.sysman.eml.ecm.history;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.eml.ecm.history.ConfigHistoryPageSegBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ecm.history.ConfigHistoryMsg;

import org.apache.log4j.Category;

/*
 * ConfigHistorySegmentHandler
 *
 */

public class ConfigHistorySegmentHandler extends PageSegmentHandler
{
  /**
   * Value of the "source" request parameter that marks events coming from the history grid.
   */
  final private static String HGRIDSRCNAME = "ConfigHistoryGrid";
  /**
   * Context attribute key under which handleEvent publishes the grid proxy.
   */
  final private static String HGRIDPROXY   = "ConfigHistoryHGridProxy";

  private static Category m_logger = Category.getInstance("eml.ecm.history.ConfigHistorySegmentHandler");

  public ConfigHistorySegmentHandler()
  {
    super();
  }


  // ------------------------------------------------------------------------------------------------------------------------------
  protected PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request                         = pageSegmentContext.getHttpServletRequest();
    // A null event means the first display of the segment.
    String             event                           = request.getParameter("event");
    ConfigHistoryPageSegBean     bean                  = (ConfigHistoryPageSegBean)pageSegmentContext.getPageSegmentBean();
    ConfigHistorySegmentJspBean  dataSourceBean        = null;

    pageSegmentContext.setAttribute("configHistorySegBean",   bean);
    // The history message bundle is wrapped as a data object so the page can bind its strings.
    pageSegmentContext.setAttribute("configHistorySegBundle", new BundleDataObject(NLSUtil.getBundle(ConfigHistoryMsg.class.getName(), request )));

    /**
     * The UI datasource [ConfigHistorySegmentJspBean] is built on the initial or refresh call
     * and cached in the session; other calls reuse the cached one.
     */
    if ((event == null) || event.equalsIgnoreCase("Refresh"))
    {
        // A new data source replaces any cached one for this segment key.
        dataSourceBean = new ConfigHistorySegmentJspBean(bean, pageSegmentContext);
       setUIDataSourceInSession(pageSegmentContext, dataSourceBean);
    }
    else
    {
        // Other events reuse the cached data source, which is rebuilt if the session no longer
        // holds it.
        dataSourceBean = getUIDataSourceFromSession(pageSegmentContext, bean);
    }

    pageSegmentContext.setAttribute("configHistorySegJspBean", dataSourceBean);
    pageSegmentContext.setFileName("ecm/history/configHistorySegment");
    return null;
  }

  // ------------------------------------------------------------------------------------------------------------------------------
  protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
  {
    // Returns a fresh bean on every call; usePrivateCache is not consulted.
    return new ConfigHistoryPageSegBean();
  }

  // ------------------------------------------------------------------------------------------------------------------------------
  protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest request      = pageSegmentContext.getHttpServletRequest();
    String             event        = request.getParameter("event");
    String             state        = request.getParameter("state");
    String             root         = request.getParameter("root");
    String             node         = request.getParameter("node");
    String             source       = request.getParameter("source");
    // The default proxy has no client state; it is replaced only for an expand event from the
    // grid.
    HGridDataProxy     hGridProxy   = new ClientStateHGridDataProxy();

    if (source != null && source.equals(HGRIDSRCNAME)) 
    {
      if (root == null) 
      {
        // When "root" is absent, the underscore-prefixed parameter is used instead.
        root = request.getParameter("_root");
      }
      if ("expand".equals(event)) 
      {
        // The proxy is built from the grid's client-side state plus the root and the node being
        // expanded.
        hGridProxy = new ClientStateHGridDataProxy( state, root, node );
      }
    }

    // We don't need the bread crumb aspects of this model
    ((ClientStateHGridDataProxy)hGridProxy).setBreadCrumbsEnabled( false );

    // Published for the page under HGRIDPROXY, whether or not the event came from the grid.
    pageSegmentContext.setAttribute(HGRIDPROXY, hGridProxy);
    return null;
  }

  private void  setUIDataSourceInSession(PageSegmentContext psc, ConfigHistorySegmentJspBean uiDataSource)
  {

    // getSession(true) creates a session if none exists yet, so the cache always has somewhere to
    // live.
    HttpSession sess                 =  psc.getHttpServletRequest().getSession(true);
    String      beanKey              = getUIDataSrcBeanKey(psc);

    //remove existing attribute
    sess.removeAttribute(beanKey);

    //now set
    sess.setAttribute(beanKey, uiDataSource);
  }

  private ConfigHistorySegmentJspBean getUIDataSourceFromSession(PageSegmentContext psc, ConfigHistoryPageSegBean bean)
   {

     HttpSession sess                = psc.getHttpServletRequest().getSession(true);
     String beanKey                  = getUIDataSrcBeanKey(psc);
     // Whatever is stored under this key is cast here, so another object type under the same key
     // would throw ClassCastException.
     ConfigHistorySegmentJspBean uixDs              = (ConfigHistorySegmentJspBean)sess.getAttribute(beanKey);

     //rebuild the bean if it is not in the session
     if (uixDs == null)
     {

         // The rebuilt bean is stored so the next event finds it in the session.
         uixDs = new ConfigHistorySegmentJspBean(bean, psc);
         sess.setAttribute(beanKey, uixDs);
     }
    return uixDs;
  }


  private String getUIDataSrcBeanKey(PageSegmentContext psc)
  {
    //Session key of the cached JspBean
    String  beanKey                  = psc.getPageSegmentType();

    //append the instance name when present
    if(psc.getPageSegmentInstanceName()!= null)
    {
      // For example, type "history" with instance "seg1" gives "history_seg1_JspBean", and with no
      // instance "history_JspBean"; separate instances therefore keep separate caches.
      beanKey               = beanKey + "_" + psc.getPageSegmentInstanceName();
    }

    beanKey += "_"+"JspBean";
    return beanKey;

  }

  /**
   * @return true for an "expand" event from the history grid
   */
  private boolean isEventMeantForThisPageSeg(String event, PageSegmentContext psc)
  {
    // True only when the event is "expand" and the source equals the grid name, the same literal
    // as HGRIDSRCNAME.
    boolean             bUseCache       = false;

    HttpServletRequest request          = psc.getHttpServletRequest();
    String             source           = request.getParameter("source");

    // --------------------------------------
    // sanity check
    // --------------------------------------
    if (( event != null ) && ( source != null ) && (source.equals("ConfigHistoryGrid")) 
                                    && event.equals("expand")) 
    {
       bUseCache = true;
    }

    return bUseCache;
  }



  // ------------------------------------------------------------------------------------------------------------
  private static void logException(Throwable t)
  {
    // 1000 is only the buffer's starting size; the full stack trace is logged at error level.
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));

    m_logger.error(stack.toString());
  }
}
