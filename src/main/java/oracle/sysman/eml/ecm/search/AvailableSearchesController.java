package oracle.sysman.eml.ecm.search;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.eml.ecm.search.AvailableSearchesBean;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;

import org.apache.log4j.Category;

/**
 * This class constructs the controller for the components that wants to include the
 * "Available search facility"
 *
 */

public class AvailableSearchesController extends PageSegmentHandler {

  private static Category logger = Category.getInstance("em.ecm.search.AvailableSearchesController");

  /**
   * prepare the data to create the content for AvailableSearches page segment.
   * @param   pageSegmentContext PageSegmentContext
   * @return PageForward forward for the go event, otherwise null
   */
  protected PageForward prepareData(PageSegmentContext pageSegmentContext) {

    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    String event = request.getParameter("event");

    AvailableSearchesBean bean =
      (AvailableSearchesBean)pageSegmentContext.getPageSegmentBean();

    pageSegmentContext.setAttribute("availableSrchBean", bean);

    pageSegmentContext.setAttribute("availableSrchBundle",
                                    new BundleDataObject(NLSUtil.getBundle(SearchResourceBundle.class.getName(),
                                                                           request)));

    PageForward pgForward = null;
    // -----------------------------------
    // Handle events
    // -----------------------------------
    try {
      // An exception from the go handler is only logged, and the page is then rendered as if no
      // event had arrived.
      if (event != null) {

        String goEvent = bean.getGoEventName();
        
        if (event.equals(goEvent) ) {
          pgForward = onGo(pageSegmentContext, bean);
        }
      }
    } catch (Exception excep) { logException(excep); }

    // A forward is returned only when the selected entry resolved to a URL.
    if (pgForward != null)
      return pgForward;

    // -----------------------------------
    // Setup the required data source objects
    // -----------------------------------

    AvailableSearchesJspBean dataSourceBean = null;

    // The list is rebuilt from the repository only on the first request or on Refresh. Any other
    // event reuses the list cached in the session, so index values stay the same as those the page
    // displayed.
    if (event == null || event.equalsIgnoreCase("Refresh") ) {
      dataSourceBean = new AvailableSearchesJspBean(bean,pageSegmentContext);
    } else {
      dataSourceBean = getUIDataSourceFromSession( pageSegmentContext, bean );
    }

    pageSegmentContext.setAttribute("availableSrchJspBean", dataSourceBean);
    // The session copy is overwritten on every render, so a later go event resolves indexes
    // against this same list.
    setUIDataSourceInSession( pageSegmentContext, dataSourceBean );

    // Set the filename to point to the JSP page and return
    // to your parent's doGet or doPost method

    pageSegmentContext.setFileName("/ecm/search/availableSearches.jsp");

    return null;

  }

  /**
   * Add an objects attribute to the session.  Uses attribute naming conventions
   * based on the type and instance name of the page segment.
   * @param psc PageSegmentContext
   * @param uiDataSource AvailableSearchesJspBean
   */
  private void setUIDataSourceInSession( PageSegmentContext psc, AvailableSearchesJspBean uiDataSource )
  {
    HttpSession sess = psc.getHttpServletRequest().getSession( true ); // create if necessary

    // The key is type_instance_JspBean, or type_JspBean when there is no instance name. It must
    // match the one built in getUIDataSourceFromSession.
    String beanKey = psc.getPageSegmentType();
    if ( psc.getPageSegmentInstanceName() != null )
    {
      beanKey = beanKey + "_" + psc.getPageSegmentInstanceName();
    }

    beanKey = beanKey + "_" + "JspBean";

    sess.setAttribute( beanKey, uiDataSource );

    return;
  }

  /** 
   * Retrieve the UIDataSourceObject from the Session
   * @param psc PageSegmentContext
   * @param bean AvailableSearchesBean
   * @return uixDs AvailableSearchesJspBean
   */
  private AvailableSearchesJspBean getUIDataSourceFromSession( PageSegmentContext psc, AvailableSearchesBean bean )
  {
    HttpSession sess = psc.getHttpServletRequest().getSession( true ); // create if necessary

    // This must build the same key as setUIDataSourceInSession, or the cached list is never found.
    String beanKey = psc.getPageSegmentType();

    if ( psc.getPageSegmentInstanceName() != null )
    {
      beanKey = beanKey + "_" + psc.getPageSegmentInstanceName();
    }

    beanKey = beanKey + "_" + "JspBean";

    AvailableSearchesJspBean uixDs =
      (AvailableSearchesJspBean)sess.getAttribute( beanKey );

    // When nothing is cached, for example after the session expired, the list is rebuilt so that a
    // go event still has data.
    if ( uixDs == null )
    {
      uixDs = new AvailableSearchesJspBean(bean, psc);
      sess.setAttribute( beanKey, uixDs );
    }

    return uixDs;

  }


  /**
   * Forwards to the URL of the search selected in the pulldown.
   * @param   pageSegmentContext PageSegmentContext
   * @param   bean AvailableSearchesBean
   * @return pw PageForward
   */
   private PageForward onGo(PageSegmentContext pageSegmentContext, AvailableSearchesBean bean) {

    PageForward pw;

    pw = null;

    String url=null;

    AvailableSearchesJspBean uiDs = getUIDataSourceFromSession(pageSegmentContext,bean);

    // The parameter to retrieve this object is set in the jsp of this page segment
    // This should always be bean.getSourceName()

    url=uiDs.getUrl(pageSegmentContext.getHttpServletRequest().getParameter(bean.getSourceName()) );

    // An unknown or missing index yields null, and the page is then redisplayed instead of
    // forwarded.
    if (url != null) {
      pw = new PageForward(url, true);
    }

    return pw;
  }

   /**
    * Override the parent's behavior so we can create our subclass.
    * @param psc PageSegmentContext
    * @param usePrivateCache whether the private cache is used
    * @return AvailableSearchesBean
    */

  protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
  {
    // A new bean is made each time, so nothing is reused from a cache.
    AvailableSearchesBean availablebean = new AvailableSearchesBean( psc );
    return availablebean;
  }

  /**
   * log exception t
   * @param   t Throwable
   */

  private static void logException(Throwable t) {

    // log the exception stack trace
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

}
