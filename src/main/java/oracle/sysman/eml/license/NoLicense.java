/*
 * Builds the data for a page telling the user which management packs lack a license.
 * getNoLicenseData reads the missing pack labels and the pack definitions from the HTTP session
 * and matches them by label. It then puts localized message text, instructions, per-pack
 * descriptions, a page-access flag, related links and a browser title into one DictionaryData.
 * getRelatedLinks supplies the link rows: one link to the license setup page, laid out three to a
 * row. Both session attributes must be set by other code before this runs, or no pack can be
 * matched.
 */
package oracle.sysman.eml.license;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.app.PageAccessCtlEP;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.CommonResourceBundle;

import org.apache.log4j.Category;

public class NoLicense {
	private static final Category m_log = Category.getInstance(NoLicense.class);

	// Prevent instantiation.
	private NoLicense() {
	}

	public static DataObject getNoLicenseData(RenderingContext context,
			String namespaceURI, String name) {

		BajaContext bctx = BajaRenderingContext.getBajaContext(context);
		ServletContext sctx = (ServletContext) bctx.getService(
				ServletContext.class, null);
		HttpServletRequest req = bctx.getServletRequest();
		HttpSession sess = req.getSession();

		DictionaryData dict = new DictionaryData();

		ResourceBundle rb = NLSUtil
				.getBundle(LicenseMsg.class.getName(), req);
		ResourceBundle rb2 = NLSUtil
				.getBundle(SDKUIMsg.class.getName(), req);

		ResourceBundle commonRB = NLSUtil.getBundle(
				CommonResourceBundle.class.getName(), req);

		int i, j;
		// Labels of the missing packs; a null attribute counts as zero missing packs.
		Vector missingPacks = (Vector) sess.getAttribute("urlMissingPacks");

		ArrayList packDescList = new ArrayList();
		HashMap packDescInfo = new HashMap();

		String packStr = "";
		String noLicenseText = "";
		String noLicenseInstr = "";

		int missingPacksCnt = 0;
		if (missingPacks != null) {
			missingPacksCnt = missingPacks.size();
		}

		String packMsg = null;
		// Every known PackObject; if this attribute is absent, the loop below matches nothing.
		ArrayList allPacksList = (ArrayList) req.getSession().getAttribute(
				"packDefinitions");
		PackObject packObject = null;
		// Keyed by pack label, so a label listed twice yields one entry. If two definitions share
		// a label, the later one in allPacksList wins.
		HashMap missingPacksList = new HashMap();

		/**
		 * extract information for each missing pack from the list of all
		 * pack definitions, if that list is available
		 */
		for (i = 0; i < missingPacksCnt; ++i) {
			if (allPacksList != null) {
				for (j = 0; j < allPacksList.size(); j++) {
					packObject = (PackObject) allPacksList.get(j);
					if (packObject.getPackLabel().equals(
							(String) missingPacks.elementAt(i))) {
						missingPacksList.put((String) missingPacks
								.elementAt(i), packObject);
					}
				}
			}
		}
		
			// A HashMap gives no fixed order, so packs may appear in any order in both the message
			// and the description list.
			Collection packsCollection = missingPacksList.values();
			Iterator iter = packsCollection.iterator();
			while (iter.hasNext()) {
				packObject = (PackObject) iter.next();

			    String packDisplayLabel = packObject.getPackDisplayLabel();
				// The first name stands alone, and each later one is prefixed by the localized OR
				// text: A, then A + OR + B.
				if (packMsg == null) {
					packMsg = packDisplayLabel;
				} else {
					packMsg += rb.getString("OR") + packDisplayLabel;
				}

				packDescInfo = new HashMap();
				packDescInfo.put("text", "<span style='font-size:10pt'>"
						+ packObject.getPackDescription() + "</span>");
				packDescInfo.put("pack", packDisplayLabel);
				packDescList.add(packDescInfo);
			}

			// One argument feeds both templates; if no pack matched, packMsg is still null here.
			Object[] msg = { packMsg };
			noLicenseText = MessageFormat.format(rb
					.getString("MISSING_PACKS_TEXT"), msg);
			noLicenseInstr = MessageFormat.format(rb
					.getString("MISSING_PACKS_INSTR"), msg);

			dict.put("missingPacksText", noLicenseText);
			dict.put("missingPacksInstr", noLicenseInstr);
			dict.put("missingPacksDesc", packDescList);

			// The flag and the related link both target admin/rep/licenseSetup, so the flag tells
			// whether the user may open the link's page.
			boolean hasAccess = PageAccessCtlEP
					.hasPageAccess(req, "admin/rep/licenseSetup");
			dict.put("showRelatedLinks", new Boolean(hasAccess));
			dict.put("relatedLinks", getRelatedLinks(req));

			// Formats the title template with the user name and the localized INFORMATION word as
			// its two arguments.
			dict.put("browserTitle", MessageFormat.format(rb2
					.getString("TITLE_WITH_USER"), LoginUtil
					.getUserName(context), commonRB
					.getString("INFORMATION")));
		
		return dict;
	}

	/**
	 * Builds a single link to the license setup page, lets IntegrationManager order the array,
	 * then packs links into rows with keys text0..text2 and destination0..destination2.
	 */
	private static GenDataObjectList getRelatedLinks(HttpServletRequest req) {

		ResourceBundle rb = NLSUtil.getBundle(LicenseMsg.class
				.getName(), req);

		String strName, strDestination, strText;
		HttpSession session = req.getSession(true);
		GenDataObjectList linksList;

		int size = 1;

		// size sets both the array length and the layout loop bound, so adding a link means
		// raising it.
		Link[] relatedLinks = new Link[size];

		int i, j;

		relatedLinks[0] = new Link();
		strName = rb
				.getString("MGMT_PACK_ACCESS");
		relatedLinks[0].setName(strName);
		strText = strName;
		relatedLinks[0].setText(strText);
		HashMap hashMapProperties = new HashMap();
		String strUrlPlantId = "admin/rep/licenseSetup";
		// Builds the URL for the setup page with no extra parameters.
		strDestination = URLUtil.getURL(strUrlPlantId,
				hashMapProperties, null, false);
		relatedLinks[0].setDestination(strDestination);

		ServletContext svltCtx = session.getServletContext();

		// Gives the links to IntegrationManager for ordering before the loop lays them out.
		IntegrationManager.sortRelatedLinks(svltCtx, req,
				relatedLinks);

		linksList = new GenDataObjectList(false);
		Link link;
		DictionaryData oneRow = null;

		// links are laid out three to a row
		for (i = 0; i < size; i++) {
			link = relatedLinks[i];
			// j is the column: for example, link i = 4 goes to the second row, column 1, under
			// keys text1 and destination1.
			j = i % 3;
			if (j == 0) {
				oneRow = new DictionaryData();
			}

			oneRow.put("text" + j, link.getText());

			String destination;
			destination = link.getDestination();
			// A null destination leaves the destination key out for that column.
			if (destination != null) {
				oneRow.put("destination" + j, destination);
			}

			// The row is added to the list when it is started; columns 1 and 2 are put into that
			// same DictionaryData afterwards.
			if (j == 0) {
				linksList.addItem(oneRow);
			}
		}

		return linksList;
	}

}
