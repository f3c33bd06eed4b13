/*
 * Prepares the request components page. prepareData builds a RequestComponentsData for the current
 * webapp and time context and exposes it, along with a return link, as request attributes. It
 * records the current URL by its query parameter names, marks the time context refreshed and sets
 * the help topic. filterQueryParams strips event-related parameters from both the return link and
 * the recorded URL, so neither replays a table event. handleEvent and validate simply defer to
 * PageHandler.
 */
package oracle.sysman.eml.webapp.eum.ctrl;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.eum.data.RequestComponentsData;

import org.apache.log4j.Category;

public class RequestComponentsController
  extends PageHandler
  implements WebappConstants
{
  private static final Category m_log =
     Category.getInstance( "console.apm.eum" );
     /**
      * Request attribute name under which the page finds its components data.
      */
     private static final String REQUEST_COMPONENTS_DATA = "requestComponentsData";
     /**
      * Request attribute holding the link back to this page.
      */
     private static final String CURRENT_REQUEST = "currentRequest";

  /**
   * PageHandler method
   */
   protected PageForward handleEvent (PageInfo pageInfo)
       throws ServletException, java.io.IOException {

     return super.handleEvent(pageInfo);
  }

  protected PageForward validate(PageInfo pageInfo) throws IOException,
                                                           ServletException {
    return super.validate(pageInfo);
  }



  /**
   * Prepare model and view
   */
  public PageForward prepareData (PageInfo pageInfo)
          throws ServletException, java.io.IOException {

      // The refresh flag is read before setRefreshState runs further down, and is passed to
      // RequestComponentsData.
      boolean refresh = WebappTimeContext.isRefreshFlag( pageInfo );

      Webapp webapp = Webapp.getWebapp( pageInfo );
      WebappTimeContext timeContext
              = WebappTimeContext.getTimeContext( pageInfo, webapp );

      HttpServletRequest request = pageInfo.getServletRequest();
      RequestComponentsData requestComponentsData = new RequestComponentsData(pageInfo, webapp, timeContext, refresh );

      request.setAttribute(REQUEST_COMPONENTS_DATA, requestComponentsData);
      //get the current webapp url as the return address for navigation
      request.setAttribute(CURRENT_REQUEST, HomeUtil.getPageLink( pageInfo.getFileName(), pageInfo, filterQueryParams(pageInfo.getQueryParams()) ));


      // Only the names of the filtered parameters are collected, not their values. For example,
      // target, type and event give the names target and type, in the map's iteration order.
      Map properties = pageInfo.getQueryParams();
      Map props = filterQueryParams(properties);

      String[] _properties =new String[props.size()];
      int i=0;
      Iterator iter = props.entrySet().iterator();
      while(iter.hasNext()) {
        Map.Entry entry = (Map.Entry)iter.next();
        String key = (String)entry.getKey();
        _properties[i]=key;
        i++;
      }
      //set the current url in page session
      WebappUtil.setCurrentUrlAttribute( pageInfo, _properties);

      // The refresh state is stamped with the current time after the data object has been built.
      timeContext.setRefreshState( pageInfo, new Date(), true, true );
      WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName()); // Set help topic
      return super.prepareData (pageInfo);
  }

  private Map filterQueryParams(Map properties) {
    // Copies every entry except the keys event, source, state, value and size into a new map,
    // leaving the caller's map untouched.
    Map newProps = new HashMap(23);

    Iterator iter = properties.entrySet().iterator();
    while(iter.hasNext()) {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String)entry.getKey();
      //drop event-related parameters
      if(!key.equals("event") && !key.equals("source") && !key.equals("state")
              && !key.equals("value") && !key.equals("size")) {
          newProps.put(key,entry.getValue());
      }
    }
    return newProps;
  }

  public static final PageForward preparePage(PageInfo pageInfo)
          throws ServletException, IOException {
      // Returns null for every call.
      return null;
  }

}
