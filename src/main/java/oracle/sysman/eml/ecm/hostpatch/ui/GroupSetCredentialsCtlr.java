package oracle.sysman.eml.ecm.hostpatch.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.wizard.Steps;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

/**
 * Controller of the Credentials step of the create and edit patching group
 * wizard: which host credentials the group's jobs use (see HostCredsStep).
 */
public class GroupSetCredentialsCtlr extends GroupTrainWizCtlr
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
                              getHostNames((GenDataObjectList)steps.getData(SEL_TARGETS)));
    return super.prepareData(pageInfo);
  }

  /**
   * The names of the hosts selected for the group on the Properties step.
   */
  private List getHostNames(GenDataObjectList selTargets)
  {
    ArrayList hostNames = new ArrayList();
    for (int i = 0; (selTargets != null) && (i < selTargets.getMax()); i++)
    {
      hostNames.add(selTargets.getActualItem(i).selectValue(null, TARGET_NAME));
    }
    return hostNames;
  }
}
