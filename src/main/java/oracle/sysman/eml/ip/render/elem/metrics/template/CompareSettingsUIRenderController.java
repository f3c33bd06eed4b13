package oracle.sysman.eml.ip.render.elem.metrics.template;

import java.io.Serializable;
import java.text.CollationKey;
import java.text.Collator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.ip.render.elem.ElemController;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.metrics.template.CompareSettingsUIBean;
import oracle.sysman.eml.metrics.template.TemplateMsg;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * <B> Description</B>: The CompareSettingsUIRenderController controls the rendering of Compare Settings UI for a Monitoring
 *                     Template. It inherits the <i>ElemController</i> class which is part of the PageSegment Element
 *                     framework.
 */
public class CompareSettingsUIRenderController extends ElemController
{
	private static Category s_log = Category.getInstance(CompareSettingsUIRenderController.class); 

	/** Path to the view (JSP Page) for a Compare Settings UI **/
	private static final String PAGE_PATH = "/ip/render/elem/metrics/template/compareUIRender.jsp";
	/**
	 * Separates a target name from its type inside one entry of the destination list.
	 */
	private static String SPECIAL_DELIMITER1 = "~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~";
	/**
	 * Separates entries in the destination list.
	 */
	private static String SPECIAL_DELIMITER2 = "#############################################";

	/*
	  The function gets called from PageSegment.init() for initializing the PageSegmentBean 
	*/
	public Object getPageSegmentBean( PageSegmentContext pageSegmentContext, boolean freshInstance )
	{
		return new CompareSettingsUIBean( pageSegmentContext.getHttpServletRequest() );
	}

	/**
	 *  Builds the PageHeader which can then be used for the Page Drilldown.
	 *
	 * @param pageSegmentContext  Object containing the information/parameters passed to the
	 *                            Render App. Controller.
	 */
  private String getPageHeader( PageSegmentContext pageSegmentContext ) 
  {
    HttpServletRequest	request  = pageSegmentContext.getHttpServletRequest();
    request.getSession().getServletContext();
		ElemRenderContext.getElemRenderContext(pageSegmentContext);
    ResourceBundle    templMsg = NLSUtil.getBundle( TemplateMsg.class.getName(), request );
    String pageHeader = templMsg.getString( "COMPARE_SETTINGS_UI_HEADER" );

    // An existing viewBean in the request is reused so that keys other JSP code put in it are
    // kept.
    HashMap viewBean = ( HashMap ) request.getAttribute( "viewBean" );
    if ( viewBean == null )
    {
      viewBean = new HashMap();
    }
    viewBean.put("pageHeader", pageHeader );
    request.setAttribute( "viewBean", viewBean );
    return pageHeader;
  }


	/**
	 * Handles the intended event.
	 *
	 * @param pageSegmentContext Object containing the information/parameters passed to the
	 *                           Render App. Controller.
	 * @return PageForward       Next page to go to.
	 */
	protected PageForward handleEvent( PageSegmentContext pageSegmentContext ) 
	{
        //pageSegmentContext -- Object containing the information/parameters passed to the
        //                      Render App. Controller.
		//request & context -- Objects corresponding to the request & ServletContext obtained 
		//                     from pageSegmentContext.
		HttpServletRequest	request  = pageSegmentContext.getHttpServletRequest();
        ServletContext      context  = request.getSession().getServletContext();
		ElemRenderContext   renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);

		//pageForward  -- Object containing next page to go to
		PageForward pageForward = null;
		HashMap cacheMap = null;

        String event = request.getParameter("event");
	if ( event == null)
		{ //Case - Initial Page display
		    //Clear the UDMCACHE from the session
		    CacheManager cacheMgr = ( CacheManager ) ServiceUtil.getService( context, CacheManager.class.getName() );
			// Any UDMCACHE object in the session is cleared on first display, so stale data from
			// an earlier comparison is not reused.
			cacheMap = (HashMap)cacheMgr.getCachedObject( request.getSession(), "UDMCACHE" );
		    if(cacheMap != null)
	                 cacheMgr.resetCachedObject( request.getSession(), "UDMCACHE" );

			// Without a render context no new cache is built, and prepareData then reads whatever
			// compare cache this session already holds.
			if (renderCtx != null)
			{
				//If the JSP was called using the hidden fields with action as a parameter.
				//Create the new Object cacheMap which will be used subsequently.
				cacheMap = new HashMap();
				

				//Process the parameters,store it in the cache, and then forward to the Page.
			    HashMap forwardMap = null;
			    forwardMap = setParameters(context, request, renderCtx.getParameters());

			    if ( forwardMap != null )
			    {
				    String templateName = (String)forwardMap.get("templateName");
				    String templateTargetType = (String)forwardMap.get("templateTargetType");
				    HashMap destinationTargetsMap = (HashMap)forwardMap.get("finalDestTargetsMap");
				    String owner = (String)forwardMap.get("templateOwner");
				    String localizedtargettype = (String)forwardMap.get("templateTargetTypeNLS");
				    String applyOption = (String)forwardMap.get("applyOption");

					String selectedTarget = (String)forwardMap.get("selectedTarget");

					String showMetrics = (String)forwardMap.get("showMetrics");
					if(showMetrics == null || "".equals(showMetrics))
					{   
						showMetrics = "metrics";
					}   

					String sourceCtx = (String)forwardMap.get("sourceContext");
					String destCtx = (String)forwardMap.get("destContext");
					// finalDestTargetsMap always comes from setParameters as a non-null map, empty
					// when no target string was given, so size() is safe.
					int numberOfDestinationTargets = destinationTargetsMap.size();

					// With no destination targets nothing is cached and any earlier compare cache
					// is cleared, so prepareData finds no cache for this session.
					if(numberOfDestinationTargets == 0)
					{
						if (getCache(context, request) != null)
							cacheMgr.resetCachedObject( request.getSession(), "metrics/template/compareSettingsUICACHE" );
						return super.handleEvent( pageSegmentContext );
					}
		
					// Column 0 holds the target name and column 1 the template target type; every
					// destination has the type of the template.
					String[][] destinationTargets = new String[numberOfDestinationTargets][2];

					Iterator iterator = destinationTargetsMap.keySet().iterator();
					int index = 0;
					while(iterator.hasNext())
					{
						String key = (String) iterator.next();
						String targetName = (String)destinationTargetsMap.get(key);
						destinationTargets[index][0] = targetName;
						destinationTargets[index][1] = templateTargetType;
						index ++;
					}

				   //Sort the target list by targetName and get the first Target in the list alphabetically.
			   Locale locale = NLSUtil.getClientLocale( request );
			   //use Collator
			   Collator coll = Collator.getInstance( locale );
			   // Each row has length zero; this array is only passed to the sort alongside the
			   // keys, and nothing later reads it.
			   String[][] targetsDropDown = new String[numberOfDestinationTargets][0];
			   CollationKey[] targetsList = new CollationKey[numberOfDestinationTargets];

				for (int i = 0; i <numberOfDestinationTargets; i++)
				{
			           targetsList[i]= coll.getCollationKey(destinationTargets[i][0]);
				}
				// Sorts the collation keys in place by the client locale, so targetsList[0] is the
				// first target alphabetically for that locale, not by raw char order.
				SortVector.quickSortItemsByCollKey( targetsList, targetsDropDown );  
				String pageHeader = getPageHeader(pageSegmentContext);
				//Processed parameters from the hidden fields of caller JSP.
			    cacheMap.put("templateOwner",owner);
			    cacheMap.put("localizedTargetType",localizedtargettype);
				cacheMap.put("numberOfDestinationTargets", Integer.toString(numberOfDestinationTargets));
				cacheMap.put("targetsList",targetsList);

				if( selectedTarget == null)
				{
				// With no selected target the first sorted name is shown. The list cannot be empty
				// here, because a size of zero returned earlier.
				cacheMap.put("targetName",targetsList[0].getSourceString());
				}
				else
				{
				cacheMap.put("targetName",selectedTarget);
				}

				cacheMap.put("showMetrics", showMetrics);
				cacheMap.put("finalDestTargetsMap", destinationTargetsMap);
				cacheMap.put("sourceContext",sourceCtx);
				cacheMap.put("destContext", destCtx);
				cacheMap.put("templateName",templateName);
				cacheMap.put("templateTargetType",templateTargetType);
				cacheMap.put("pageHeader", pageHeader);
				cacheMap.put("applyOption",applyOption);
							
				setCache(context, request, cacheMap);
			   }
			}//End of renderCtx
		}//Initial load



	        else if ("goto".equals(event))
		{
			//CASE - TARGET CHANGE  --  THE USER HAS CHANGED THE TARGET SELECTION ON THE UI PAGE
			String targetName = request.getParameter( "target" );
			// A target change only updates the cached map. If the cache is missing, the new target
			// is dropped and the page renders with defaults.
			cacheMap = getCache(context, request);

			if (cacheMap != null)
			{
				cacheMap.put("targetName",targetName);		
				setCache(context, request, cacheMap);
			}

			    // UDMCACHE is cleared after every target change, so data cached for the previous
			    // target is not shown for the new one.
			    CacheManager cacheMgr = ( CacheManager ) ServiceUtil.getService( context, CacheManager.class.getName() );
				cacheMap = (HashMap)cacheMgr.getCachedObject( request.getSession(), "UDMCACHE" );
			    if(cacheMap != null)
                cacheMgr.resetCachedObject( request.getSession(), "UDMCACHE" ); 

		}//End of goto
		else if ("fromMetricPolicy".equals(event))
		{
			//CASE - USER HAS RETURNED FROM A DRILL DOWN TO METRIC OR POLICY PAGES
			String showMetrics = request.getParameter("showMetrics");
			String targetName = request.getParameter( "targetName");

			cacheMap = getCache(context, request);

			if (cacheMap != null)
			{
				// Both values are copied from the request unchecked, so a missing parameter stores
				// null in the cache.
				cacheMap.put("showMetrics", showMetrics);
				cacheMap.put("targetName", targetName);
				setCache(context, request, cacheMap);
			}
		}

		return ( pageForward == null ? super.handleEvent( pageSegmentContext ) : pageForward );
	}


	/**
	 *  Prepares the data that needs to be rendered.
	 *
	 * @param pageSegmentContext  Object containing the information/parameters passed to the
	 *                            Render App. Controller.
	 * @return PageForward        Next page to go to.
	 */
	protected PageForward prepareData( PageSegmentContext pageSegmentContext )
	{
		//request & context -- Objects corresponding to the request & ServletContext obtained 
		//                     from pageSegmentContext.
	    HttpServletRequest request  = pageSegmentContext.getHttpServletRequest();
        ServletContext     context  = request.getSession().getServletContext();
		ElemRenderContext.getElemRenderContext(pageSegmentContext);

		// A saved copy's comparison, restored from the store (setDataFromStore), is drawn as it was
		// generated.
		CompareSettingsUIBean csb = ( CompareSettingsUIBean )pageSegmentContext.getPageSegmentBean();
		if (csb.getCompareSettingsTable() != null)
		{
			request.setAttribute( "modelBean", csb );
			return super.prepareData( pageSegmentContext );
		}

        String templateName   = "";
        String templateTargetType = "";
		String pageHeader   = "";
		String owner = "";
		String localizedtargettype= "";
		int numberOfDestinationTargets = 0;
		CollationKey[] targetsList = null;
		String targetName = "";
		String showMetrics = "";
		HashMap finalDestTargetsMap = null;
		String returnURL = "";
		int sourceCtx = 0;
		int destCtx = 0;
                String applyOptionStr = "";
		int applyOption  = 1;
		// This map is replaced by getCache straight away; when there is no cache, the empty
		// defaults above are used.
		HashMap cacheMap = new HashMap();
		//Retrieving the parameters from the cache.
		cacheMap = getCache(context, request);

		if (cacheMap != null)
		{
			pageHeader = (String)cacheMap.get("pageHeader");
			owner = (String)cacheMap.get("templateOwner");
			localizedtargettype = (String)cacheMap.get("localizedTargetType");
			String numberOfDestinationTargetsStr = (String) cacheMap.get("numberOfDestinationTargets");
			// The count, source context and destination context were stored as strings; parseInt
			// throws NumberFormatException on null, so the cache must have been filled by the
			// initial display path.
			numberOfDestinationTargets = Integer.parseInt(numberOfDestinationTargetsStr);
			targetsList = (CollationKey[])cacheMap.get("targetsList");
			targetName = (String)cacheMap.get("targetName");
			showMetrics = (String)cacheMap.get("showMetrics");
			finalDestTargetsMap = (HashMap)cacheMap.get("finalDestTargetsMap");
			// Nothing in this class stores returnURL, so this is null unless the map was filled
			// elsewhere.
			returnURL = (String)cacheMap.get("returnURL");
	        String sourceCtxStr = (String)cacheMap.get("sourceContext");
			sourceCtx = Integer.parseInt(sourceCtxStr);
		 	String destCtxStr = (String)cacheMap.get("destContext");
			destCtx = Integer.parseInt(destCtxStr);
			templateName = (String)cacheMap.get("templateName");              
			templateTargetType = (String)cacheMap.get("templateTargetType");
			applyOptionStr = (String)cacheMap.get("applyOption");
				// applyOption is taken from request parameters and may be missing or not numeric;
				// it falls back to 1, the same as the default.
				try
				{
					applyOption = Integer.parseInt(applyOptionStr);
				}
				catch(Exception e)
				{
					applyOption=1;
					}
		}

		PageForward pageForward = null;
		// The bean is rebuilt on every render from the cached values and placed in the request for
		// the JSP.
		CompareSettingsUIBean modelBean=new CompareSettingsUIBean(context, request, templateName, templateTargetType);
		// the segment's bean, whose data a saved copy stores (getDataToStore)
		pageSegmentContext.setPageSegmentBean(modelBean);

		//CompareSettingsUIBean attributes
		modelBean.setTemplateOwner(owner);
		modelBean.setLocalizedTemplateType(localizedtargettype);
		modelBean.setDestinationTargets(targetsList);
		modelBean.setNumDestinationTargets(numberOfDestinationTargets);
		modelBean.setTarget(targetName);
		modelBean.setShowMetrics(showMetrics);
		modelBean.setFinalDestTargetsMap(finalDestTargetsMap);
		modelBean.setReturnURL(returnURL);
		modelBean.setSourceContext(sourceCtx);
		modelBean.setDestContext(destCtx);
		modelBean.setApplyOption(applyOption);
		modelBean.setCurrentViewMode("diffMetrics");
    modelBean.setShowLink( context, request );

		//Build the PageHeader from the localized msg.
    modelBean.setPageHeader( pageHeader );
	    request.setAttribute( "modelBean", modelBean );

    //Build the link for Setup Hierarchy bread crumbs.
    Link[] links = AdminData.getSetupTabs( request );
    request.setAttribute( "setupLinks", links );

    //Retrieve the data from the repository and employ it.
	modelBean.init( context, request, templateName, modelBean.getSourceContext(), targetName, modelBean.getDestContext() );

		return ( pageForward == null ? super.prepareData( pageSegmentContext ) : pageForward );
	}


	/**
	 * Retrieves data from  DataBlock of PageSegmentStore & stores in PageSegmentBean
	 *
	 * @param pageSegmentContext  Object containing the information/parameters passed to the
	 *                            Render App. Controller.
	 * @param dataBlock           Data retrieved from the PageSegmentStore.
	 */
	public void setDataFromStore( PageSegmentContext pageSegmentContext, Object dataBlock )
	{
		//csb is the corresponding PageSegmentBean.
		CompareSettingsUIBean csb       = ( CompareSettingsUIBean )pageSegmentContext.getPageSegmentBean();
		csb.setDataFromStore(dataBlock);
	}

	/**
	 * Return the data to be stored into the PageSegmentStore at Page Drilldown time.
	 * This data gets retrieved in setDataFromStore
	 *
	 * @param pageSegmentContext  Object containing the information/parameters passed to the
	 *                            Render App. Controller.
	 *
	 * @return data to be stored. 
	 */
	public Serializable getDataToStore( PageSegmentContext pageSegmentContext ) 
	{
		//csb is the corresponding PageSegmentBean. Call the CompareSettingsUIBean
		//getDataToStore() function.
		CompareSettingsUIBean csb = ( CompareSettingsUIBean )pageSegmentContext.getPageSegmentBean();
		return csb.getDataToStore();
	}


	
	/**
	 * Does the referencing of URL parameters from the caller of UI page.
	 *
	 * @param request Request object.
	 * @param params  List of params passed to the page.
	 *
	 * @return HashMap which contains all the parameters while calling the page.
	 */
	private HashMap setParameters(ServletContext context, HttpServletRequest request, HashMap params)
        {
				HashMap cacheMap = new HashMap();
                String templateName = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplate");
				String templateOwner = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplateOwner");
				String targetsListStr = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.DestinationTargets");
		        String localizedTargetType = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.LocalizedTargetType");
				String selectedTargetType = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTargetType");
				String applyOption = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedOption");

				CompareSettingsUIBean modelBean = new CompareSettingsUIBean();
		// The raw destination string from the caller is passed through the bean, which produces
		// the delimited list parsed below.
		String finalTargetsList = modelBean.getFinalTargetsList(context, request, selectedTargetType, targetsListStr);
		HashMap finalDestinationTgtsMap = convertTargetsListStrToDestinationList(finalTargetsList);
		cacheMap.put("finalDestTargetsMap",finalDestinationTgtsMap);
		// A new comparison always starts with source context 1 and destination context 0, stored
		// as strings because prepareData parses them.
		cacheMap.put("sourceContext",Integer.toString(1));
		cacheMap.put("destContext",Integer.toString(0));
		cacheMap.put("templateTargetTypeNLS", localizedTargetType);
		cacheMap.put("templateOwner",templateOwner);
		cacheMap.put("showMetrics","metrics");
                cacheMap.put("templateName",templateName);
                cacheMap.put("templateTargetType",selectedTargetType);
		cacheMap.put("applyOption",applyOption);
				return cacheMap;
	   	}


	/**
	 * Build the Destination Target Map from the TargetsList String/
	 *
	 * @param targetsListStr  List of Destination Targets as a String, entries separated by SPECIAL_DELIMITER2,
	 *                        name and type within an entry separated by SPECIAL_DELIMITER1.
	 *
	 * @return HashMap which contains the Destination Targets.
	 */
	private HashMap convertTargetsListStrToDestinationList(String targetsListStr)
	{
		HashMap finalDestinationTgtsMap = new HashMap();
				
		if( targetsListStr == null || "".equals(targetsListStr))
		{
			return finalDestinationTgtsMap;
		}

	   	String targetNameType = "";		
		// Entries are split on SPECIAL_DELIMITER2 compiled as a regex; its characters carry no
		// regex meaning, so it matches literally. Trailing empty entries are dropped by split, but
		// an empty entry in the middle still reaches the name/type split below.
		Pattern p= Pattern.compile(SPECIAL_DELIMITER2);
		String[] result = p.split(targetsListStr);

		int lengthStr = result.length;

		for(int x=0;x<lengthStr; x++)
		{
		    new DictionaryData();
	                targetNameType = result[x];

			//Logging:
			if( s_log.isDebugEnabled() )
			{
			       s_log.debug("CompareSettingsUIRenderBean:convertTargetsListStrToDestinationList targetNameType = " + targetNameType);
			}

			Pattern pattern = Pattern.compile(SPECIAL_DELIMITER1);
			String[] resultTargetNameType = pattern.split(targetNameType);
			String targetName = resultTargetNameType[0];
			// Each entry must hold a name and a type separated by SPECIAL_DELIMITER1; an entry
			// without it makes index 1 throw ArrayIndexOutOfBoundsException. Only the first two
			// pieces are used, so anything after a second delimiter is dropped.
			String targetType = resultTargetNameType[1];

			//Key consists of concatenation of target Name & target type.
			String keyValue = targetName + targetType;
			finalDestinationTgtsMap.put( keyValue , targetName);
		}

		return finalDestinationTgtsMap;
	}



	/**
	 * Return the path to the JSP.
	 */
	public String getPagePath()
	{
		return PAGE_PATH;
	}

	/**
	 * Cache into session i.e. stores in cache maintained at http session level/
	 *
	 * @param cm HashMap which contains all the parameters that were saved in cache for http session.
	 */
        private void setCache(ServletContext context, HttpServletRequest req,  HashMap cm )
        {
           CacheManager cacheMgr = ( CacheManager ) ServiceUtil.getService(context, CacheManager.class.getName() );
           // getCache reads the same name; the two strings must stay equal.
           String cacheName= "metrics/template/compareSettingsUICACHE";
           // Long.MAX_VALUE is passed as the time-to-live, so the entry stays until it is reset or
           // the session ends.
           cacheMgr.setCachedObject(req.getSession(),cacheName, cm, Long.MAX_VALUE);
        }

	/**
	 * Retrieves HashMap of data stored into the cache.
	 *
	 * @return HashMap which contains all the parameters that were saved in cache for http session.
	 */
        private HashMap getCache(ServletContext context, HttpServletRequest req)
        {
           CacheManager cacheMgr = ( CacheManager ) ServiceUtil.getService(context, CacheManager.class.getName() );
           String cacheName= "metrics/template/compareSettingsUICACHE";
           return (HashMap)cacheMgr.getCachedObject(req.getSession(),cacheName);
        }

}//End of class
