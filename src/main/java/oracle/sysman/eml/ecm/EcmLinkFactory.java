/*
 * Builds the breadcrumb trail for the configuration-management pages. getNavigatorPath reads the
 * requested link's name and the request's isCurrent and importedFilename attributes, classifies
 * the snapshot as recorded, manually saved or imported, and gathers Link and SelectionLink entries
 * into a Vector before copying them into an array. The trail is a prefix chosen first (target
 * links, the shared functions path, a setup selection, or nothing) followed by page-specific
 * entries from the private add helpers. Most helpers build a destination through EcmUIUtil or
 * SnapshotUrls, take their text from a resource bundle and append to the shared Vector, so call
 * order is display order; some also read or reset session attributes.
 */
package oracle.sysman.eml.ecm;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkFactory;
import oracle.sysman.emSDK.nav.LinkFactoryManager;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.ecm.patch.PatchWizardObject;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.track.hc.view.HCViewLinkFactory;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.track.view.CompDetailsEventHandler;
import oracle.sysman.eml.ecm.track.view.ComponentEventHandler;
import oracle.sysman.eml.ecm.track.view.OneOffEventHandler;
import oracle.sysman.eml.ecm.track.view.OracleHomeEventHandler;
import oracle.sysman.eml.ecm.track.view.PatchSetEventHandler;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Creates Link objects for each pages in ECM. Also contains utilities that support
 * the use of Link objects.
 */

public class EcmLinkFactory extends BaseLinkFactory
{

	/**
	 * Snapshot source codes produced by getSnapshotSource. isSaved is true for
	 * MANUALLY_SAVED_SOURCE and FILE_IN_REPOSITORY_SOURCE, while isMostRecent is true only for
	 * RECORDED_SOURCE, so every code falls into exactly one of those two groups.
	 */
	public static final int MANUALLY_SAVED_SOURCE = 0;
	public static final int FILE_IN_REPOSITORY_SOURCE = 1;
	public static final int RECORDED_SOURCE = 2;

	/**
	 * Registers this factory under the name ecm through the base class's setName.
	 */
	public EcmLinkFactory()
	{
		super();
		setName("ecm");
	}

	/**
	 * Maps the two request attributes to a source code. Traced: both null gives RECORDED;
	 * isCurrent null with a filename gives FILE_IN_REPOSITORY; "N" without a filename gives
	 * MANUALLY_SAVED; "N" with a filename gives FILE_IN_REPOSITORY; "Y" gives RECORDED whatever
	 * the filename. Any other isCurrent value falls through to the closing default and is also
	 * treated as RECORDED.
	 */
	public static int getSnapshotSource(String isCurrent, String filename) 
	{
		if (isCurrent == null && filename == null)
		{
			return RECORDED_SOURCE;
		} 
		else if (isCurrent == null && filename != null)
		{
			return FILE_IN_REPOSITORY_SOURCE;
		} 
		else if (isCurrent != null) 
		{
			// The comparison is case-sensitive, so "n" or "y" do not match and end up as
			// RECORDED_SOURCE through the default.
			if (isCurrent.equals("N")) 
			{
				if (filename == null) 
				{
					return MANUALLY_SAVED_SOURCE;
				} else 
				{
					return FILE_IN_REPOSITORY_SOURCE;
				}
			} else if (isCurrent.equals("Y")) 
			{
				return RECORDED_SOURCE;
			}
		}
		//default case
		return RECORDED_SOURCE;
	}

	public static boolean isImported(int source) 
	{
		if (source == FILE_IN_REPOSITORY_SOURCE) 
		{
			return true;
		} else 
		{
			return false;
		}
	}

	public static boolean isManuallySaved(int source) 
	{
		if (source == MANUALLY_SAVED_SOURCE) 
		{
			return true;
		} 
		else 
		{
			return false;
		}
	}

	/**
	 * A snapshot counts as saved when it is either imported from a file or manually saved; for
	 * example source 1 or 0 returns true and source 2 returns false.
	 */
	public static boolean isSaved(int source) 
	{
		if (isImported(source) || isManuallySaved(source)) 
		{
			return true;
		} 
		else 
		{
			return false;
		}
	}

	/**
	 * Only the recorded, current snapshot counts as most recent; callers use this to decide
	 * whether live target links belong in the trail.
	 */
	public static boolean isMostRecent(int source) 
	{
		if (source == RECORDED_SOURCE) 
		{
			return true;
		} else 
		{
			return false;
		}
	}

	/**
	 * Reads a request attribute, not a request parameter, so the value must have been set by
	 * earlier server-side code handling the same request; a missing attribute gives null.
	 */
	public static String getFileName(HttpServletRequest request) 
	{
		return (String) request
				.getAttribute("importedFilename");
	}

	/**
	 * Like getFileName, this reads a request attribute; the expected values are "Y", "N" or null,
	 * as interpreted by getSnapshotSource.
	 */
	public static String getIsCurrent(HttpServletRequest request) 
	{
		return (String) request.getAttribute("isCurrent");
	}
	

	/**
	 * @see LinkFactory#getNavigatorPath
	 */
    public Link[] getNavigatorPath (ServletContext context, HttpServletRequest request, Link link) 
	{
		// The Vector collects entries in display order; the method appends a prefix first and then
		// page-specific entries, and converts the Vector to an array only at the end.
		Link [] path = null;
		Vector vect = new Vector();
		String linkName = link.getName();

		String filename = getFileName(request);
		String isCurrent = getIsCurrent(request);
		// The source is computed once from the request and drives both which prefix is used and
		// whether saved-configuration and host inventory links are added below.
		int source = getSnapshotSource(isCurrent, filename);
		// First chain picks the prefix. For a recorded snapshot on these drill-down and history
		// pages, the public addTargetLinks adds the target path plus a host inventory link. On the
		// same pages with a saved snapshot this branch fails and the code falls to
		// addFunctionLinks in the final else, since a saved snapshot has no live target to link
		// to.
		if ( isMostRecent(source) && 
				(linkName.endsWith("ecm/track/view/oracleHome") ||
						linkName.endsWith("ecm/track/view/oneoffDetails") ||
						linkName.endsWith("ecm/track/view/oracleComp") ||
						linkName.endsWith("ecm/track/view/patchsetpatches") ||
						linkName.endsWith("ecm/track/view/oraclecompDetails") ||
						linkName.endsWith("ecm/track/history/historyFileSystems") ||
						linkName.endsWith("ecm/track/history/historyHostConfig") ||
						linkName.endsWith("ecm/track/history/historyOSKernel") ||
						linkName.endsWith("ecm/track/history/historyOSPatches") ||
						linkName.endsWith("ecm/track/history/historyOSComponents") ||
						linkName.endsWith("ecm/track/history/historyOracleSoftware") ||
						linkName.endsWith("ecm/track/history/historyOracleHardware") ||
						linkName.endsWith("ecm/track/history/historyOracleOther")) ) 
		{
			// add target path
			addTargetLinks(context, request, link, vect);

		} 
		/*
		 * The upper-case host config link name is matched whatever the snapshot source
		 */
		else if ((isMostRecent(source) && linkName.endsWith("ecm/track/view/hostConfigSummary"))
					|| linkName.endsWith("ecm/track/view/hostConfigSummary".toUpperCase()))
		{

			// add target path for hostconfigpage
			addTargetLinks(context, request, link, vect, false);
		}
		else if ((linkName.endsWith("ecm/patch/patchConfigParams")))
		{
			/*
			 * Add link for configuration parameters
			 */
			SelectionLink setupLink = new SelectionLink("setup");
			// The patch configuration page gets only a setup selection entry as its prefix, with
			// no function path or target links.
			vect.addElement(setupLink);
		}
		else if ((linkName.endsWith("ecm/patch/patchValidation")))
		{	
			//don't worry about links because it's got breadcrumbs
		}
		else
		{
			// add functions path
			addFunctionLinks(context, request, link, vect);
		}


		// Second chain adds page-specific entries after the prefix. Traced for oracleHome: a
		// recorded snapshot got its host inventory link from addTargetLinks above, so only the
		// home link is added here; a saved snapshot took the functions prefix, so the
		// saved-configuration and host inventory links are added here, keeping exactly one host
		// inventory link either way.
		if (linkName.endsWith("ecm/track/view/oracleHome")) {
			
			// The saved-configuration link must come before the host inventory link so the trail
			// reads from the saved list, to the host, to the home.
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect,
						source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			// add target oraclehome path
			addOracleHomeLink(context, request, link, vect);
			
		} else if ((linkName.endsWith("hostConfigSummary"))
					|| linkName.endsWith("hostConfigSummary".toUpperCase())) 
		{
			
			// Matches both the path-qualified and the upper-case host config names. For a recorded
			// snapshot nothing is added here, because the five-argument addTargetLinks above adds
			// no host inventory link; for a saved snapshot the saved and inventory links are
			// added.
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect,
						source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			
		} 
		else if (linkName.endsWith("ecm/track/view/oracleComp"))
		{
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect,
						source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			//add target oraclehome path			
			addOracleHomeLink(context, request, link, vect);
			// The component entry follows the home entry, so the trail goes host, home, component.
			addOracleComponentLink(context, request, link, vect);
		} 		
		
		// Starts a separate if chain; the names tested here do not end the same way as the three
		// names above, so at most one of the two chains adds page entries.
		if (linkName.endsWith("ecm/track/view/oraclecompDetails")) 
		{
			
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect, source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			// add target oraclehome path
			addOracleHomeLink(context, request, link, vect);
			// The properties page shows the home entry and then a component entry whose header
			// version may come from a patch set, as chosen in addOracleCompPropsLink.
			addOracleCompPropsLink(context, request, link, vect);
		}
		else if (linkName.endsWith("ecm/track/view/patchsetpatches")) 
		{
			
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect, source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			// add target oraclehome path
			addOracleHomeLink(context, request, link, vect);
			// Patch set page: home entry followed by the patch set entry built from the patchName
			// and patchVersion link properties.
			addOraclePatchsetPatchesLink(context, request, link, vect);
		}
		else if (linkName.endsWith("ecm/track/view/oneoffDetails")) 
		{
			
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect,source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			//add target oraclehome path
			addOracleHomeLink(context, request, link, vect);
			addOneOffLink(context, request, link, vect);
		} 
		/******** 
		 * historical / current view navigator links
		 */
		else if (linkName.endsWith("historyHostConfig")) 
		{
			// The host config history page adds only its own history entry and never the
			// saved-configuration or host inventory links, whatever the source.
			addhistoryHostConfigLink(context, request, link, vect);
		}		
		else if (linkName.endsWith("historyOSComponents")) 
		{
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect, source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			// The OS components view link from HCViewLinkFactory is placed before the history
			// entry so the trail passes through the current view first.
			Link lnk = HCViewLinkFactory.getOSComponentsLink(request, link);
			vect.add(lnk);
			addhistoryOSCompLink(context, request, link, vect);
		}
		else if (linkName.endsWith("historyOSKernel")) {

			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect, source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			Link lnk = HCViewLinkFactory.getOSGeneralLink(request, link);
			vect.add(lnk);
			addhistoryOSKernelLink(context, request, link, vect);
		}
		else if (linkName.endsWith("historyOSPatches")) {

			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect, source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			// OS patches history reuses the OS components view link as its parent, then adds the
			// patch history entry.
			Link lnk = HCViewLinkFactory.getOSComponentsLink(request, link);
			vect.add(lnk);
			addhistoryOSPatchLink(context, request, link, vect);
		}
		else if (linkName.endsWith("historyFileSystems")) {

			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect,source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			Link lnk = HCViewLinkFactory.getOSFileSystemsLink(request, link);
			vect.add(lnk);
			addhistoryFileSystemsLink(context, request, link, vect);
		}
		else if (linkName.endsWith("historyOracleHardware")) 
		{
			
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect,source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			// Hardware history uses the hardware view link as its parent; the software and
			// other-software history pages below have no view parent.
			Link lnk = HCViewLinkFactory.getHardwareLink(request, link);
			vect.add(lnk);
			addhistoryOracleHardwareLink(context, request, link, vect);
		} 
		else if (linkName.endsWith("historyOracleSoftware")) 
		{
			
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect,source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			addhistoryOracleSoftwareLink(context, request, link, vect);
		}
		else if (linkName.endsWith("historyOracleOther")) 
		{
			
			if (isSaved(source)) 
			{
				addViewSavedHostConfigLink(context, request, link, vect,source);
				addHostInventoryLink(context, request, link, vect, source);
			}
			addhistoryOtherSoftwareLink(context, request, link, vect);
		}
		/*******
		 * search page links
		 */
		else if (linkName.endsWith("searchinitoraSettings")) 
		{
			// Each search page passes its page name, which addSearchTopicLink prefixes with
			// ecm/search/, and a key looked up in the search resource bundle for the entry's text.
			String dest = "searchinitoraSettings";
			String topic = "TITLE_SEARCHINITORASETTINGS";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchKernelParamChanges")) 
		{
			String dest = "searchKernelParamChanges";
			String topic = "TITLE_SEARCHKERNELPARAMCHANGES";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith( "searchKernelParamSettings")) 
		{
			String dest = "searchKernelParamSettings";
			String topic = "TITLE_SEARCHKERNELPARAMSETTINGS";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchOneOffPatches")) 
		{
			String dest = "searchOneOffPatches";
			String topic = "TITLE_SEARCHONEOFFPATCHES";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchOracleProducts")) 
		{
			String dest = "searchOracleProducts";
			String topic = "TITLE_SEARCHORACLEPRODUCTS";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchOracleComponentHistory")) 
		{
			String dest = "searchOracleComponentHistory";
			String topic = "TITLE_SEARCHORACLECOMPONENTHISTORY";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchOSComponents")) 
		{
			String dest = "searchOSComponents";
			String topic = "TITLE_SEARCHOSCOMPONENTS";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchOSPatches")) 
		{
			String dest = "searchOSPatches";
			String topic = "TITLE_SEARCHOSPATCHES";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchOtherSWOnHosts")) 
		{
			String dest = "searchOtherSWOnHosts";
			String topic = "TITLE_SEARCHOTHERSWONHOSTS";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchPatchsetsInHomes")) 
		{
			String dest = "searchPatchsetsInHomes";
			String topic = "TITLE_SEARCHPATCHSETSINHOMES";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if(linkName.endsWith( "searchIntPatchesInHomes" ) )
		{
			// The key here is TITLE_SEARCHINTPATCHSETSINHOMES while the page name is
			// searchIntPatchesInHomes, so the key is not derived from the page name and must be
			// kept as written.
			String dest = "searchIntPatchesInHomes";
			String topic = "TITLE_SEARCHINTPATCHSETSINHOMES";
			addSearchTopicLink( context, request, link, vect, dest, topic );
		}
		else if (linkName.endsWith("searchOSHWSummaries"))
		{
			String dest = "searchOSHWSummaries";
			String topic = "TITLE_SEARCHOSHWSUMMARIES";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchConfigOnHosts"))
		{
			String dest = "searchConfigOnHosts";
			String topic = "TITLE_SEARCHCONFIGONHOSTS";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if (linkName.endsWith("searchFileSysOnHosts"))
		{
			String dest = "searchFileSysOnHosts";
			String topic = "TITLE_SEARCHFILESYSONHOSTS";
			addSearchTopicLink(context, request, link, vect, dest, topic);
		}
		else if ((linkName.endsWith("sqlQueryResultDestination"))
				|| (linkName.endsWith("sqlQuery"))) 
		{
			link.getProperty("INIT");

			// When the link carries an INIT property the session's SEARCH_SQLCALLER attribute is
			// reset to an empty string before the query link is built.
			if (link.getProperty("INIT") != null) {
				request.getSession().setAttribute(
						"SEARCH_SQLCALLER", "");
			}
			// Both SQL query names skip the functions selection in addFunctionLinks, so after the
			// prefix the trail is search configuration followed by the SQL search header.
			addSqlQueryLink(context, request, link, vect);
		}
		/*******
		 * Import inventory
		 */
		else if (linkName.endsWith("impInventory")) 
		{			
			addImportInventoryLink(context, request, link, vect);
		}
		/*******
		 * Compare Main Page
		 */
		else if (linkName.endsWith("snapshotComparisonSummaryPage") ||
				linkName.endsWith("SNAPSHOTCOMPARISONSUMMARYPAGE")) 
		{	
			// The comparison summary is matched in both mixed and upper case, the same way the
			// host config summary is in the first chain.
			addCompareInventoriesLink(context, request, link, vect);
			
		}
		/*******
		 * Compare Oracle Products Page
		 */
		else if (linkName.endsWith("compareOracleProducts")) 
		{
			
			addCompareInventoriesLink(context, request, link, vect);
			// The compare products entry follows the comparison summary so the trail goes summary,
			// products.
			addCompareOracleProductsLink(context, request, link, vect);
		}
		/*******
		 * Compare Wizard Select First Target
		 */
		else if (linkName.endsWith("compareWiz_SelectFTarget")) 
		{
			
			// The specific wizard pages are tested before the generic compareWiz_ and updateWiz_
			// branch below; moving that branch earlier would give these pages a plain wizard link
			// instead of their headings.
			addCompareSelectFirstTargetLink(context, request, link, vect);
		}
		/*******
		 * Update Wizard Select Targets
		 */
		else if (linkName.endsWith("updateWiz_Targets")) 
		{
			
			addRefreshHostInventoriesLink(context, request, link, vect);
		}
		/*******
		 * Compare Wizard Select 2nd Target
		 */
		else if (linkName.endsWith("compareWiz_SelectSTarget")) 
		{
			addCompareSelectSecondTargetLink(context, request, link, vect);
		}
		else if (linkName.endsWith("inventoryComparisonDetailPage")) 
		{
			addCompareInventoriesLink(context, request, link, vect);
			addCompareOracleProductsLink(context, request, link, vect);
			// The detail page stacks summary, products and detail in that order.
			addOracleInventoryComparisonDetailsLink(context, request, link, vect);
		}else if (linkName.endsWith("updateResults")) 
		{
			
			addUpdateInventoryResultsLink(context, request, link, vect);
		}
		/****************
		 * Compare and update wizard pages
		 */
		else if (linkName.indexOf("compareWiz_") > -1 ||
				linkName.indexOf("updateWiz_") > -1) 
		{
			// Any other wizard page gets a single link whose destination is built from its own
			// link name and which has no text set.
			addCompareWizardLink(context, request, link, vect);			
		} /****** search for missing targets *****/
		else if (linkName.endsWith("missingConfig")) 
		{
			addErrorDetailsLink(context, request, link, vect);
		}
		/****************
		 * inventory page drill down to the installed component
		 */
		else if (linkName.endsWith("InstalledComponent")) 
		{
			addInventoryInstallLink(context, request, link, vect);
		}
		/****************
		 * inventory page drill down to the instances per component
		 */
		else if (linkName.endsWith("InstancesPerComponent")) 
		{
			addInstancesPerComponentLink(context, request, link, vect);
		}
		/****************
		 * Add clone Wizard Link
		 */
		else if(linkName.indexOf( "cloneWiz_") > -1)
		{
			// Clone wizard pages are matched by containment, like the wizard branch above, and get
			// the same kind of name-based link.
			addCloneWizardLink(context, request, link, vect);
		}
		else if (linkName.endsWith("patchCacheAdd")) {
			// The add-to-cache page follows the cache table entry, giving cache table then add.
			addCacheTableLink(context, request, link, vect);
			addCacheAddLink(context, request, link, vect);
		}
		else if (linkName.endsWith("patchViewCriteria")) {
			addViewCriteriaLink(context, request, link, vect);
		}
		else if (linkName.endsWith("patchValidation")) {
			// For patchValidation the first chain added nothing, so the trail built by
			// addValidationBreadCrumbs is the entire path.
			addValidationBreadCrumbs(context, request, link, vect);
		}
		else if (linkName.endsWith("patchReadme")) {
			addPatchReadmeLink(context, request, link, vect);
		}
		else if (linkName.endsWith("patchAdvisoriesCriticalPatch")) {
			addPatchAdvisoriesCriticalPatchLink(context, request, link, vect);
		}
	
		//Calculate the path
		path = new Link[vect.size()];
		// Copies the collected entries into a correctly sized array; an empty Vector gives a
		// zero-length array rather than null.
		vect.copyInto(path);

		return path;
    } 

	/**
	 * Add function links into the vector
	 *
	 * @param  context  ServletContext for this EM
	 * @param  request  EM request object
	 * @param  link     Link object
	 * @param  vect     Vector contains the link objects
	 */
	public static void addFunctionLinks(
			ServletContext	context,
			HttpServletRequest	request,
			Link	link,
			Vector	vect
			)
	{
		// Builds the shared functions prefix by asking the factory that owns the functions link
		// for its own navigator path and copying that path in before this module's entries.
		Link[] parentPath = null;

		String linkName = link.getName();

		// Fetches the LinkFactoryManager registered in the servlet context, which resolves which
		// factory owns a given link name.
		LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(
				context,
				"oracle.sysman.emSDK.nav.LinkFactoryManager");

		Link tmpLink = null;
		ServletUtil.getServletContextPath(request, "functions");
		String prntLinkName = "functions";
		LinkFactory prntFctry = lfm.getLinkFactoryOfLink(prntLinkName);

		if (prntFctry != null) {
			// The incoming link is cloned before being renamed so the caller's link keeps its own
			// name and properties while the parent factory sees the same properties under the name
			// functions.
			Link parentLink = (Link)link.clone();
			parentLink.setName(prntLinkName);
			parentPath = prntFctry.getNavigatorPath(context, request, parentLink);
		}

		// If the parent factory is missing or returns an empty path, a bare Link named / stands in
		// as the root so the trail never starts empty.
		if ((parentPath != null) && (parentPath.length != 0)) {
			for (int i = 0; i < parentPath.length; i++) {
				vect.addElement(parentPath[i]);
			}
		} else {
			tmpLink = new Link();
			tmpLink.setName("/");
			vect.addElement(tmpLink);
		}

		// Add "functions" link if not one of these sql links
		if (!(linkName.endsWith("sqlQueryResultDestination")) &&
				!(linkName.endsWith("sqlQuery")) && 
				!(linkName.endsWith("missingConfig"))){
			// SQL query pages and the missing-configuration page leave out the functions selection
			// and sit directly under the root path.
			vect.addElement(new SelectionLink("functions"));
		}
	}

	/********
	 * Clone Wizard Link
	 */	
    private static void addCloneWizardLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
    {
		// Uses the wizard page's own link name as both the name and the page path, so each clone
		// wizard step links back to itself.
		String linkName = link.getName();
		Link tmpLink = new Link();
		String dest = EcmUIUtil.constructURLWithPageProperties(request, linkName, null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		vect.addElement(tmpLink);
    }
    
	/********
	 * inv pages links
	 */
	
	private static void addInventoryInstallLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();
		// The destination is a fixed page path, while the entry's name is taken from the incoming
		// link.
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/InstalledComponent", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		// Component and version come from request parameters first and fall back to link
		// properties, so a page reached without parameters can still label itself from its link.
		String nameStr  = request.getParameter("component");
		if(nameStr == null)
			nameStr = (String)link.getProperty("component");
		String versionStr  = request.getParameter("version");
		if(versionStr == null)
			versionStr = (String)link.getProperty("version");
			
		// Joined with a single space and passed as the only format argument; component X and
		// version 1.0 give X 1.0 substituted into the INSTALLATION_PAGE_LBL label.
		String nameVersionStr = nameStr  + " " + versionStr;
		String[] args = {nameVersionStr};
		
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("INSTALLATION_PAGE_LBL");
		String headerStr = EcmUtil.formatMessage(msg, args);
		
		tmpLink.setText(headerStr);
		vect.addElement(tmpLink);
	}
	
	/**
	 * Same lookup and label as addInventoryInstallLink; only the destination page differs.
	 */
	private static void addInstancesPerComponentLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/InstancesPerComponent", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		String nameStr = request.getParameter("component");
		if(nameStr == null)
			nameStr = (String)link.getProperty("component");
		String versionStr = request.getParameter("version");
		if(versionStr == null)
			versionStr = (String)link.getProperty("version");
			
		String nameVersionStr = nameStr  + " " + versionStr;
		String[] args = {nameVersionStr};
		
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("INSTALLATION_PAGE_LBL");
		String headerStr = EcmUtil.formatMessage(msg, args);
		
		tmpLink.setText(headerStr);
		vect.addElement(tmpLink);
	}
	

	private static void addPatchAdvisoriesLink(ServletContext context, 
											   HttpServletRequest request, 
											   Link link, 
											   Vector vect)
	{
		String linkName = link.getName();

		Link tmpLink = new Link();
		
		// The default destination is the single-target advisories page; it is replaced below when
		// a group context is present.
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/cpf/patchAdvisories", null, null);
				
		/*
		 * Has this page been launched from the Group Advisories page
		 */
		HttpSession session = request.getSession(false);
		// getSession(false) does not create a session, so with no session the default destination
		// is kept.
		if (session != null) {
			String   groupName = (String) session.getAttribute("composite_target_name");
			String   groupType = (String) session.getAttribute("composite_target_type");
			// Both the group name and the group type must be set in the session for the group
			// advisories page to be used; either one alone is ignored.
			if ((groupName != null) && (groupType != null)) {
				String servletPath = EMServletUtil.getConsoleServletPath(context);
				HashMap params = new HashMap();
				params.put("groupName", groupName);
				params.put("groupType", groupType);
				dest = EcmUIUtil.constructURLWithPageProperties(request,
																servletPath,
																"ecm/patch/cpf/groupAdvisories",
							   									null,
																params);
				// The two attributes are removed after use, so the group destination is used once
				// and the next trail built in the session falls back to the single-target page.
				session.removeAttribute("composite_target_name");
				session.removeAttribute("composite_target_type");
			}
		}

		
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		tmpLink.setText(rb.getString("CRITICAL_PATCHES_HDR"));

		vect.addElement(tmpLink);
	}

	private static void addPatchAdvisoriesCriticalPatchLink(ServletContext context, 
															HttpServletRequest request, 
															Link link, 
															Vector vect)
	{
		link.getName();

		Link tmpLink = new Link();

		// The patch name is read before the advisories entry is added so that entry always comes
		// first and the patch entry, if any, follows it.
		String patch = (String) link.getProperty("patchName");

		addPatchAdvisoriesLink(context, request, link, vect);

		// The patch entry has text only and no destination, marking the current page; with no
		// patchName property the trail ends at the advisories entry.
		if (patch != null) {
			Object[] args = {patch};
			ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
			tmpLink.setText(MessageFormat.format(rb.getString("CRITICAL_PATCH"), args));

			vect.addElement(tmpLink);
		}
	}	
	

	private static void addCacheTableLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();
		// Cache table entry; its text comes from the main ECM bundle, unlike the advisories
		// entries, which use the tracking bundle.
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/patchCacheTable", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
		tmpLink.setText(rb.getString("ECM_PATCHCACHE"));
		vect.addElement(tmpLink);
	}
	
	private static void addCacheAddLink( ServletContext context, HttpServletRequest request,
										 Link link, Vector vect)
	{
		String linkName = link.getName();
		Link tmpLink = new Link();
		String dest = EcmUIUtil.constructURLWithPageProperties(request,"ecm/patch/patchCacheAdd",null,null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
		tmpLink.setText(rb.getString("ECM_PATCHCACHEADD"));
		vect.addElement(tmpLink);
		
	}
	
	private static void addStagePatchLink(ServletContext context,HttpServletRequest request,Link link,Vector vect)
	{
		String linkName = link.getName();
		Link tmpLink = new Link();
		// Builds a suffix for the page path before the URL is made. A searchType of x gives
		// ecm/patch/patchWiz_Patch$searchType=x#RESULTS; without searchType the path is
		// ecm/patch/patchWiz_Patch#RESULTS.
		String searchType = link.getProperty("searchType");
		String append = "";
		
	
		if(searchType != null)
		{
			append = "$searchType=" + searchType + "#RESULTS";
		} 
		else
		{
			append = "#RESULTS";
		}
		
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/patchWiz_Patch" + append, null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
		tmpLink.setText(rb.getString("FUNC_PATCHING_APPLY"));
		vect.addElement(tmpLink);

	}
	
	private static void addViewCriteriaLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		link.getName();
		Link tmpLink = new Link();
		String patch    = (String) link.getProperty("patch");
		// A caller property of any value means the page was opened from the cache table; without
		// it the parent is taken to be the patch wizard step.
		if(link.getProperty("caller") != null)
			addCacheTableLink(context,request,link,vect);
		else //coming from patch wizard
		{
			addStagePatchLink(context,request,link,vect);
		}
		
		// The patch details entry is text only and appears only when the link carries a patch
		// property.
		if (patch != null) 
		{
			Object[] args = {patch};
			ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
			tmpLink.setText(MessageFormat.format(rb.getString("ECM_VIEWPATCHDETAILS"), args));
			vect.addElement(tmpLink);
		}
	}
	
	private static void addValidationBreadCrumbs(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect)
	{
		Link callerLink = new Link();
		String callerName = link.getProperty("caller");
		String linkName = link.getName();
			
		// The trail opens with a selection entry built from an empty name, which stands in for the
		// prefix that getNavigatorPath skips for this page.
		vect.addElement(new SelectionLink(""));
		
		// Only the callers patchConfigParams and remedy give the caller entry a destination and
		// text; with any other or no caller the entry is still appended with neither set.
		if (callerName!=null && !callerName.equals("")) {
			/* 
			 * The previous page comes from the Patch Wizard
			 */
			if(callerName.equals( "patchConfigParams" ))
			{
				String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/patchConfigParams", null, null);
				callerLink.setDestination(dest);
				callerLink.setName(linkName);
				ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
				String text = rb.getString("FUNC_PATCHING_CONFIG");
				callerLink.setText(text);
			}
			else if(callerName.equals( "remedy" ))
			{
				// The remedy caller returns to the advisories page with a refresh event in its
				// path, and its text comes from the patch bundle rather than the main ECM bundle.
				String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/cpf/patchAdvisories?event=refresh", null, null);
				callerLink.setDestination(dest);
				callerLink.setName(linkName);
				ResourceBundle rb = EcmUtil.getPatchResourceBundle(request);
				String text = rb.getString("PATCH_ADVISORIES");
				callerLink.setText(text);
			}
		}
		
		/*
		 * Add the caller link
		 */
		vect.addElement(callerLink);
		
		
		// The closing validation entry has text only, marking the current page.
		Link patchValidationLink = new Link();
		ResourceBundle patchRB = EcmUtil.getPatchResourceBundle(request);
		String text = patchRB.getString("VALIDATION_CHOICE");
		patchValidationLink.setText(text);
		vect.addElement(patchValidationLink);
	}
	
	private static void addPatchReadmeLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect)
	{
		String linkName = link.getName();
		Link tmpLink = new Link();
		String patchName = link.getProperty("patchName");		
		// request.getSession() creates a session if needed; the readme entries are added only when
		// a patch wizard handle is stored in it.
		PatchWizardObject pwo = PatchWizardObject.getHandle(request.getSession());
		
		if( pwo!=null)
		{
			// With a wizard handle the trail is cache table then readme, and the readme URL
			// carries patchName as a parameter so the page can reload the same patch.
			addCacheTableLink(context,request,link,vect);
			HashMap params = new HashMap();
			params.put("patchName", patchName);
			String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/patch/patchReadme", params, null);
			tmpLink.setDestination(dest);
			tmpLink.setName(linkName);
			ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
			tmpLink.setText(rb.getString("ECM_PATCHREADME"));
			vect.addElement(tmpLink);
		}
		
		
	}

	private static void addViewSavedHostConfigLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect, int source) {

		String dest = "";
	
		getFileName(request);
		getIsCurrent(request);
		
		String linkName= link.getName();
		Link tmpLink = new Link();
		String viewSavedConfig = "";
		
		ResourceBundle rb= EcmUtil.getTrkMsgBundle(request);
		
		// Callers add this link only when the source is saved, so the else branch covers the
		// manually saved case. Imported snapshots lead back to the import page; manually saved
		// ones lead to the saved-configuration list.
		if (isImported(source)) 
		{
			viewSavedConfig = rb.getString("IMPORT_SNAPSHOT");
			dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/impInventory", null, null);
		} 
		else 
		{
			//this is the Save Configuration Screen
			viewSavedConfig = rb.getString("SAVED_CONFIGURATION_LINK");
			dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/config/savedConfig", null, null);
		}

		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		tmpLink.setText(viewSavedConfig);
		vect.addElement(tmpLink);
	}
	
	private static void addHostInventoryLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect, int source) {
		String name		= link.getProperty("target");
		String type		= link.getProperty("type");
		
		String filenameStr = "";
		getFileName(request);
		getIsCurrent(request);
		// The target name is the only format argument, used in either message chosen below.
		Object[] args = {name};
		ResourceBundle rb= EcmUtil.getTrkMsgBundle(request);
		String msg = "";
		
		// Saved snapshots are labelled with IMPORTED_FROM, including manually saved ones; recorded
		// snapshots get the HOSTN label.
		if (isSaved(source)) {
			msg = rb.getString("IMPORTED_FROM");
		}
		else {
			msg = rb.getString("HOSTN");
		}
		
		filenameStr = EcmUtil.formatMessage(msg, args);

		String linkName= link.getName();
		Link tmpLink = new Link();
		String dest = "";
		String sguid = null;
		// A snapshot GUID is passed only for saved snapshots; for a recorded snapshot it stays
		// null, so the summary URL is built from target name and type alone.
		if(source != RECORDED_SOURCE){
			sguid = (String) link.getProperty("snapshotguid"); 
		}
		dest = SnapshotUrls.getSummaryPageURL(request, name, type, sguid);
	
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		tmpLink.setText(filenameStr);
		vect.addElement(tmpLink);
	}
	
	//////////// HISTORY LINKS ////////////	
	private static void addhistoryHostConfigLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();

		// Destination and text are fixed; the entry does not depend on the snapshot source or link
		// properties.
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyHostConfig", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
		tmpLink.setText(rb.getString("ECM_HISTORYHOSTCONFIG"));
		vect.addElement(tmpLink);
	}
	
	
	
	private static void addhistoryOSCompLink(ServletContext context,
			HttpServletRequest request, Link link, Vector vect) {
		String linkName= link.getName();
		Link tmpLink = new Link();
		String compType = (String)link.getProperty("searchLbl");

		//get the resource bundle
		ResourceBundle rb;

		// determine the correct link to add
		String br = null;
		rb = EcmUtil.getEcmResourceBundle(request);
		// The searchLbl property selects the label only: exactly Patch gives the OS patches
		// history text, anything else or null gives the OS components text, and the destination is
		// the components history page in both cases.
		if (compType != null && compType.equals("Patch")) {
			br = rb.getString("ECM_HISTORYOSPATCHES");
		} else {
			br = rb.getString("ECM_HISTORYOSCOMP");
		}

		String dest = EcmUIUtil.constructURLWithPageProperties(
				request, "ecm/track/history/historyOSComponents", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		tmpLink.setText(br);
		vect.addElement(tmpLink);
	}

	private static void addhistoryOSKernelLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOSKernel", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
		tmpLink.setText(rb.getString("ECM_HISTORYOSKERNEL"));
		vect.addElement(tmpLink);
	}
	
	private static void addhistoryOSPatchLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();		
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOSPatches", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
		tmpLink.setText(rb.getString("ECM_HISTORYOSPATCHES"));
		vect.addElement(tmpLink);
	}
	
	private static void addhistoryFileSystemsLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyFileSystems", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getEcmResourceBundle(request);
		tmpLink.setText(rb.getString("ECM_HISTORYFILESYSTEMS"));
		vect.addElement(tmpLink);
	}
	
	private static void addhistoryOracleHardwareLink(
			ServletContext context, HttpServletRequest request, Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOracleHardware", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		// The hardware, software and other-software history entries take their text from the
		// history tracking bundle, not the main ECM bundle used by the other history entries.
		ResourceBundle rb = EcmUtil.getHistoryTrackResourceBundle(request);
		tmpLink.setText(rb.getString("LH_ORACLEHARDWAREHIST"));
		vect.addElement(tmpLink);
	}
	
	private static void addhistoryOracleSoftwareLink(ServletContext context, 
			HttpServletRequest request, Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOracleSoftware", null, null);
		//get the resource bundle
		ResourceBundle rb = EcmUtil.getHistoryTrackResourceBundle(request);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		tmpLink.setText(rb.getString("LH_ORACLESOFTWAREHIST"));
		vect.addElement(tmpLink);
	}
	
	private static void addhistoryOtherSoftwareLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();

		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/history/historyOracleOther", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);

		//get the resource bundle
		ResourceBundle rb = EcmUtil.getHistoryTrackResourceBundle(request);
		tmpLink.setText(rb.getString("LH_ORACLEOTHERHIST"));
		vect.addElement(tmpLink);
	}
	
	private static void addSearchConfigurationLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName= link.getName();
		Link tmpLink = new Link();
		// Shared parent entry for all search pages and the SQL query page, placed before the topic
		// or query entry.
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/search/searchConfiguration", null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		
		//get the resource bundle
		ResourceBundle rb = EcmUtil.getSearchResourceBundle(request);
		tmpLink.setText(rb.getString("TITLE_SEARCHCONFIGURATIONS"));
	
		vect.addElement(tmpLink);
	}
	
	/*************
	 * SEARCH PAGE TOPIC LINKS
	 */
	private static void addSearchTopicLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect, String dest, String topic){
		
		link.getName();
		Link tmpLink = new Link();
		String destlink = "ecm/search/" + dest;
		// The caller's INIT value and row number are carried in the session and turned into URL
		// parameters so the search page can be reopened in the same state.
		String init = (String)request.getSession().getAttribute("SEARCH_SQLCALLERINIT");
		String rownum = (String)request.getSession().getAttribute("SEARCH_SQLCALLERROWNUM");
		
		// The search configuration entry is appended first so it precedes the topic entry.
		addSearchConfigurationLink(context, request, link, vect);
		
		HashMap params = new HashMap();
		if(init!=null)
			params.put("INIT", init);
		if(rownum!=null)
			params.put("rowNum", rownum );

		//get the topic name from the resource bundle
		if (topic != null) {
			// An empty parameter map is passed as null, so when neither session value was present
			// the URL is built without page parameters.
			dest = EcmUIUtil.constructURLWithPageProperties(request, destlink, params != null && params.size() > 0 ? params : null, null);
			tmpLink.setDestination(dest);
			ResourceBundle rb = EcmUtil.getSearchResourceBundle(request);
			tmpLink.setText(rb.getString(topic));			
			vect.addElement(tmpLink); 
		}
		// Both session values are overwritten with empty strings after each call, including when
		// topic is null and no topic entry is added.
		request.getSession().setAttribute("SEARCH_SQLCALLERINIT", "");
		request.getSession().setAttribute("SEARCH_SQLCALLERROWNUM", "");
	}
	
	private static void addSqlQueryLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {
		
		link.getName();
		Link tmpLink = new Link();
		
		addSearchConfigurationLink(context, request, link, vect);
		
		//get the resource bundle
		ResourceBundle rb = EcmUtil.getSearchResourceBundle(request);
		// The SQL search entry is text only, with no destination, marking the current page.
		tmpLink.setText(rb.getString("HDR_SQLSEARCH"));
		vect.addElement(tmpLink);
	}
	
	/*******************
	 * DRILLS DOWN TO ORACLE HOMES
	 */
	private static void addOracleHomeLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {
		String linkName = link.getName();
		String name		= link.getProperty("target");
		String type		= link.getProperty("type");
		// The home container name comes from the session and is used only for the header text; the
		// URL is built from the link's target, type, snapshot GUID and location.
		String containerName = (String)request.getSession().getAttribute("home");
		String location = (String)link.getProperty("location");
		
		/*
		 * Set the page properties
		 */
		getFileName(request);
		getIsCurrent(request);
		String sguid= (String) link.getProperty("snapshotguid"); 
		Link tmpLink = new Link();
		// Passing the snapshot GUID keeps the home link pointing at the same snapshot the user is
		// viewing, whether recorded or saved.
		String destination = SnapshotUrls.getOracleHomePageURL(request, name, type, sguid, location);
		
		String hdrTxt = OracleHomeEventHandler.getHomeHeader(request, containerName, location);
		
		tmpLink.setDestination(destination);
		tmpLink.setName(linkName);
		tmpLink.setText(hdrTxt);
		vect.addElement(tmpLink);
	}
	
	/*******************
	 * DRILLS DOWN TO ORACLE Component
	 */
	private static void addOracleComponentLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {

		String linkName = link.getName();
		String name	= link.getProperty("target");
		String type	= link.getProperty("type");
		String location = (String)link.getProperty("location");
		String compName = (String)link.getProperty("compName");
		String compVersion = (String)link.getProperty("compVersion");
		// The component's display name comes from the session, while its internal name and version
		// come from link properties and build the URL.
		String compExtName = (String)request.getSession().getAttribute("compDisplayName");

		/*
		 * Set the page properties
		 */
		getFileName(request);
		getIsCurrent(request);
		String sguid= (String) link.getProperty("snapshotguid"); 
		Link tmpLink = new Link();
		String destination = SnapshotUrls.getOracleCompPageURL(request, name, type, sguid, compName, compVersion, location);

		tmpLink.setDestination(destination);
		tmpLink.setName(linkName);
                
		tmpLink.setText(ComponentEventHandler.getHeader(request, compExtName, compVersion));
		
		vect.addElement(tmpLink);
	}	
	
	private static void addOracleCompPropsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {
		
		String linkName = link.getName();
		String name	= link.getProperty("target");
		String type	= link.getProperty("type");
		String location = (String)link.getProperty("location");		
		String compName = (String)link.getProperty("compName");
		String compVersion = (String)link.getProperty("compVersion");		
		String compExtName = (String)request.getSession().getAttribute("compDisplayName");				
		String patchSetName = (String)link.getProperty("patchName");
		String patchSetVersion = (String)link.getProperty("patchVersion");		
		
		/*
		 * Set the page properties
		 */
		getFileName(request);
		getIsCurrent(request);
		// The header version is the patch set version when a patchName property exists, otherwise
		// the component version. With patchName P, patchVersion 2 and compVersion 1 the header
		// shows version 2.
		String version="";
		if(patchSetName!=null)
		 version	= patchSetVersion;
		else
		  version	= compVersion;
		
		String sguid= (String) link.getProperty("snapshotguid"); 
		Link tmpLink = new Link();
		// The URL always uses the component version, unlike the header above, so it points to the
		// component page even when the header shows the patch set version.
		String destination = SnapshotUrls.getOracleCompPageURL(request, name, type, sguid, compName, compVersion, location);

		
		tmpLink.setDestination(destination);
		tmpLink.setName(linkName);		
		tmpLink.setText(CompDetailsEventHandler.getHeader(request, compExtName, version));				
		vect.addElement(tmpLink);
	}
	
	/*******************
	 * DRILLS DOWN TO ONEOFF DETAILS
	 */
	private static void addOneOffLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {

		String linkName = link.getName();
		String name	= link.getProperty("target");
		String type	= link.getProperty("type");
		String location = (String)link.getProperty("location");		
		String oneOffName = (String)link.getProperty("oneoffpatchName");
		
		/*
		 * Set the page properties
		 */
		getFileName(request);
		getIsCurrent(request);
		String sguid= (String) link.getProperty("snapshotguid"); 
		Link tmpLink = new Link();
		// The interim patch name drives both the URL and the header text.
		String destination = SnapshotUrls.getOracleInterimPatchPageURL(request, name, type, sguid, oneOffName, location);
		
		tmpLink.setDestination(destination);
		tmpLink.setName(linkName);
		tmpLink.setText(OneOffEventHandler.getHeader(request, oneOffName));
		
		vect.addElement(tmpLink);
	}
	
	/********************
	 * DRILLS DOWN TO TARGET INSTANCE FROM HOST LIST PAGE
	 * @param context
	 * @param request
	 * @param link
	 * @param vect
	 * @param showTargetLinks whether target links should be shown
	 */
	private static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect, boolean showTargetLinks)
	{
		Link[] parentPath = null;
		LinkFactoryManager lfm = (LinkFactoryManager) ServiceUtil.getService(
				context,
				"oracle.sysman.emSDK.nav.LinkFactoryManager");

		Link tmpLink = null;
		

		if ((parentPath != null) && (parentPath.length != 0)) {
			for (int i = 0; i < parentPath.length; i++) {
				vect.addElement(parentPath[i]);
			}
		} else 
		{

			// Adds the root, targets and pref selection entries that head every target-based
			// trail.
			vect.addElement(new SelectionLink("/"));
			vect.addElement(new SelectionLink("targets"));
			vect.addElement(new SelectionLink("pref"));
		}
		
		/*
		 *  Target links are not shown when viewing a saved host config
		 */
		String filename = getFileName(request);
		String isCurrent = getIsCurrent(request);
		int source = getSnapshotSource(isCurrent, filename);
		// For a saved snapshot the trail stops after the three selection entries; the live target
		// links from TargetUtil are added only for recorded snapshots.
		if (isSaved(source)) {
			return;
		}
		
		// The boolean is handed on to TargetUtil, which decides how target links are shown; every
		// call in this class passes false.
		TargetUtil.addTargetLinks(context, request, link, vect, showTargetLinks);
	}
	
	public static void addTargetLinks(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
		// The public four-argument form adds the target prefix and then a host inventory link,
		// unlike the five-argument form, which leaves out the inventory link.
		addTargetLinks(context, request, link, vect, false);
		
		/*
		 * The host inventory link is added whatever the snapshot source
		 */
		String filename = getFileName(request);
		String isCurrent = getIsCurrent(request);
		int source = getSnapshotSource(isCurrent, filename);
		
		// The source is recomputed from the request so this form can be called without the
		// caller's source; for a recorded snapshot the inventory link carries no snapshot GUID.
		addHostInventoryLink(context, request, link, vect, source);
		
	}	

	/*
	 * Compare and Update Wizard Links
	 */
	private static void addCompareWizardLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{

		String linkName = link.getName();
		Link tmpLink = new Link();
		// The link's own name is used as the page path, so each compare or update wizard step
		// links to itself.
		String dest = EcmUIUtil.constructURLWithPageProperties(request, linkName, null, null);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		vect.addElement(tmpLink);
	}
	
	private static void addImportInventoryLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) {
		
		String linkName = link.getName();
		Link tmpLink = new Link();
		Hashtable parameterTable = new Hashtable();
		String dest="";
		// The entry has an empty destination and only the IMPORT_SNAPSHOT text.
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("IMPORT_SNAPSHOT");
		
		tmpLink.setText(msg);
		vect.addElement(tmpLink);
	}

	/**
	 * Compare Oracle Products Page,
	 * built from the compare properties of the link.
	 */
	private static void addCompareOracleProductsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect)
	{
		String linkName = link.getName();
		Link tmpLink = new Link();

		// The event parameter map stays empty; only page parameters are passed.
		HashMap eventParams = new HashMap();

		String ftarget = (String) link.getProperty("firstCompareTarget");
		String ftype = (String) link.getProperty("firstCompareType");
		String starget = (String) link.getProperty("secondCompareTarget");
		String stype = (String) link.getProperty("secondCompareType");
		String ffile = (String) link.getProperty("firstCompareFile");
		String sfile = (String) link.getProperty("secondCompareFile");
			
		HashMap params = new HashMap();
	
		// Only compare properties present on the link are copied, so a comparison between two
		// files has no target entries and one between two targets has no file entries.
		if (ftarget != null)
		{
			params.put("firstCompareTarget", ftarget);
		}
		if (ftype != null)
		{
			params.put("firstCompareType", ftype );
		}
		if (starget != null)
		{
			params.put("secondCompareTarget", starget);
		}
		if (stype != null)
		{
			params.put("secondCompareType", stype);
		}
		if (ffile != null)
		{
			params.put("firstCompareFile", ffile);
		}
		if (sfile != null)
		{
			params.put("secondCompareFile", sfile);
		}
		
		// Uses the four-argument URL builder with the collected page parameters, so the products
		// page reopens with the same pair being compared.
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/compareOracleProducts",
				params, eventParams);
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("COMPARE_ORACLE_PRODUCTS_HDR");
		tmpLink.setText(msg);
		vect.addElement(tmpLink);
	}
	
	private static void addCompareInventoriesLink(ServletContext context, HttpServletRequest request, Link link, Vector vect) 
	{				
		Hashtable parameterTable = new Hashtable();
		// The compareSnapshots event is attached so following this link reruns the comparison on
		// the summary page.
		parameterTable.put("event","compareSnapshots");
		

		String msg = EcmUIUtil.getResourceString(request,
				TrackResourceBundle.class.getName(), "COMPARISON_RESULTS_SUMMARY",
				null);
		// Names of the link properties that EcmUIUtil.getLink is given along with the event table;
		// they identify the two compare sides, by target, file or GUID.
		String [] propertyNames =
		{"firstCompareTarget",	"secondCompareTarget",
		 "firstCompareFile",		"secondCompareFile",
		 "fguid", 			"sguid",
		"compGUID"
		};
		
		Link lnk = EcmUIUtil.getLink(request, "ecm/track/compare/snapshotComparisonSummaryPage", msg, link, propertyNames, 
				parameterTable);		
		vect.addElement(lnk);
	
	}
	
	private static void addCompareSelectFirstTargetLink(ServletContext context, 
			HttpServletRequest request, Link link, Vector vect) 
	{
		String linkName = link.getName();
		Link tmpLink = new Link();
		// The first and second target selection entries have an empty destination and carry only a
		// heading from the tracking bundle.
		String dest = "";
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("COW_SELECTFIRSTTARGET_HEADING");
		tmpLink.setText(msg);
		vect.addElement(tmpLink);
	}

	private static void addCompareSelectSecondTargetLink(ServletContext context, 
			HttpServletRequest request, Link link, Vector vect) {
		
		String linkName = link.getName();
		Link tmpLink = new Link();
		String dest = "";
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("COW_SELECTSECONDTARGET_HEADING");
		tmpLink.setText(msg);
		vect.addElement(tmpLink);
	}
	
	/*
	 * update inventories link
	 */
	private static void addRefreshHostInventoriesLink(ServletContext context, 
			HttpServletRequest request, Link link, Vector vect) {
	
		String linkName = link.getName();
		Link tmpLink = new Link();
		// The update wizard's target page likewise has an empty destination and only the
		// UW_SEL_TARGETS_HDR heading.
		String dest = "";
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("UW_SEL_TARGETS_HDR");
		tmpLink.setText(msg);
		vect.addElement(tmpLink);
	}	
	
	/*******************
	 * COMPARE Detail Page
	 */
	private static void addOracleInventoryComparisonDetailsLink(ServletContext context, HttpServletRequest request, Link link, Vector vect){
		
		String linkName = link.getName();
		Link tmpLink = new Link();
		
		// Fixed destination and text; the detail entry does not carry the compare properties,
		// unlike the summary and products entries before it.
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/inventoryComparisonDetailPage", null, null);					
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
	
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("COMPARISON_RESULTS_DETAIL");
		
		tmpLink.setText(msg);
		
		vect.addElement(tmpLink);
	}	
	
	
	/*******************
	 * Update Inventory Results Link
	 */
	private static void addUpdateInventoryResultsLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {
		
		String linkName = link.getName();
		Link tmpLink = new Link();
		
		String dest = EcmUIUtil.constructURLWithPageProperties(request, "ecm/track/update/updateResults", null, null);					
		tmpLink.setDestination(dest);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("REFRESH_RESULTS_HEADER");
		tmpLink.setText(msg);
		vect.addElement(tmpLink);
	}
	
	/*********************************
	 * COLLECTION PAGE LINKS
	 */
	private static void addCollectionStatusLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect){		
		
		// Builds its path with ServletUtil.getServletContextPath rather than the EcmUIUtil
		// page-property builder used elsewhere in this class.
		String nextPage = ServletUtil.getServletContextPath(
				request,
				"ecm/track/missingConfig");
		String linkName = link.getName();
		Link tmpLink = new Link();
		tmpLink.setDestination(nextPage);
		tmpLink.setName(linkName);
		ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
		String msg = rb.getString("COLLECTION_STATUS");
		tmpLink.setText(msg);
		vect.addElement(tmpLink);
	}
	
	private static void addErrorDetailsLink(ServletContext context, HttpServletRequest request, 
			Link link, Vector vect) {

		String nextPage = ServletUtil.getServletContextPath(
				request,
				"ecm/track/missingConfig");
		String linkName = link.getName();
		String rowIndex = (String)link.getProperty("detailRow");
		String isError = (String)link.getProperty("isError");
		Link tmpLink = new Link();
		// Without a detailRow property nothing is added, not even the collection status entry.
		if(rowIndex != null)
		{
		    addCollectionStatusLink(context,request,link,vect);
			// Converting through Integer means a non-numeric detailRow throws
			// NumberFormatException, and a value such as 07 becomes 7. With detailRow 3 and
			// isError true the path ends in
			// missingConfig$detailRow=3$isError=true?event=viewDetail.
			nextPage = nextPage + "$detailRow="+ new Integer(rowIndex).toString() 
				+ "$" + "isError=" + isError + "?event=viewDetail";
			tmpLink.setDestination(nextPage);
			tmpLink.setName(linkName);
			ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
			// The isError property must be present whenever detailRow is; true in any letter case
			// selects the error text, and any other value selects the warning text.
			if(isError.equalsIgnoreCase("true"))
				tmpLink.setText(rb.getString("COLLECTION_STATUS_ERROR_DETAILS"));
			else
				tmpLink.setText(rb.getString("COLLECTION_STATUS_WARNING_DETAILS"));
			vect.addElement(tmpLink);
		}

	}
	
	private static void addOraclePatchsetPatchesLink(ServletContext context, 
		HttpServletRequest request, Link link, Vector vect)
	{
	  String linkName = link.getName();
	  String name = link.getProperty("target");
	  String type = link.getProperty("type");
	  String containerName = (String) request.getSession().getAttribute("home");
	  String location = link.getProperty("location");

	  String pName = link.getProperty("patchName");
	  String pVersion = link.getProperty("patchVersion");
	  String pExtName = (String) request.getSession().getAttribute("compDisplayName");

		/*
		 * Set the page properties
		 */
		getFileName(request);
		getIsCurrent(request);
		String sguid= (String) link.getProperty("snapshotguid"); 
		Link tmpLink = new Link();
		// The URL is built from the patch set's name and version plus the snapshot GUID and
		// location, so the link stays within the snapshot being viewed.
		String destination = SnapshotUrls.getOraclePatchsetPageURL(request, name, type, sguid, pName, pVersion, location);
		// The header uses the patch set's display name from the session together with the
		// patchVersion property.
		String hdrTxt = PatchSetEventHandler.getHeader(request, pExtName, pVersion);

		tmpLink.setDestination(destination);
		tmpLink.setName(linkName);
		tmpLink.setText(hdrTxt);

	  vect.addElement(tmpLink);
	}
}
