/*
 * Page handler for the group advisories page. handleEvent dispatches the "sort", "goto" and
 * "refresh" events to CPFHelper before the default handling. prepareData then places the
 * advisories, patchsets and patches beans in request attributes, reloading them only when no event
 * was sent, so a just-applied sort or goto survives. getPageHeader reads the "cpfDefaultBean"
 * attribute that prepareData sets, so it relies on prepareData having run first.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFBaseBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchAdvisoriesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchsetsBean;
import oracle.sysman.eml.ecm.util.Trace;

/**
 * This is the controller class for the Advisories/Critical Patch by group page
 */
public class GroupAdvisoriesController extends PageHandler
{

  protected PageForward handleEvent(PageInfo pageInfo)
  throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The event name is compared after trimming; a blank or unrecognised event does nothing here,
    // and the base handler runs in every case.
    String event = request.getParameter("event");
    if (event != null && !event.trim().equals(""))
    {
      if (event.trim().equals("sort"))
      {
        doSort(pageInfo);
      }
      else if (event.trim().equals("goto"))
      {
        doGoto(pageInfo);
      }
      else if (event.trim().equals("refresh"))
      {
        doRefresh(pageInfo);
      }
    }
    return super.handleEvent(pageInfo);
  }

  protected PageForward prepareData(PageInfo pageInfo)
  throws ServletException, IOException
  {
    OnlineHelp.setPatchHelpTopic(pageInfo);

    HttpServletRequest request = pageInfo.getServletRequest();

// When an event has been handled, the beans are not reloaded

    String event = request.getParameter("event");
    // Beans are rebuilt only when the request carries no event or a blank one; any event keeps the
    // existing beans.
    boolean reload = (event == null) || (event.trim().equals("")) ? true : false;

    PatchAdvisoriesBean bean = CPFHelper.getGroupPatchAdvisoriesBean(pageInfo,reload);
    PatchsetsBean patchsetsBean = CPFHelper.getGroupPatchsetsBean(pageInfo,reload);
    PatchesBean patchesBean = CPFHelper.getGroupPatchesBean(pageInfo,reload);
    bean.setRefreshIconURL(pageInfo);
    bean.setRefreshIconDest(pageInfo);
    request.setAttribute("cpfDefaultBean", bean);
    request.setAttribute("groupPatchsetsBean", patchsetsBean);
    request.setAttribute("groupPatchesBean", patchesBean);
    try
    {
      // A missing help topic does not stop the page; it is traced and shown as a "No Help Topic"
      // error message.
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch (HelpNoTopicFoundException h)
    {
      Trace.displayException(h);
      CPFHelper.setErrorMessage(request, "No Help Topic",h.getMessage());
    }
    return super.prepareData(pageInfo);
  }

  private void doSort(PageInfo pageInfo)
  {
    CPFBaseBean bean = getBean(pageInfo);
    if (bean != null)
    {
      CPFHelper.doSort(pageInfo,bean);
    }
  }

  private void doGoto(PageInfo pageInfo)
  {
    CPFBaseBean bean = getBean(pageInfo);
    if (bean != null)
    {
      CPFHelper.doGoto(pageInfo,bean);
    }
  }

  private CPFBaseBean getBean(PageInfo pageInfo)
  {
    boolean reload = false;
    CPFBaseBean bean = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    // The "source" parameter picks the table being sorted or paged: patchsets, patches, or else
    // the advisories bean. A request without it throws on the equals call.
    String sourceTable = request.getParameter("source");
    if (sourceTable.equals("advPatchsetsTable"))
    {
      bean = CPFHelper.getGroupPatchsetsBean(pageInfo,reload);
      // The bean is stored under the same request attribute name that prepareData uses, so the
      // page sees the updated bean.
      request.setAttribute("groupPatchsetsBean", bean);
    }
    else if (sourceTable.equals("advPatchesTable"))
    {
      bean = CPFHelper.getGroupPatchesBean(pageInfo,reload);
      request.setAttribute("groupPatchesBean", bean);
    }
    else
    {
      bean = CPFHelper.getGroupPatchAdvisoriesBean(pageInfo,reload);
      request.setAttribute("cpfDefaultBean", bean);
    }
    return bean;
  }

  private void doRefresh(PageInfo pageInfo)
  {
    // These three names are passed to CPFHelper.removeFromCache, which drops those entries from
    // its cache.
    Vector names = new Vector();
    names.add("groupAdvisoriesBean");
    names.add("groupPatchesBean");
    names.add("groupPatchsetsBean");
    CPFHelper.removeFromCache(pageInfo,names);
  }

  protected String getPageHeader(PageInfo pageInfo) {
    String header=null;
    PatchAdvisoriesBean bean = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    // The bean comes from the request attribute set by prepareData or getBean; if neither has run,
    // the attribute is null and the next line throws.
    bean = (PatchAdvisoriesBean)request.getAttribute("cpfDefaultBean");
    header = bean.getGroupHeader(pageInfo);
    request.setAttribute("header",header);
    return header;
  }
}
