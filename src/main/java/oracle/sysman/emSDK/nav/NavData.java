package oracle.sysman.emSDK.nav;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.license.LicenseUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**                     
 *  NavData  - data used for navigation in Enterprise Manager
 */
public class NavData
{
	/**
	 * Logger for this class; the methods below that declare a local s_log shadow it.
	 */
	private static final Category s_log = Category.getInstance("emSDK.nav.NavData");
  // Catalog keys.
  public static final String PRODUCT_BRANDING = "productBranding";
  /**
   * Keys under which the data methods put their link lists, for page templates to read.
   */
  public static final String GLOBAL_TABS      = "globalTabs";
  public static final String GLOBAL_HEADER    = "globalHeader";
  public static final String GLOBAL_BUTTONS   = "globalButtons";
  public static final String BREAD_CRUMBS     = "breadCrumbs";
  /**
   * Property set on a link to "true" or "false" by setPreferences to mark the preferences button
   * as selected.
   */
  public static final String SELECTED         = "selected";
  
  /**
   * Only static data methods; no instances.
   */
  private NavData()
  {
  }

  /**                     
   *  getProductBranding - get data for product branding at the top of 
   *                       page  
   */
  public static DataObject getProductBranding(RenderingContext context,
                                              String  namespaceURI,
                                              String  name
                                             )
  {                
  	// Every data method below starts the same way: the servlet context and request are taken from
  	// the Baja context behind the rendering context.
  	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
  	ServletContext servletContext =
  		(ServletContext) bajaContext.getService(ServletContext.class, null);
  	HttpServletRequest request = bajaContext.getServletRequest();
    
    // Returns whatever LinkUtil builds; a null link would fail on toDataObject.
    Link productBranding = LinkUtil.getProductBranding(servletContext, request);
    DataObject data = productBranding.toDataObject();
    return data;
  }
  /**                     
   *  getGlobalButtons  - get data for global buttons at the top of 
   *                      page, these are buttons that show up both in form page
   *                      and readOnly type pages, click on any one of them takes
   *                      user to a different console page.
   */
  public static DataObject getGlobalButtons(RenderingContext context,
                                            String  namespaceURI,
                                            String  name
                                           )
  {
  	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
  	ServletContext servletContext =
  		(ServletContext) bajaContext.getService(ServletContext.class, null);
  	HttpServletRequest request = bajaContext.getServletRequest();
    
    // The current page's link is the anchor for the bread crumb trail that decides which button is
    // selected.
    Page page = BajaRenderingContext.getPage(context);
    Link pageLink = LinkUtil.getLinkForPage(page);

    Link[] tabLinks;  // Tab links
    Link   btn;       // To traverse through tab links

    tabLinks = LinkUtil.getGlobalButtons(servletContext,
                                         request,
                                         bajaContext.getServletResponse()
                                         );

    // Reads the "ORACLE_HELP" configuration from the servlet context; if the attribute is missing,
    // config is null and getProperty throws.
    Configuration config = (Configuration) servletContext.
                             getAttribute("ORACLE_HELP");
    OracleHelpProvider provider = 
              (OracleHelpProvider) 
                config.getProperty(Configuration.HELP_PROVIDER);
    // Name a preferences button must have to be matched below: the console servlet path plus
    // "/pref/userPreferences". If the attribute is missing, the prefix is the string "null".
    String prefName = 
      (String) servletContext.getAttribute(
         "oracle.sysman.emSDK.svlt.ConsoleServletPath") + "/pref/userPreferences";
    // Get selected item here and select the appropriate link from tabLinks
    Link[] breadCrumbs = LinkUtil. getBreadCrumbs(servletContext,  
                                                  request,
                                                  pageLink
                                                  );
    // Selection is skipped when there is no trail, so no button is marked selected on such pages.
    if(breadCrumbs != null && breadCrumbs.length > 0)
      LinkUtil.selectGlobalTabOrButton(null, 
                                       tabLinks, 
                                       breadCrumbs);
    // tabLinks must not be null; an empty array yields an empty list.
    for(int i = 0; i < tabLinks.length; i++)  // Traverse the global tab links
    {
      btn = tabLinks[i];
                                // Extract help topic from the tab link
      if(btn.getName().equals("help"))
      {
        // The help button points at the page's own help topic, or at the help front page when the
        // request has none.
        String helpID = Help.getHelpTopic(request);
        if(provider != null)
        {
          String destination = null;
          if(helpID != null)  // Help topic is not null
          {
            destination = 
                (String) provider.selectHelpTopicsValue(context, helpID);
          }
          else 
          {
            destination = (String) provider.
                            selectHelpSystemValue(context,"frontPage");
          }
          // The button's configured destination stays unchanged when the provider resolves
          // nothing.
          if(destination != null)
            btn.setDestination(destination);
        }
      }
      else if(btn.getName().equals(prefName))
      {
        // Only the preferences button gets the SELECTED property; other buttons keep whatever
        // selectGlobalTabOrButton set.
        setPreferences(btn, page);
      }
    }
    DictionaryData data = new DictionaryData();
    data.put(GLOBAL_BUTTONS, LinkUtil.toDataObjectList(tabLinks));
    return data;
  }
   
  /**                     
   *  getGlobalTabs - get data for Global console tabs
   */
  public static DataObject getGlobalTabs(RenderingContext context,
                                         String  namespaceURI,
                                         String  name
                                       )
   {
  	// Like getGlobalButtons, but selects among tabs, passing null for the button list.
  	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
  	ServletContext servletContext =
  		(ServletContext) bajaContext.getService(ServletContext.class, null);
  	HttpServletRequest request = bajaContext.getServletRequest();
    
    Page page = BajaRenderingContext.getPage(context);
    Link pageLink = LinkUtil.getLinkForPage(page); // Find out current page

    Link[] globalTabs = LinkUtil.getGlobalTabs(servletContext, request);

    Link[] breadCrumbs = LinkUtil.getBreadCrumbs(servletContext,  
                                                 request,
                                                 pageLink);
    // Select the appropriate links (global tabs) according to bread crumbs, as 
    // navigation takes user to a different page then tab links should change 
    // according to the selected page.
    if(breadCrumbs != null && breadCrumbs.length > 0)
      LinkUtil.selectGlobalTabOrButton(globalTabs, 
                                       null,
                                       breadCrumbs);
    DictionaryData data = new DictionaryData();
    data.put(GLOBAL_TABS,
             LinkUtil.toDataObjectList(globalTabs)
             );
    return data;
   }

  /**                     
   *  getGlobalHeaders - get data for Global console header
   */
  public static DataObject getGlobalHeaders(RenderingContext context,
                                            String namespaceURI,
                                            String name 
                                          )
  {
  	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
  	ServletContext servletContext =
  		(ServletContext) bajaContext.getService(ServletContext.class, null);
  	HttpServletRequest request = bajaContext.getServletRequest();
    
    Page page = BajaRenderingContext.getPage(context);
    Link pageLink = LinkUtil.getLinkForPage(page);

    // Headers are derived from the current page link; no selection step is applied.
    Link[] globalHeaders = LinkUtil.getGlobalHeaders(servletContext, 
                                                     request,
                                                     pageLink);

    DictionaryData data = new DictionaryData();
    data.put(GLOBAL_HEADER,
             LinkUtil.toDataObjectList(globalHeaders)
             );
    return data;
  }

  /**                     
   *  getBreadCrumbs  - get data for bread crumbs
   */
  public static DataObject getBreadCrumbs(RenderingContext context,
                                          String namespaceURI,
                                          String name 
                                          )
  {
  	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
  	ServletContext servletContext =
  		(ServletContext) bajaContext.getService(ServletContext.class, null);
  	HttpServletRequest request = bajaContext.getServletRequest();
    
    Page page = BajaRenderingContext.getPage(context);

    Link pageLink = LinkUtil.getLinkForPage(page);
    // Only the part of the trail after the last SelectionLink goes into the header.
    Link[] breadCrumbs = LinkUtil.getBreadCrumbs(servletContext, 
                                                 request,
                                                 pageLink);
    DictionaryData data = new DictionaryData();
    // Find the position of the latest SelectionLink in the array,
    // as that's the eventual page that we want to display its header.
    int lastSelectionLinkIndex = -1;
    
    // Scans the whole trail so that a later SelectionLink wins over an earlier one.
    for(int i=0; (breadCrumbs != null) && (i < breadCrumbs.length); i++)
      if(breadCrumbs[i] instanceof SelectionLink)
        lastSelectionLinkIndex = i;
    
    // Example: 6 crumbs with the last SelectionLink at index 2 gives 3 crumbs starting at index 3.
    // A SelectionLink in the last place gives an empty list.
    if(lastSelectionLinkIndex >= 0)  // Annotation is found in the array
      data.put(BREAD_CRUMBS,
               LinkUtil.toDataObjectList(breadCrumbs, 
                                         lastSelectionLinkIndex+1,
                                         breadCrumbs.length - lastSelectionLinkIndex - 1
                                         ));
    else if( (breadCrumbs != null) && (breadCrumbs.length > 3))  // No annotation found, so skip the first 3 bread crumbs
                                                                 // and display the rest in the header
      data.put(BREAD_CRUMBS,
               LinkUtil.toDataObjectList(breadCrumbs,
                                         3,
                                         breadCrumbs.length - 3
                                         ));
    
    return data;
  }
  /**                     
   *  getAboutApplication  - get data for the about application link
   */
  public static DataObject getAboutApplication(RenderingContext context,
                                            String  namespaceURI,
                                            String  name
                                           )
  {                
  	BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
  	ServletContext servletContext =
  		(ServletContext) bajaContext.getService(ServletContext.class, null);
  	HttpServletRequest request = bajaContext.getServletRequest();
    
    // Like getProductBranding, but for the about-application link.
    Link aboutApplication = LinkUtil.getAboutApplication(servletContext, request);
    DataObject data = aboutApplication.toDataObject();
    return data;
  }

  /**
   * Marks the link selected on preference pages, i.e. pages whose name contains "pref/". A null
   * page or page name throws.
   */
  public static void setPreferences(Link link, Page page)
  {
    String pageName = page.getName();
    
    // A match at any position counts, not only a prefix.
    int prefIndex = pageName.indexOf("pref/");
    // Preferences API has the page names in the form pref/preferenceName, we just
    // check for the substring pref/ in the page name to figure out, we are in 
    // Preferences tab
    // to find if we are in customDenseUIColumns pref page or some other pref page
    // NB:customDenseUIColumns page is not a preference page, but like a summary page listing 
    // pages in the Preference Table 'All Users' page. Hence not reflecting the 
    // name of the page from here.
    if(prefIndex == -1 || pageName.equals("pref/customDenseUIColumns"))
      link.setProperty(SELECTED, "false");
    else
      link.setProperty(SELECTED, "true");
  }

  /**                     
   *  Puts the copyright message into the returned data
   */
  public static DataObject getCopyrightMessage( RenderingContext context,
                                                String namespaceURI,
                                                String name )
  {      //  s_log is the Category to do logging
       // Local logger shadows the class field and is not used below.
       Category s_log = Category.getInstance(LinkUtil.class);
      
       BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
       ServletContext servletContext =
         (ServletContext) bajaContext.getService(ServletContext.class, null);
       HttpServletRequest request = bajaContext.getServletRequest();
             
       DictionaryData data = new DictionaryData();
       LinkUtil.getCopyrightMessage(request);
       data.put("copyright", request.getAttribute("copyright")); 
       return data;
  } //NavData.getCopyrightMessage         
   
  /**Constructs the link for the License Footer */    
	public static DataObject getLicenseFooter( RenderingContext context,
            String namespaceURI,
            String name )
	{
		//  s_log is the Category to do logging
		Category s_log = Category.getInstance(LinkUtil.class);
      
		// Returns empty data unless enterprise mode is on, so templates must allow a missing
		// "footer" key.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext =
		(ServletContext) bajaContext.getService(ServletContext.class, null);
		DictionaryData data = new DictionaryData();
     
		// Add the license options only if "Enterprise Mode" is enabled.
		if (EMServletUtil.isEnterpriseMode(servletContext))
		{
			HttpServletRequest request = bajaContext.getServletRequest();
	   
		   /*  Get link to the current page as referer  */
		   Page page = BajaRenderingContext.getPage(context);  
		   // URL of the current page, kept as the referer. dest, destination, url and event are
		   // not passed on below.
		   String dest = URLUtil.getUixURL(bajaContext, page);
		   String destination = null;
		   
		   String event = (String) request.getParameter("event");
		   if(event != null)
			   event = URLUtil.encode(event);		     	       
		   
		   String url = dest;
		   
            /*  Get name of the page that is to be loaded */
		   String pageName = LicenseUtil.parsePageNameFromPath(request, null, null);    
		   
		   // Properties parsed from the request path; the "type" entry is exposed as a request
		   // attribute for formShowPackLink.
		   Map paramMap = LicenseUtil.parsePropertiesFromPath(request,
				   										null, 
				   										null);
		   
	//  next, append the link needed to get to the page  
		   HashMap map=new HashMap();
		   // If the path has no type, the attribute is set to null.
		   String targetType = (String)paramMap.get("type");
		   request.setAttribute("type", targetType);
            
		   // The returned map replaces the empty one passed in and is stored as the footer.
		   map = LinkUtil.formShowPackLink(request, map, pageName);
		   
		   data.put("footer", map);
		   
            
		}
     
		return data;

	} //NavData.getLicenseFooter           
}
