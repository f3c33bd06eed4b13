package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappComponentAvailData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

/**
 * handles prepare data for availablity components below the web page
 * different jspnms (e.g. for web application resources and web application availability)
 * the parameter memType is used to control whether one or all types are 
 * diaplyed and the host is displayed
 *
 */

public class WebappComponentAvailHandler
{

  // ---- Public  ----

  /**
   * Factory method to get singleton Handler
   * @return WebappComponentAvailHandler - singleton Handler object
   */
  public static WebappComponentAvailHandler getHandler()
  {
    return (_handler);
  }

  /**
   * called via other jspnm to prepare components availablity page for 
   * display. 
   * @param pageInfo PageInfo - pageinfo object pass to jspnm
   * @param webapp Webapp - webapp object associated with availablity page
   * @param timeContext WebappTimeContext - time context param
   * @exception ServletException, IOException - if something goes to hell
   * comments: this method checks for specific parameters to decide if the component 
   * block needs to be refreshed. It could be a request to see data for a single type
   * or another type or to view all
   */
  public void prepareComponentAvailabilityData(PageInfo pageInfo,
                                                 Webapp webapp,
                                                 WebappTimeContext timeContext, 
                                                 boolean expand)
                                                 throws ServletException, IOException
  {
    Map properties = pageInfo.getQueryParams();
    HttpServletRequest request = pageInfo.getServletRequest();
    String memType = (String) properties.get("memType");
    String memHost = (String) properties.get("memHost");
    Object[] memTypes = null;

    // When neither parameter is given, a "memTypeList" request attribute chooses the types.
    // Otherwise the method returns early unless expand is true, in which case only "host" is
    // shown.
    if ((memType == null)  && (memHost == null)) 
    {
          if (request.getAttribute("memTypeList") != null)
          {
             ArrayList types = (ArrayList) request.getAttribute("memTypeList");
             memTypes = types.toArray();
             memHost = null;
          }
	  else
          {
        	if (! expand)
                  return;
                else
                {
                  memType = "host";
                  memHost = null;
                }
           }
    }

    // if memHost is $ALL$ set to null
    if ((memHost != null) && (memHost.equals("$ALL$")))
         memHost = null;
    // if memType is $ALL$ set to null
    if ((memType != null) && (memType.equals("$ALL$")))
          memType = null; 
    // showService is computed here but not read in this method.
    boolean showService = (memHost != null);

    String event = pageInfo.getServletRequest().getParameter("event");
   
   // if event is hide, this is a request to hide an availability type display
    boolean hide = ((event != null) && (event.equals("hide")));
    // source is typename associated with requested action
    String source = pageInfo.getServletRequest().getParameter("source");
    // data is the list of available types to display
    ArrayList dataList = new ArrayList();
    // mem name is not set, probably called from other webapp jspnm so show all types
    if (memType == null)
    {
        // Each type's open or closed state comes from the session table unless this request's
        // source toggles it.
        if (memTypes == null)
            memTypes = webapp.getDistinctComponentTypes(pageInfo, Webapp.SHOW_KEY_COMPONENTS);

        for (int i = 0; i< memTypes.length; i++)
             {
                String aType = (String) memTypes[i];
                boolean typeHidden = isTypeClosed(aType, source, event, pageInfo, webapp);
                dataList.add(new WebappComponentAvailData(pageInfo, webapp, aType, memHost, typeHidden));
            }
    }
    else
    {
       // For a single type, the hide flag comes straight from the event, not from the stored
       // table.
       dataList.add(new WebappComponentAvailData(pageInfo, webapp, memType, memHost, hide));
    }

    pageInfo.getServletRequest().setAttribute(COMPONENT_AVAIL_DATA_LIST, dataList);
    pageInfo.getServletRequest().setAttribute(COMP_AVAIL_FORM_DESTINATION, 
                                             HomeUtil.getPageLink(pageInfo.getFileName(), 
                                             pageInfo, 
                                             filterQueryParams(properties)));
    
  }


  // ---- Private Implementation ----

  // Constants
  private static final Category s_log  =  Category.getInstance(WebappComponentAvailHandler.class);
  // singleton instance
  private static WebappComponentAvailHandler _handler = new WebappComponentAvailHandler();
  private static final String COMPONENT_AVAIL_DATA_LIST  = "componentAvailDataList";
  // name of form action parameter for table selection
  private static final String COMP_AVAIL_FORM_DESTINATION = "componentAvailFormDestination";


  /**
   * Handler constructor
   */
  private WebappComponentAvailHandler()
  {
  }

  /**
   * Returns whether aType is collapsed. A source in the request naming aType sets and stores the state
   * from the event; otherwise the stored state is used, and types not seen before default to
   * closed and are stored.
   */
  private boolean isTypeClosed(String aType, 
                               String source, 
                               String event, 
                               PageInfo pageInfo,
                               Webapp webapp)
               throws ServletException
  {
     Boolean closeIt = null;
     // A header's source is COMPONENT_AVAIL_HEADER_ID followed by its type; any other source
     // counts as no toggle.
     String typeId = (((source != null) &&
                       source.startsWith(WebappComponentAvailData.COMPONENT_AVAIL_HEADER_ID) ?
                       source.substring(WebappComponentAvailData.COMPONENT_AVAIL_HEADER_ID.length(), source.length()) :
                       null));
    HashMap typeTable  =  (HashMap) WebappUtil.getCachedObject(pageInfo, getTypeTableKey(pageInfo, webapp), true, HashMap.class);
    if ((typeId != null) && typeId.equals(aType))
    {

       // The state is written only for the type named by source.
       closeIt = ((event != null) && (event.equals("hide"))) ? Boolean.TRUE : Boolean.FALSE;
       typeTable.put(aType, closeIt);
    }
    else
    {
      closeIt = (Boolean) typeTable.get(aType);
      if (closeIt == null)
      {
        closeIt = Boolean.TRUE;
        typeTable.put(aType, closeIt);
      }
    }
    return closeIt.booleanValue();
  }


  /**
   * The key is per webapp name and page file, so each page keeps its own type states.
   */
  private static String getTypeTableKey(PageInfo pageInfo, Webapp webapp)
  {
    return(webapp.getName() + "." + pageInfo.getFileName());
  }

  /**
   * private method to remove memType and memHost from properties so we can regenerate the url
   * @param Map properties - properties to filter
   * @return Map - filtered map - new map
   */
  private Map filterQueryParams(Map properties)
  {
    // Returns a new map without memType and memHost, so generated links do not pin a type or host.
    // Array values are reduced to their first element.
    HashMap newProps = new HashMap(23);
    String key = null;
    Map.Entry entry = null;

    for (Iterator iter = properties.entrySet().iterator(); iter.hasNext(); )
    {
      entry = (Map.Entry)iter.next();
      key = (String)entry.getKey();

      if (! (key.equals("memType") || key.equals("memHost")))
      {
        String newValue = null;
        Object propValue = entry.getValue();

        if (propValue instanceof String [])
          newValue = ((String [])propValue)[0];
        else
          newValue = (String)propValue;
        newProps.put(key, newValue);
      }
    }

    return newProps;
  }


}//----- end of class WebappComponentAvailHandler
