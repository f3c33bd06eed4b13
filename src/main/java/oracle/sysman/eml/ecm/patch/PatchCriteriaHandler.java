/*
 * Handles the page event that opens the criteria view page for the patch chosen in the wizard. It
 * preserves the results-table selection through PatchWizardHandler and then reads the patch to
 * apply from the session's wizard object. It passes that patch's ARU id and bug number as the
 * entryId and patch properties, which PatchCriteriaData reads back.
 */
package oracle.sysman.eml.ecm.patch;

import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.Trace;

public class PatchCriteriaHandler
{

		// Opens the criteria page for the selected patch
		public static EventResult viewDetails(BajaContext context, Page page, PageEvent event)
		{
			EventResult res = null;
			
			EcmSessionUtil.getHttpServletResponse(context); 
			HttpSession httpSess = EcmSessionUtil.getHttpSession(context); 
			PatchWizardObject pwo = PatchWizardObject.getHandle(httpSess);
		      PatchWizardHandler.preservePatchResultsSelection(context, event);
			ARUPatchData patchdata = pwo.getARUPatchToApply();
			
			String nextPageName = "ecm/patch/patchViewCriteria";
			Page nextPage = new Page(nextPageName);
			// Both ids are passed as strings under the keys that populatePatchData and
			// getPageTitle read.
			nextPage.setProperty("entryId", Long.toString(patchdata.getAruId()));
			nextPage.setProperty("patch", Long.toString(patchdata.getBugNo()));
			// set online help topic
			try 
			{
			 OnlineHelp.setPatchHelpTopic(context, nextPage);
			} 
			catch (HelpNoTopicFoundException h) 
			{ 
				// A missing help topic is only traced, so the criteria page still opens.
				Trace.println(h.getMessage());
			}
			
			res = new UIEventResult(nextPage);
			return res;



		}

}
