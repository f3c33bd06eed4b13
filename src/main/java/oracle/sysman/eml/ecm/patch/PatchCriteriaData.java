/*
 * Builds the key/value data that the patch criteria view page renders. setData copies the fields
 * of one ARUPatchData into a DictionaryData, skipping fields that are absent, and turns product,
 * platform and language ids into names through the database connection. populatePatchData picks
 * the patch to show from the page's entryId, patch and platform properties. It searches the
 * wizard's lookup list, or fetches from PatchCache or an ARU connection, then marks the result
 * "success" or replaces it with a localized error. getPageTitle builds the title from a localized
 * prefix and the page's patch property.
 */
package oracle.sysman.eml.ecm.patch;

import java.sql.Connection;
import java.util.ArrayList;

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
import oracle.sysman.eml.ecm.util.EcmSessionUtil;

public class PatchCriteriaData
{
	/**
	 * method to set the page data from a given ARUPatchData object
	 * 
	 * @param item
	 * 
	 * @return the page data
	 */
	public static DictionaryData setData(BajaContext context, Connection conn, ARUPatchData item)
	{
		final String S_PATCH = "patch";
		final String S_DT = "dt";
		final String S_ABS = "abs";
		final String S_TYPE = "type";
		final String S_PROD = "prod";
		final String S_PLAT = "plat";
		final String S_LANG = "lang";
		final String S_REL = "rel";
		final String S_ENTRYID = "entryId";
		final String S_PSTAT = "pstat";
		final String S_COMMENTS = "comments";
		final String S_FILEDOWNLOADED = "fileDownloaded";
		final String S_LASTREFERENCED = "lastReferenced";
		final String S_MANUALLYPOSTED = "manuallyPosted";
		DictionaryData data = new DictionaryData();

		// Each numeric field is written only when it is zero or more, so a negative bug number,
		// product, platform, language or ARU id leaves its key out of the map.
		if (item.getBugNo() >= 0)
		{
			data.put(S_PATCH, Long.toString(item.getBugNo()));
		}
		if (item.getPatchDate() != null)
		{
			data.put(S_DT, item.getPatchDisplayDate(context));
		}
		if (item.getAbstract() != null)
		{
			data.put(S_ABS, item.getAbstract());
		}
		if (item.getType() != null)
		{
			data.put(S_TYPE, item.getType());
		}
		if (item.getProduct() >= 0)
		{
			// Product, platform and language are held as ids, and each one present costs a name
			// lookup through conn.
			data.put(S_PROD, ARUSearchCriteriaSql.getProductName(conn, item.getProduct()));
		}
		if (item.getPlatform() >= 0)
		{
			data.put(S_PLAT, ARUSearchCriteriaSql.getPlatformName( conn, item.getPlatform()));
		}
		if (item.getLanguage() >= 0)
		{
			data.put(S_LANG, ARUSearchCriteriaSql.getLanguageName(conn, item.getLanguage()));
		}
		if (item.getRelease() != null)
		{
			data.put(S_REL, item.getRelease());
		}
		if (item.getAruId() >= 0)
		{
			data.put(S_ENTRYID, Long.toString(item.getAruId()));
		}
		if (item.getStatus() != null)
		{
			data.put(S_PSTAT, item.getStatus());
		}
		if (item.getComments() != null)
		{
			data.put(S_COMMENTS, item.getComments());
		}
		boolean isDownloaded = item.getFileDownloaded();
		String val;
		if (isDownloaded)
		 val = "Yes";
		else
		 val = "No";
		// fileDownloaded is always present, as "Yes" or "No", unlike the optional keys above.
		data.put(S_FILEDOWNLOADED, val);
		// This compares values, so a last-referenced date equal in value to the patch date is not
		// shown.
		if (item.getLastReferenced() != null && item.getPatchDate() != null && !item.getLastReferenced().equals(item.getPatchDate()))
		{
			data.put(S_LASTREFERENCED, item.getLastReferencedDisplayDate(context));
		}
		// val is reused here: "Y" in any case gives "Yes", and any other non-null value, such as
		// "n" or "X", gives "No".
		String posted = item.getManuallyPosted();
		if (posted != null && posted.equalsIgnoreCase("Y"))
			val = "Yes";
		else 
			val = "No";
		// A null flag leaves manuallyPosted out of the map rather than showing "No".
		if(item.getManuallyPosted() != null){
			data.put(S_MANUALLYPOSTED, val);
		}
		return data;
	}

	public static DataObject populatePatchData(RenderingContext rc, String namespaceURI, String name) throws Exception
	{
		DictionaryData data = new DictionaryData();
		// The wizard object on the session holds the patches from the earlier ARU lookup, which
		// the loop below searches.
		HttpSession httpSess = EcmSessionUtil.getHttpSession(rc);
		Page page = BajaRenderingContext.getPage(rc);
		PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		Connection conn = EcmSessionUtil.getConnection(rc, context);

		try
		{
			String pARUId = page.getProperty("entryId");
			String pName = page.getProperty("patch");
			String platform = page.getProperty("platform");
			ArrayList patchData = pwo.getARULookupPatches();
			String getARUId;
			ARUPatchData item = null;

			// Each entry's ARU id is compared in string form with entryId, and the first match
			// wins; with no match, data stays empty.
			for (int i = 0; i < patchData.size(); i++)
			{
				item = (ARUPatchData)patchData.get(i);
				getARUId = Long.toString(item.getAruId());
				if (getARUId.equals(pARUId))
				{
					data = PatchCriteriaData.setData(context, conn, item);
					break;
				}
			}

			// The cache path runs only when the lookup list is empty and no platform is given. A
			// missing or non-numeric entryId makes parseLong throw, and the catch below turns that
			// into the error message.
			if (patchData.size() == 0 &&platform == null)
			{
				item = PatchCache.getCachePatchData(conn, Long.parseLong(pARUId));
				data = PatchCriteriaData.setData(context, conn, item);
			}
	// if a platform is given, get the data for this patch on that platform
			else if (platform != null)
			{
				// When a platform is given, this branch runs even if the loop found a match, and
				// it overwrites data if the ARU connection returns a patch.
				ARUConnection aruConn = EcmSessionUtil.getARUConnection(context, conn, page);
				if (aruConn != null)
				{
					// A platform string that does not parse is treated as 0, and 0 skips the
					// lookup, so data keeps what the loop set.
					int plat = 0;
					try
					{
						plat = Integer.parseInt(platform);
					}
					catch (Exception e)
					{
						plat = 0;
					}
					if (plat != 0)
					{
						// Only the first patch returned for this bug number and platform is shown.
						ArrayList patches = aruConn.getPatchData(Integer.parseInt(pName), plat, -1, -1);
						if (patches != null && patches.size() > 0)
						{
							item = (ARUPatchData)patches.get(0);
						 data = PatchCriteriaData.setData(context, conn, item);
						}
					}
				}
			}
			// "success" is added to whatever data holds, including an empty map when nothing
			// matched.
			data.put("status", "success");
			return data;

		}
		catch (Throwable t)
		{
			// Any failure in the steps above replaces data with the localized error header and
			// message and the throwable.
			data = EcmSessionUtil.createErrorMessage(
								NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest()).getString("ERRHDR_GETCRITERIA"), 
														NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest()).getString("ERRMSG_GETCRITERIA"), 
														t );

		}
		return data;
	}
	/**
	 * method to get the page title displayed in the page.
	 * 
	 * @param rc
	 *            The RenderingContext.
	 * @param namespaceURI
	 *            The lookup namespace.
	 * @param name
	 *            The lookup name.
	 * 
	 * @return the page title
	 */
	public static DataObject getPageTitle(RenderingContext rc, String namespaceURI, String name)
	{

		final String S_PAGETITLE = "pageTitle";
		final String S_EVENT = "event";
		final String S_PATCH = "patch";

		DictionaryData data = new DictionaryData();
		EcmSessionUtil.getHttpSession(rc);
		Page page = BajaRenderingContext.getPage(rc);
		page.getProperty(S_EVENT);
		String setTitle = "";
		String patchName = page.getProperty(S_PATCH);
		BajaContext context = BajaRenderingContext.getBajaContext(rc);
		// The title is the localized prefix, then ": ", then the patch property. For example,
		// patch "12345" gives "<prefix>: 12345", and a missing property puts "null" in the title.
		setTitle = NLSUtil.getBundle(PatchResourceBundle.class.getName(), context.getServletRequest()).getString("PDR_VIEWPATCH") + ": " + patchName;

		data.put(S_PAGETITLE, setTitle);
		return data;

	}

}
