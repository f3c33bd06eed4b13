/*
 * Runs the package selection step of the configuration-files wizard, where a shuttle moves package
 * names between an available list and a selected list. prepareData fills both lists on first
 * display. The available list is every package name found in the host-patch repositories, sorted
 * and deduplicated, minus any that are already selected. doNext reads both shuttle sides from
 * semicolon-separated request parameters and stores them in Steps. It moves on only if the
 * selection is not empty and its total length stays under the limit.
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

public class ULNCfgFilesWizSelCfgFilesCtlr extends ULNCfgFilesTrainWizCtlr
{
   private static final String INFO_MSG = "infoMsg";

   private static final String AVAIL_PKGS       = "availPkgs";
   private static final String SHUTTLE_PKG_SEL  = "shuttlePkgSel";
   /**
    * Names of the request parameters that carry the left and right shuttle contents as
    * semicolon-separated package names.
    */
   private static final String LEADING_SHUTTLE_ITEMS  = "shuttlePkgSel:leading:items";
   private static final String TRAILING_SHUTTLE_ITEMS = "shuttlePkgSel:trailing:items";

   /**
    * Override doNext method to check for any error conditions.
    */
   protected PageForward doNext(PageInfo pageInfo) 
      throws IOException, ServletException
   {
      Steps steps = getSteps(pageInfo);
      Map params = pageInfo.getQueryParams();
      String availPkgsStr = (String) params.get(LEADING_SHUTTLE_ITEMS);
      String selPkgsStr = (String) params.get(TRAILING_SHUTTLE_ITEMS);
      if (selPkgsStr == null)
         selPkgsStr = "";

      // Show error message, if the entire selected list of
      // packages reaches 4000 characters
      StringTokenizer sT = new StringTokenizer(selPkgsStr, ";");
      int count = 0;
      boolean anError = false;
      // Each name after the first adds two characters. For example, "abc" then "de" gives 3, then
      // 3 + 2 + 2 = 7.
      while (sT.hasMoreTokens()) {
         String pkgName = sT.nextToken();
	 if (count == 0)
            count = count + pkgName.length();
         else
            count = count + pkgName.length() + 2;

         // Checking stops at the first name that reaches 4000, and the info message names that
         // package.
         if (count >= 4000) 
         {
            anError = true;

            // Display error message
            String title = "SELECTED_PACKAGES";
            String error = "PKG_LIST_TOO_LONG";
            Object[] args = {pkgName};

            // Set the "infoMsg"
            ResourceBundle hpRb = HostPatchUtil.getResourceBundle(pageInfo);
            String infoMsg = MessageFormat.format(hpRb.getString("DESELECT_PKGS"), args);

            setErrorMsg(pageInfo, title, error, INFO_MSG, infoMsg);
            break;
         }
      }

      // Set data for shuttlePkgSel
      GenDataObjectList availPkgs = getListFromStr(availPkgsStr);
      GenDataObjectList selPkgs   = getListFromStr(selPkgsStr);
      steps.setData(AVAIL_PKGS, availPkgs);
      steps.setData("selPkgs", selPkgs);

      // An empty or absent trailing list gives zero rows; a null trailing parameter is treated
      // as an empty string.
      if (selPkgs.getLength() == 0) 
      {
         anError = true;
         
         // Display error message
         String title = "SELECTED_PACKAGES";
         String error = "SEL_PKG_LIST_IS_EMPTY";

         // Set the "infoMsg"
         String infoMsg = "ATLEAST_ONE_PKG_SHOULD_BE_SELECTED";

         setErrorMsg(pageInfo, title, error, INFO_MSG, infoMsg);
      }

      PageForward pageForward = null;
      // The superclass is not called when there is an error, and the null forward keeps the user
      // on this step.
      if (!anError)
         pageForward = super.doNext(pageInfo); 

      return pageForward;
   }

   protected PageForward prepareData(PageInfo pageInfo) 
      throws IOException, ServletException
   {
      Steps steps = getSteps(pageInfo);
      Map props = pageInfo.getQueryParams();

      GenDataObjectList selPkgs = new GenDataObjectList(false, 10);
	selPkgs.clear();
	// The list from Steps takes priority. The "selectedPkgs" parameter is only used when Steps has
	// none. If that parameter is also missing or empty, null is stored.
	selPkgs = (GenDataObjectList) steps.getData("selPkgs");
        if (selPkgs == null)
        {
           String alreadySelPkgs  = (String) props.get("selectedPkgs");
	   if( (alreadySelPkgs != null) && (!alreadySelPkgs.equals("")))
	      selPkgs = getListFromStr(alreadySelPkgs);
 	
           steps.setData("selPkgs", selPkgs);
        }
       GenDataObjectList availPkgs = (GenDataObjectList) steps.getData(AVAIL_PKGS);
       // The available list is computed only once. Later displays use the list that doNext stored
       // from the shuttle.
       if (availPkgs == null) {
          availPkgs = getAvailPkgs(pageInfo, selPkgs);
          steps.setData(AVAIL_PKGS, availPkgs);
       }

       return super.prepareData(pageInfo);
   }
 

   private GenDataObjectList getAvailPkgs(PageInfo pageInfo, GenDataObjectList selPkgs)
   {
       GenDataObjectList availPkgsList = new GenDataObjectList(false, 10);

       Connection conn = HostPatchUtil.getConnection(pageInfo);
       HostPatchManager hpm = HostPatchManager.getInstance();

       try {
          // get all the repositories
          HostPatchRepos[] hpRepos = hpm.getHostPatchRepos(conn);
          if (hpRepos != null) {
             // Using a TreeSet merges names that appear in several repositories and sorts them in
             // natural string order.
             TreeSet pkgSet = new TreeSet();
             for (int i = 0; i < hpRepos.length; i++) {
                oracle.sysman.eml.ecm.hostpatch.Package[] pkgs;
                pkgs = hpRepos[i].getPackages(conn);
                for (int j = 0; j < pkgs.length; j++) {
                   String pkgName = pkgs[j].getName();
                   pkgSet.add(pkgName);
                }
             }
   
             for (Iterator itr = pkgSet.iterator(); itr.hasNext(); ) {
                String pkgName = (String) itr.next();
                boolean present = false;

                DictionaryData aDict = new DictionaryData();
                // check if it is not in pre-select list
                if (selPkgs != null) {
                   // Each name is checked by a linear scan over the selected rows.
                   int selSize = selPkgs.getMax();
                   for (int j = 0; j < selSize ; j++) {
                      DictionaryData node = (DictionaryData) selPkgs.getItem(j);
                      String selPkgName = (String) node.selectValue(null, "pkgName");
                      if (selPkgName.equals(pkgName)) {
                         present = true;
                         break;
                      } 
                   }
                }
                // Only names that are not already selected go into the available list, so no name
                // appears on both sides.
                if (present == false) {
                   aDict.put("pkgName", pkgName);
                   availPkgsList.addItem(aDict);
                }
             }
          }
          else
          {

             String title = "AVAILABLE_PACKAGES";
             String error = "NO_PKG_REPOSITORIES_DEFINED";

             // With no repositories the method returns an empty list, along with the error
             // message.
             setErrorMsg(pageInfo, title, error);

          }
       }
       catch (SQLException se) {
          // Names are only added after all repositories have been read, so a failure during
          // reading returns an empty list.
          showMessageWithDetails(pageInfo, "error", se.toString(), 
            HostPatchUtil.getStackTrace(se), "HIDE_TRACE", "SHOW_TRACE");
          HostPatchUtil.logError(
            "ULNCfgFilesWizSelCfgFilesCtlr.getAvailPkgs: ", se);

       }
       finally {
          try {
             // Closed on every path, including after an error. A failure to close is only logged.
             conn.close();
          } catch (SQLException se) {
             HostPatchUtil.logError(
               "ULNCfgFilesWizSelCfgFilesCtlr.getAvailPkgs: closing conn", se);
          }
       } 

       return availPkgsList;
     
   }
  
   private GenDataObjectList getListFromStr(String aStr)
   {
      GenDataObjectList aList =  new GenDataObjectList(false, 10);
      // StringTokenizer skips empty tokens, so "a;;b" gives two rows and an empty string gives an
      // empty list.
      StringTokenizer aST = new StringTokenizer(aStr, ";");
      while (aST.hasMoreTokens()) {
         String pkgName = aST.nextToken();
         DictionaryData aDict = new DictionaryData();
         aDict.put("pkgName",pkgName);
         aList.addItem(aDict);
      }
      return aList;
   }
}
