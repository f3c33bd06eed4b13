/*
 * Drives the action-choice step of the undo patching wizard. prepareData publishes three radio
 * options, each pairing a label from the resource bundle with a fixed value, and defaults the
 * stored selection actionSelVal to uninstallPkgs. doNext records the submitted choice under the
 * same key in the shared Steps data, then disables the following step when rollbackLastSession is
 * chosen and enables it otherwise.
 */
package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletException;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.wizard.StepPage;
import oracle.sysman.eml.ecm.wizard.Steps;

public class UndoPatchingActionCtlr extends UndoPatchingTrainWizCtlr
{
   private static final String ACTION_TEXT         = "actionText";

   private static final String ACTIONS_LIST        = "actionsList";

   private static final String ACTION_VALUE        = "actionValue";

   private static final String ACTION_RD_BTN       = "actionRdBtn";

   @Override
   protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
   {
      StepPage page = getCurrentPage(pageInfo);
      ListDataObjectList actionsList = getActionsList(pageInfo);
      page.setData(ACTIONS_LIST, actionsList);

      Steps steps = getSteps(pageInfo);
      // Steps is shared across the wizard's pages, so this key keeps the choice between visits,
      // and only the first visit sets the default.
      String selVal = (String) steps.getData("actionSelVal");
      if (selVal == null)
      {
         selVal = "uninstallPkgs";
         steps.setData("actionSelVal", selVal);
      }

      return super.prepareData(pageInfo);
   }

   @Override
   protected PageForward doNext(PageInfo pageInfo) throws IOException, ServletException
   {
      PageForward pageForward = null;
      Steps steps = getSteps(pageInfo);

      Map params = pageInfo.getQueryParams();
      String selectedVal = (String) params.get(ACTION_RD_BTN);
      steps.setData("actionSelVal", selectedVal);

      // the step after this one is skipped when rolling back the last session
      String pageName = pageInfo.getPath();
      // The next step is found by position, the current page's index plus one; for example, if
      // this page is at index 1, the page at index 2 is toggled.
      int pageIndex = steps.getPageIndex(pageName) + 1;
      StepPage page = steps.getPage(pageIndex);

      if (selectedVal.equals("rollbackLastSession"))
      {

         page.setEnabled(false);

      }
      else
      {
         // Enabling in the else branch restores the step when the user goes back and switches from
         // rollbackLastSession to another action.
         page.setEnabled(true);
      }
      return super.doNext(pageInfo);
   }

   private ListDataObjectList getActionsList(PageInfo pageInfo)
   {
      String[] actionTexts = new String[3];
      ResourceBundle hpRB = HostPatchUtil.getResourceBundle(pageInfo);
      actionTexts[0] = hpRB.getString("UNINSTALL_PACKAGES");
      actionTexts[1] = hpRB.getString("ROLLBACK_PACKAGES");
      actionTexts[2] = hpRB.getString("ROLLBACK_LAST_UPDATE_SESSION");

      // Values pair with labels by index, and prepareData and doNext compare against these same
      // strings, so the two arrays must stay in step.
      String[] actionValues = new String[3];
      actionValues[0] = "uninstallPkgs";
      actionValues[1] = "rollbackPkgs";
      actionValues[2] = "rollbackLastSession";

      ListDataObjectList actionList = new ListDataObjectList();
      for (int i = 0; i < actionTexts.length; i++)
      {
         DictionaryData aDict = new DictionaryData();
         aDict.put(ACTION_TEXT, actionTexts[i]);
         aDict.put(ACTION_VALUE, actionValues[i]);
         actionList.addItem(aDict);
      }

      return actionList;
   }

}
