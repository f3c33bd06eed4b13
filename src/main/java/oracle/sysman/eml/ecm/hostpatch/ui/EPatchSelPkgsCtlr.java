/*
 * Backs the package-selection step of the emergency patching wizard. On entry, prepareData seeds
 * the selected list from the "selectedPkgs" request parameter the first time, then builds the
 * available list from every host patch repository minus the selected names. It runs in that order
 * because the exclusion needs the selected list. On Next, doNext reads both shuttle sides as
 * semicolon-separated strings, checks the selected side's length and that it isn't empty, and
 * stores both lists in the shared Steps data under AVAIL_PKGS and SEL_PKGS. Later steps read these
 * lists from there.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TreeSet;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.hostpatch.HostPatchManager;
import oracle.sysman.eml.ecm.hostpatch.HostPatchRepos;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

public class EPatchSelPkgsCtlr extends EPatchTrainWizCtlr {
	private static final String INFO_MSG = "infoMsg";
	private static final String AVAIL_PKGS = "availPkgs";
	private static final String SHUTTLE_PKG_SEL = "shuttlePkgSel";
	/**
	 * Resolves to "shuttlePkgSel:leading:items" and "shuttlePkgSel:trailing:items", the request
	 * parameters that carry each shuttle side.
	 */
	private static final String LEADING_SHUTTLE_ITEMS = SHUTTLE_PKG_SEL + ":leading:items";
	private static final String TRAILING_SHUTTLE_ITEMS = SHUTTLE_PKG_SEL + ":trailing:items";


	@Override
	protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException  {
		Steps steps = getSteps(pageInfo);
		// Get packages list
		Map params = pageInfo.getQueryParams();
		String availPkgsStr = (String)params.get(LEADING_SHUTTLE_ITEMS);
		String selPkgsStr = (String)params.get(TRAILING_SHUTTLE_ITEMS);

		/**
		 * Validate and report an error if the list of selected packages is too long.
		 */
		final int MAX_LEN_PKG_LIST = 4000;
		boolean anError = false;
		// The first name adds its own length and each later name adds its length plus 2. With
		// 10-character names the running count goes 10, 22, 34, and so on. The limit is inclusive:
		// a list reaching exactly 4000 fails, and the message names the package where it was
		// reached.
		StringTokenizer sT = new StringTokenizer(selPkgsStr, ";");
		int count = 0;
		while(sT.hasMoreTokens()) {
			String pkgName = sT.nextToken();
			if(count == 0)
				count += pkgName.length();
			else
				count += pkgName.length() + 2; // 2 extra chars per additional package
			if(count >= MAX_LEN_PKG_LIST) {
				anError = true;
				String title = "SELECTED_PACKAGES";
				String error = "PKG_LIST_TOO_LONG";
				Object[] args = { pkgName };
				ResourceBundle hpRb = HostPatchUtil.getResourceBundle(pageInfo);
				String infoMsg = MessageFormat.format(hpRb.getString("DESELECT_PKGS"), args );
				// Set the error message
				setErrorMsg(pageInfo, title, error, INFO_MSG, infoMsg);
				// Stops at the first overflow, so only one error message is added.
				break;
			}
		}

		// Convert the packages list from string to GenDataObjectList
		GenDataObjectList availPkgs = getListFromStr(availPkgsStr);
		GenDataObjectList selPkgs = getListFromStr(selPkgsStr);
		// Save the Lists in the steps
		steps.setData(AVAIL_PKGS, availPkgs);
		steps.setData(SEL_PKGS, selPkgs);

		// An empty or delimiter-only string yields no tokens, so this catches both a missing
		// selection and input like ";;".
		if(selPkgs.getLength() == 0) {
			anError = true;
			String title = "SELECTED_PACKAGES";
			String error = "SEL_PKG_LIST_IS_EMPTY";
			String infoMsg = "ATLEAST_ONE_PKG_SHOULD_BE_SELECTED";
			// Set the error message
			setErrorMsg(pageInfo, title, error, INFO_MSG, infoMsg);
		}

		PageForward pageForward = null;
		// On any error the method returns null and the base class never advances the wizard.
		if(!anError)
			pageForward = super.doNext(pageInfo);
		return pageForward;

	}

	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
	{

		Steps steps = getSteps(pageInfo);
		Map props = pageInfo.getQueryParams();
		GenDataObjectList selPkgs = new GenDataObjectList(false,10);
		selPkgs.clear();
		// Once the selected packages are set, take them from the step data.
		selPkgs = (GenDataObjectList)steps.getData(SEL_PKGS);
		if(selPkgs == null) {
			String alreadySelPkgs = (String)props.get("selectedPkgs");
			if(alreadySelPkgs != null && !alreadySelPkgs.equals("")) {
				// Populate selectedList
				selPkgs = getListFromStr(alreadySelPkgs);
			}
			steps.setData(SEL_PKGS, selPkgs);
		}

		GenDataObjectList availPkgs = (GenDataObjectList) steps.getData(AVAIL_PKGS);
		// The available list is built only once and then reused from the step data until the
		// wizard is reset.
		if(availPkgs == null) {
			availPkgs = getAvailPkgs(pageInfo, selPkgs);
			steps.setData(AVAIL_PKGS, availPkgs);
		}
		return super.prepareData(pageInfo);
	}

	/**
	 * Collects package names from every repository into a TreeSet, which drops duplicates and
	 * sorts them. It then keeps only the names that are not already selected. If no repositories
	 * are returned, it sets a page error and returns an empty list. On a SQLException it shows the
	 * trace and returns whatever it has gathered. The connection is closed in the finally block
	 * either way.
	 */
	private GenDataObjectList getAvailPkgs(PageInfo pageInfo, GenDataObjectList selPkgs) {
		GenDataObjectList availPkgsList = new GenDataObjectList(false,10);
		Connection conn = HostPatchUtil.getConnection(pageInfo);
		HostPatchManager hpm = HostPatchManager.getInstance();
		try {
			HostPatchRepos[] hpRepos = hpm.getHostPatchRepos(conn);
			if(hpRepos != null) {
				TreeSet pkgSet = new TreeSet();
				for (int i=0; i < hpRepos.length; i++) {
					oracle.sysman.eml.ecm.hostpatch.Package[] pkgs = hpRepos[i].getPackages(conn);
					for (int j=0; j < pkgs.length; j++) {
						String pkgName = pkgs[j].getName();
						pkgSet.add(pkgName);
					}
				}
				Iterator itr = pkgSet.iterator();
				while(itr.hasNext()) {
					String pkgName = (String)itr.next();
					boolean present = false;
					// Skip pkgs alredy selected
					DictionaryData aDict = new DictionaryData();
					if(selPkgs != null) {
						int selSize = selPkgs.getMax();
						// Compares each repository name against every selected entry, so the cost
						// grows with the product of both list sizes.
						for(int j=0; j<selSize; j++) {
							DictionaryData node = (DictionaryData)selPkgs.getItem(j);
							String selPkgName = (String)node.selectValue(null,PKG_NAME);
							if(selPkgName.equals(pkgName)) {
								present = true;
								break;
							}
						}
					}
					if(present == false) {
						aDict.put(PKG_NAME, pkgName);
						availPkgsList.addItem(aDict);
					}
				}
			} else {
				String title = "AVAILABLE_PACKAGES";
				String error = "NO_PKG_REPOSITORIES_DEFINED";
				// Set error message
				setErrorMsg(pageInfo, title, error);
			}
		} catch(SQLException se) {
			showMessageWithDetails(pageInfo, "error", se.toString(), HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
			HostPatchUtil.logError("EPatchSelPkgsCtlr.getAvailPkgs: ",se);
		} finally {
			try {
				conn.close();
			} catch(SQLException se) {
				HostPatchUtil.logError("EPatchSelPkgsCtlr.getAvailPkgs: closing conn", se);
			}
		}

		return availPkgsList;
	}

	/**
	 * StringTokenizer skips empty tokens, so "a;;b" yields two entries. Each entry is a
	 * DictionaryData holding the name under PKG_NAME, the same shape getAvailPkgs produces.
	 */
	private GenDataObjectList getListFromStr(String aStr) {
		GenDataObjectList aList = new GenDataObjectList(false, 10);
		// Convert the packages list from string to GenDataList
		StringTokenizer aST = new StringTokenizer(aStr, ";");
		while(aST.hasMoreTokens()){
			String pkgName = aST.nextToken();
			DictionaryData aDict = new DictionaryData();
			aDict.put(PKG_NAME, pkgName);
			aList.addItem(aDict);
		}
		return aList;
	}
}
