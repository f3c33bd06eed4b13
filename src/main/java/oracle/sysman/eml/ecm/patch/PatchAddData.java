package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.patch.repaccess.ARUSearchCriteriaSql;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Formatter;
import oracle.sysman.eml.ecm.util.VectorDOL;

/**
* This class has methods which obtain data for the pages in the ecm/patch directory
*/

public class PatchAddData
{

	/**
	 * Populates the patch add page. On the first visit the initial selection
	 * defaults are provided, otherwise the cached selections are loaded.
	 * 
	 * We also load the pre-selection criteria LOVs onto this page as well.
	 * 
	 * @param rc RenderingContext of UI
	 * @return DataObject with all options filled in for drop-down / radio buttons
	 */
	public static DataObject populateAddData (RenderingContext rc,
			  String namespaceURI,
			  String name)
	{
		final String S_PFAMILYLIST 			= "product_familyList";
		final String S_PLATFORMLIST 		= "platformList";
		final String S_LANGUAGELIST 		= "languageList";
		final String S_SEARCHTYPE   		= "searchType";
		final String S_INIT 				= "init";
		
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
		DictionaryData data = new DictionaryData();
		int rowNum = 0;
		Page page = BajaRenderingContext.getPage(rc);
	    Connection conn=EcmSessionUtil.getConnection(rc, bajaContext);
	    HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
	    PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
	    
	    
	    // The bundle is fetched before the try block so the error branches can use it; a failure
	    // here is not caught below.
	    ResourceBundle patch_rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest());		

	    try
	    {

		    if (EcmSessionUtil.isSuperUser(conn, bajaContext))
		    {
				/* Get ProductFamilyList choice */
				VectorDOL pfChoiceDOL = pwo.getProductFamilyAll(conn);
				data.put(S_PFAMILYLIST,pfChoiceDOL);
							
				/* Get Platform choices */
				VectorDOL plChoiceDOL = pwo.getPlatformsAll(conn, false, patch_rb);						
				data.put(S_PLATFORMLIST, plChoiceDOL);
							
				/* Get Languages */
				VectorDOL lChoiceDOL = pwo.getLanguagesAll(conn, false, patch_rb);
				data.put(S_LANGUAGELIST, lChoiceDOL);
			
				/* If this is first visit to Patch Add, populate with default values */
				String init = page.getProperty(S_INIT);
				// The check is case-sensitive: only the exact value "true" counts as a first
				// visit, and a missing property loads the cached selections.
				if((init != null) && init.equals("true"))
				{
					// Starting a new cache on the first visit means later visits load the fresh
					// cache and not selections left from an earlier add.
					PatchCacheCriteriaObject.createNew(httpSess);
					
					/* Default product family */
					String def_pfID = "9480";
					
				   	data.put("familyIdSel", def_pfID);
				   								   
				   	/* Default platform */
				   	String def_pID = "453";
				    data.put("platformIdSel", def_pID);
				    
				    /* Default Language on initial load */
				    String def_lID = "0";
				    data.put("languageIdSel", def_lID);
	
				    /* Created date defaults to the current date */
				    data.put("createdDate", Formatter.getLocaleDate(rc));
						    
				}
				else
				{
					loadSelections(rc, conn, data);
				}
		    }
		    else
		    {
				String hdr = patch_rb.getString("ERRHDR_NOPRIVFOROP");
				String msg = patch_rb.getString("ERRMSG_NOPRIVFOROP");
				// Users without super user rights get only the no-privilege message and none of
				// the selection lists.
				data = EcmSessionUtil.createErrorMessage (hdr, msg, null);
		    }
	    }
	    catch (Throwable t)
	    {
			String hdr = patch_rb.getString("ERRHDR_FAILEDUPLOAD");
			String msg = patch_rb.getString("ERRMSG_FAILEDUPLOAD");
			// The message built here replaces the lists already put into data, so the page only
			// shows the error.
			data = EcmSessionUtil.createErrorMessage (hdr, msg, t);
	    }
		return data;
	}
	
	/**
	 * Helper function to load the patch selections cached in the session
	 * into the page data.
	 * 
	 * @param rc RenderingContext state
	 * @param conn DB connection
	 * @param data DictionaryData property layer to be painted for JSP
	 */
	public static void loadSelections(RenderingContext rc, 
									  Connection conn,
									  DictionaryData data)
	{
		final String S_CREATECOMP = "createComponent";
			
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		PatchCacheCriteriaObject pco = PatchCacheCriteriaObject.getHandle(httpSess);
		CachePatchData aruData = pco.getARUPatchtoCache();
	   
		// With no cached patch, only createdDate and createComponent are set and the selection
		// fields stay empty.
		if(aruData != null)
		{
			/* -1 marks an id that is not set */
			if(aruData.getBugNo() != -1L)
			{
				data.put("patchName", new Long(aruData.getBugNo()).toString());
			}
			data.put("patchType", aruData.getType());
			
			Formatter.getLocaleDate(rc, aruData.getPatchDate());
			data.put("patchDesc", aruData.getAbstract());
		   	 
			/* Default product family */
			String def_pfID = "9480";
		    // A family id of 0 counts as not chosen and falls back to the default family.
		    String pfID = Long.toString(pco.getProductFamilyId());
		    if(pfID == null || "0".equals(pfID))
		    {
		    	pfID = def_pfID;
		    }
		    data.put("familyIdSel", pfID);
			
			
			// A product id of -1 means none is cached, so the name lookup is skipped and
			// productLovName stays unset.
			if(aruData.getProduct() != -1L)
			{
				// Convert prod ID to product name shown in combo box
				data.put("productLovName", 
						 ARUSearchCriteriaSql.getProductName(
								 conn, 	
								 aruData.getProduct()));
			}
	
			data.put("releaseLovName", aruData.getRelease());
		   								   
		   	/* Default platform */
		    String def_pID = "453";
	        // A platform id of 0 counts as not chosen and falls back to the default platform, as
	        // with the family above.
	        String pID = Long.toString(aruData.getPlatform());
		    if(pID == null || "0".equals(pID))
		    {
		    	pID = def_pID;
		    }
		    data.put("platformIdSel", pID);
			
			// The language id gets no default, so a cached 0 is passed on unchanged.
			data.put("languageIdSel", 
					 Long.toString(
							 aruData.getLanguage()));
			data.put("patchComments", aruData.getComments());
		}
		
		// This is set on every load, so a revisit always shows the current date and not a cached
		// one.
		data.put("createdDate", Formatter.getLocaleDate(rc));
			
		/* Check caching for "create component" */
		boolean create_comp = pco.getComponentCreationRequired();
		// This is set even when no patch is cached, so the page always gets a value for this flag.
		data.put(S_CREATECOMP, new Boolean (create_comp));
	}

	/**
	 * Provides the page title based on the name of the current page.
	 * If we are being run from the table page, we output the patch cache
	 * title. If we are running from the add page, we output the add
	 * component title. Otherwise the undefined title is used.
	 * 
	 * @param rc RenderingContext object used
	 * @param namespaceURI namespace of method
	 * @param name name of method
	 * @return DataObject with property=pageTitle and the localized title as value
	 */
	public static DataObject getPageTitle (RenderingContext rc,
										   String namespaceURI,
										   String name)
	{
		DictionaryData data = new DictionaryData();
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
		ResourceBundle rb =
			NLSUtil.getBundle(EcmResourceBundle.class.getName(), 
							  bajaContext.getServletRequest());
		
		Page page = BajaRenderingContext.getPage(rc);
		String pageOn = page.getName();
	    // The fallback title comes from the patch bundle, while the two matched titles come from
	    // the ECM bundle.
	    String pageName = NLSUtil.getBundle(PatchResourceBundle.class.getName(), bajaContext.getServletRequest()).getString("UNDEF");

	    // Page names must match exactly; any other page gets the undefined title.
	    if (pageOn.equals("ecm/patch/patchCacheTable"))
	    {
	    	pageName = rb.getString("ECM_PATCHCACHE");
	    }
	    else if (pageOn.equals("ecm/patch/patchCacheAdd"))
	    {
	    	pageName = rb.getString("ECM_ADDLIBCOMPONENT");
	    }
	    
        data.put("pageTitle", pageName);
		return data;
	}		
}
