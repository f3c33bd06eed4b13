/*
 * Lists ten host-related inventory searches and, for the one search type key given at
 * construction, supplies the URL that starts that search and its localized pull-down label. getURL
 * maps the key to an integration page type, asks the IntegrationManager for that page's URL
 * generator, and adds a doSearch event plus an optional group filter taken from the request's
 * target parameter. getPullDownLabel maps the same keys to resource keys in the search bundle.
 * Both methods compare with m_searchType.equals, so the type passed in must be non-null.
 */
package oracle.sysman.eml.ecm.search;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

import org.apache.log4j.Category;

public class HostRelatedSearches implements AvailableSearchesInterface
{
    /**
     * These constants are the accepted search type keys; an unrecognized key gives an empty page
     * type and an empty label.
     */
    private static String ORACLE_PRODUCTS = "ORACLE_PRODUCTS";
    private static String OSREGSW = "OSREGSW";
    private static String PATCHSETS_INSTALLED = "PATCHSETS_INSTALLED";
    private static String OSCOMPONENTS = "OSCOMPONENTS";
    private static String OSPATCHES = "OSPATCHES";
    private static String OSPROPERTYSETTINGS = "OSPROPERTYSETTINGS";
    private static String OSPROPERTYCHANGES = "OSPROPERTYCHANGES";
    private static String HARDWARESUMMARIES = "HARDWARESUMMARIES";
    private static String NICCONFIGS = "NICCONFIGS";
    private static String FSYSTEMS = "FSYSTEMS";

	final private static Category s_log = Category
	.getInstance(HostRelatedSearches.class.getName());
	
	HttpServletRequest m_request;
	ServletContext     m_servletContext;
	String m_searchType;

	public HostRelatedSearches(HttpServletRequest request,ServletContext servletContext,String searchType)
	{
		m_request=request;
		m_servletContext=servletContext;
		m_searchType = searchType;
	}
    public String getURL ( )
    {
    	// The page type matches the key except for OSREGSW, which becomes "OSREG", and NICCONFIGS,
    	// which becomes "NICCONFIGSE".
    	String pageType = "";
    	HashMap props = new HashMap();
		// INIT=true is passed to the generator as the properties map for the URL.
		props.put("INIT", "true");    		
    	    	
    	if(m_searchType.equals(ORACLE_PRODUCTS))
    		pageType = "ORACLE_PRODUCTS";
    	else if(m_searchType.equals(OSREGSW))
    		pageType = "OSREG";
    	else if(m_searchType.equals(PATCHSETS_INSTALLED))
    		pageType = "PATCHSETS_INSTALLED";
    	else if(m_searchType.equals(OSCOMPONENTS))
    		pageType = "OSCOMPONENTS";
    	else if(m_searchType.equals(OSPATCHES))
    		pageType = "OSPATCHES";
    	else if(m_searchType.equals(OSPROPERTYSETTINGS))
    		pageType = "OSPROPERTYSETTINGS";
    	else if(m_searchType.equals(OSPROPERTYCHANGES))
    		pageType = "OSPROPERTYCHANGES";
    	else if(m_searchType.equals(HARDWARESUMMARIES))
    		pageType = "HARDWARESUMMARIES";
    	else if(m_searchType.equals(NICCONFIGS))
    		pageType = "NICCONFIGSE";
    	else if(m_searchType.equals(FSYSTEMS))
    		pageType ="FSYSTEMS";
    	
    	// The URL stays empty when no generator is registered for the page type, which includes
    	// the empty type of an unrecognized key.
    	String url = "";
	    IntegrationManager im = IntegrationManager.getInstance(m_servletContext);
	    URLGenerator ug = im.getPageURLGenerator(pageType);
			
	    if(ug != null)
        {	
			// Parameters are cleared first, so the URL carries only the ones added below.
			ug.clearRequestParams();
			
			// A target request parameter becomes a group membership filter with the OPT_CONTAINS
			// operator. For example, target=web01 adds groupMembershipText=web01.
			if (m_request.getParameter("target") != null)
			{
				ug.addRequestParam("groupMembershipText", m_request.getParameter("target") );
				ug.addRequestParam("groupMembershipQuery", "OPT_CONTAINS");			
			}
			
			// The doSearch event is always added, so the linked page opens with the search already
			// run.
			ug.addRequestParam("event", "doSearch");
	    	url = ug.getURL(m_servletContext, m_request, props);			        	
        }
    	return url;
    }
	public String getPullDownLabel()	{
	
		// Each branch looks up a title key in the search bundle for the current request; an
		// unmatched key leaves the label empty.
		String pullDownLabel = "";
		
		if(m_searchType.equals(ORACLE_PRODUCTS))
			pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_ORACLEPRODUCTS", null);
    	else if(m_searchType.equals(OSREGSW))
    		pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_OTHERSWONHOSTS", null);
    	else if(m_searchType.equals(PATCHSETS_INSTALLED))
    		pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_PATCHSETSINHOMES", null);
    	else if(m_searchType.equals(OSCOMPONENTS))
    		pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_OSCOMPONENTS", null);   
    	else if(m_searchType.equals(OSPATCHES))
    		pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_OSPATCHES", null);           
    	else if(m_searchType.equals(OSPROPERTYSETTINGS))
    		pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_KERNELPARAMSETTINGS", null); 
    	else if(m_searchType.equals(OSPROPERTYCHANGES))
    		pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_KERNELPARAMCHANGES", null);  
    	else if(m_searchType.equals(HARDWARESUMMARIES))
    		pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_OSHWSUMMARIES", null);
    	else if(m_searchType.equals(NICCONFIGS))
    		pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_CONFIGONHOSTS", null);
    	else if(m_searchType.equals(FSYSTEMS))
    		pullDownLabel = EcmUIUtil.getResourceString(m_request,SearchResourceBundle.class.getName(), "TITLE_FILESYSONHOSTS", null);
		
		return pullDownLabel;
	}

}
