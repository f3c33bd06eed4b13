package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.wizard.Steps;

/**
 * Controller of the Credentials step of the emergency patching and enforce compliance wizards:
 * which host credentials the job uses (see HostCredsStep).
 */
public class EPatchSetCredentialsCtlr extends EPatchTrainWizCtlr
{
  /**
   * Paging and sorting of the per-host credentials table are handled here;
   * all other events go to the wizard.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    if (HostCredsStep.handleTableEvent(pageInfo, getSteps(pageInfo)))
    {
      return null;
    }
    return super.handleEvent(pageInfo);
  }

  /**
   * Stores the credentials and moves on, or stays on the page with a
   * message when they are incomplete.
   */
  protected PageForward doNext(PageInfo pageInfo)
    throws IOException, ServletException
  {
    String error = HostCredsStep.save(pageInfo, getSteps(pageInfo));
    if (error != null)
    {
      setErrorMsg(pageInfo, "CREDENTIALS", error);
      return null;
    }
    return super.doNext(pageInfo);
  }

  protected PageForward prepareData(PageInfo pageInfo)
    throws IOException, ServletException
  {
    Steps steps = getSteps(pageInfo);
    HostCredsStep.prepareData(pageInfo, steps, getCurrentPage(pageInfo),
                              HostCredsStep.getSelectedHosts((List)steps.getData(GROUPS_HOSTS_LIST)));
    return super.prepareData(pageInfo);
  }
}
