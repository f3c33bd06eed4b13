package oracle.sysman.eml.target.grps.adm.errPage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Controller for the group administration error page
 */

public class ErrorPageController extends PageHandler {
  // Logger to log the status of page execution.
  private static final Category m_log = Category.getInstance(ErrorPageController.class);

  private static final String VIEWBEAN_KEY = "viewBean";


  /**
   * Puts the error page bean's data into the request as the view bean.
   *
   * @param pageInfo
   *            PageInfo object
   * @return PageForward object
   */

  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException

  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The bean is either cached in the request or taken from the inter-page message;
    // getNavigatorPath makes the same call and picks up the cached copy.
    ErrorPageBean viewBean = ErrorPageUtil.getErrorPageBean(request);

    if(viewBean != null){
        // The page sees only the attribute map, not the navigation selections.
        request.setAttribute("viewBean",viewBean.toData());
        if (m_log.isDebugEnabled())
            m_log.debug("view Bean set");
    }else{
        m_log.error("View Bean is null");
    }

    return super.prepareData(pageInfo);

  }

  /**
   * Returns the Link[] to be displayed at the navigation area
   *
   * @param pageInfo
   *            PageInfo object
   * @return Link[] array of links to be displayed
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)

  {
    HttpServletRequest request = pageInfo.getServletRequest();
   ErrorPageBean viewBean = ErrorPageUtil.getErrorPageBean(request);
    Link[] links = new Link[2];


    // With no bean, both links stay null in the returned array.
    if(viewBean != null){
    // Null header or tab values are passed on unchanged to the links.
    links[0] = (new SelectionLink(viewBean.getSelectedGlobalHeader()));
    links[1] = (new SelectionLink(viewBean.getSelectedGlobalTabOrButton()));
    }else{
        m_log.error("View Bean is null");
    }

    return (links);
  }

  /*
   * page properties that need to forwarded from request to the response
   *   path - The current path of the JSP
   * candidates - Page properties to be filtered
   */
  public Map filterPageProperties(String path, Map candidates) throws
      IllegalArgumentException {
    HashMap newProps = (HashMap) super.filterPageProperties(path, candidates);
    // ipMsgID is carried forward so the error page can still reach its message on the next
    // request.
    String msgID = (String) candidates.get("ipMsgID");

    // If there is no message ID, nothing is added, and the properties from the superclass pass
    // through unchanged.
    if (msgID != null) {
      newProps.put("ipMsgID", msgID);
    }

    return newProps;
  }


}
