/*
 * Serves the page reached when drilling into one target's inventory. It reads target and type from
 * the request, builds the inventory table through EcmInvBean, and exposes the table together with
 * a related-search link as request attributes for the JSP. prepareData first calls
 * getRelatedLinkDest, which stores the link destination and text in instance fields; prepareData
 * then copies those fields into the request, so the two steps must run in that order on the same
 * instance. getPageHeader builds its own bean with five configuration types registered to produce
 * the page title.
 */
package oracle.sysman.eml.ecm.inv;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Controller for drilling from search results into the inventory page
 * of the target given by the "target" and "type" request parameters.
 */
public class EcmDrillController extends PageHandler 
{	
    /**
     * Written by getRelatedLinkDest and read by prepareData; they start empty, but every
     * getRelatedLinkDest call resets them to null first.
     */
    private String 	m_relatedLinkDest = "";
	private String 	m_relatedLinkText = "";
	private Boolean m_renderRelatedLink = Boolean.FALSE;
	
  /**
    * Prepare data for rendering the JSP.
   */
   
  protected PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getProperties();
    
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    
  	    
    // This bean registers only the "default" type, while the bean in getPageHeader registers HW,
    // OS, DB, IAS and OCS.
    EcmInvBean bean = new EcmInvBean();
    
    bean.setTargetName(targetName);
    bean.setTargetType(targetType);
    bean.register("default");
    
    UINode invNode = bean.createInventoryTable(pageInfo);

    // Must run before the setAttribute calls below, because they copy the fields this call fills
    // in.
    getRelatedLinkDest(pageInfo);
    
   	// relatedLinkDest and relatedLinkText reach the request as null when no link was built, for
   	// example when configChoice is absent or showTable is neither hosts nor patches.
   	request.setAttribute("renderRelatedLink", Boolean.TRUE);
    request.setAttribute("relatedLinkDest", m_relatedLinkDest);
    request.setAttribute("relatedLinkText", m_relatedLinkText);
    
    request.setAttribute("EcmInv", invNode);

    //setup help, fails mostly if none defined.
    try
    {
	// A missing help topic is only traced, so the page still renders.
	OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
	Trace.displayException(h);
    }

    // The parent handler produces the forward once all the attributes are in place.
    return super.prepareData(pageInfo);
  }

  
  public String getPageHeader(PageInfo pageInfo)
  {
	String listTitle = "";
	HttpServletRequest request = pageInfo.getServletRequest();
	pageInfo.getProperties();
  	String targetName = request.getParameter("target");
  	String targetType = request.getParameter("type");
  	  	  	
  	// A second bean, independent of the one in prepareData, used only to produce the title.
  	EcmInvBean bean = new EcmInvBean();
  	  	
  	bean.setTargetName(targetName);
  	bean.setTargetType(targetType);
  	// Always register each type if we plan to do the multi-deployment
  	// Drills into the HW tables
  	bean.register("HW");  	
  	// Drills into the OS tables
  	bean.register("OS");
  	// Drills into the DB tables
  	bean.register("DB", true);
  	bean.register("IAS");
  	bean.register("OCS");
  	// The title comes from the bean after all five types are registered; DB is the only type
  	// registered with the extra true argument.
  	listTitle = bean.getPageTitle(pageInfo);
  	
  	return listTitle;
  }
  
  private void getRelatedLinkDest(PageInfo pageInfo)
  {
  	HttpServletRequest request = pageInfo.getServletRequest();
  	// Link destinations are absolute console paths: the console servlet path plus a slash,
  	// followed by ecm/search/searchPage.
  	String consoleServletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/";
  	String configChoice = request.getParameter("configChoice");
  	
  	// Cleared up front, so a configChoice other than HW or OS, or a failed parameter check, leaves
  	// both null.
  	m_relatedLinkDest = null;
  	m_relatedLinkText = null;
  	ResourceBundle searchRB = NLSUtil.getBundle(SearchResourceBundle.class.getName(), request);
  	
  	if ( configChoice != null ) {
	  	/*
	  	  HW Link
	  	*/
	  	
	  	if ( "HW".equals(configChoice) ) {
	  		String systemConfig = request.getParameter("systemConfig");
	  		String machineArchitecture = request.getParameter("machineArchitecture");
	  		// Both HW parameters must be present and non-empty; if either is missing, no link is
	  		// made.
	  		if ( (systemConfig != null) && (!systemConfig.equals(""))
	  			&& (machineArchitecture != null) && (!machineArchitecture.equals("")) )
	  		{
		  		Hashtable eventParams = new Hashtable();
		  		eventParams.put("event", "doSearch");
		  		eventParams.put("SearchType", "HARDWARESUMMARIES");
		  		
				eventParams.put("systemConfig", systemConfig);
				eventParams.put("machineArchitecture", machineArchitecture);
				
				
				// PageUtil.getDestination builds the destination from the search page path and
				// these event parameters: doSearch, the search type and the two hardware filters.
				m_relatedLinkDest = PageUtil.getDestination(consoleServletPath + "ecm/search/searchPage",
																					null,
																					eventParams);
	  			m_relatedLinkText = searchRB.getString("TITLE_SEARCHOSHWSUMMARIES");
	  			m_renderRelatedLink = Boolean.TRUE;
	  			
	  		}	  		
	  	
	  	} else if ( "OS".equals(configChoice) ){
	  		
	    String osName = request.getParameter("os");
	    String osVersion = request.getParameter("osVersion");
	    String patchLevel = request.getParameter("patchLevel");
	    // Missing parts are left out of the string, e.g. os "Linux", version "5", no patch
	    // level gives "Linux 5".
	    String os = ((osName != null ? osName : "") + (osVersion != null ? " " + osVersion : "") + (patchLevel != null ? " " + patchLevel : "")).trim();
	  	String showTable = request.getParameter("showTable");
	  	
	  	// showTable picks the search: hosts gives HARDWARESUMMARIES and patches gives OSPATCHES.
	  	// Any other non-empty value builds nothing. In both searches the combined os string is
	  	// passed as the os filter.
	  	if ( (showTable != null) && (!showTable.equals("")) ) {
		  	Hashtable eventParams = new Hashtable();
		  	eventParams.put("os", os);
		  	eventParams.put("event", "doSearch");
		  		
				if ( showTable.equals("hosts") ) {
			  	eventParams.put("SearchType", "HARDWARESUMMARIES");
					m_relatedLinkDest = PageUtil.getDestination(consoleServletPath + "ecm/search/searchPage",
																		null,
																		eventParams);
					m_relatedLinkText = searchRB.getString("TITLE_SEARCHOSHWSUMMARIES");
			  	m_renderRelatedLink = Boolean.TRUE;
				} else 
				if ( showTable.equals("patches") ) {
			  	eventParams.put("SearchType", "OSPATCHES");
					m_relatedLinkDest = PageUtil.getDestination(consoleServletPath + "ecm/search/searchPage",
																		null,
																		eventParams);
					m_relatedLinkText = searchRB.getString("TITLE_OSPATCHES");
			  	m_renderRelatedLink = Boolean.TRUE;
				}							  	
	    }
	   } // configChoice.equals "OS"
  	} // (configChoice != null)
  }
}
