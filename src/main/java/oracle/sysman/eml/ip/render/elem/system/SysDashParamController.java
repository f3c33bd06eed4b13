package oracle.sysman.eml.ip.render.elem.system;

import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.eml.ip.ui.edit.IPSetParametersController;

import org.apache.log4j.Category;

/**
 * This class holds controller logic for system dashboard element.
 *
 */
public class SysDashParamController extends ParamController
{
  private static Category s_log =  Category.getInstance(SysDashParamController.class);
  private static final String PAGE_PATH = "/ip/render/elem/system/sysdashParam.jsp";
  // The URL and context constants for posting target events back
  public static final String TARGET_CHOICE = "targetChoice";
  public static final String TARGET_GUID = "targetGuid";

  /**
   * Creates a page segment bean.
   * @param pageSegmentContext PageSegmentContext object
   * @param asBlividReader boolean indicating this is an blivid reader
   * @return SysDashParamBean the page segment bean
   */
  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean asBlividReader)
  {
    return new SysDashParamBean(pageSegmentContext.getHttpServletRequest());
  }

  /**
   * Saves the current parameter settings in the context.  This
   * enables the editable parameter pane to add the changed
   * settings to the report.  The parameter pane interface states
   * that it is the responsibility of the implementing element
   * controller to extract the parameters and save them away for other
   * services.
   *
   * @param pageSegmentContext PageSegmentContext object
   */
  public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    SysDashParamBean sdpb = (SysDashParamBean)pageSegmentContext.getPageSegmentBean();

    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    // Get the selected target and its GUID
    String selectedTarget = request.getParameter("targetChoice");
    String targetGuid = request.getParameter("targetGuid");
    if (s_log.isDebugEnabled())
      s_log.debug ("This is selected target :"+selectedTarget);
    // Values are only put when present, so a request without them leaves the saved parameters
    // unchanged.
    if(selectedTarget!=null)
      renderCtx.getParameters().put(SysDashParamBean.SYSDASH_PARAM_SELECTED_TARGET, selectedTarget);


    if(targetGuid!=null)
      renderCtx.getParameters().put(SysDashParamBean.SYSDASH_PARAM_TARGET_GUID, targetGuid);

    // Only a GUID causes the element's targets to be replaced; a name alone updates the label but
    // not the target list.
    if(targetGuid!=null)
    {
      IPTarget[] tgts = new IPTarget[1];
      tgts[0] = new IPTarget();
      // Only the GUID is set here; the repository lookup that follows fills in the name and type
      // for it.
      tgts[0].setID(targetGuid);

      // Now lookp the targets names and types for these guids
      IPRepository.getTargetNameAndType(pageSegmentContext.getHttpServletRequest().getSession().getServletContext(),
                request, tgts[0]);

      renderCtx.setTargets(tgts);
    }

  }

  /**
   *  Prepare the data for JSP.
   *
   * @param pageSegmentContext PageSegmentContext object
   * @return the page forward
   */
  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {
    ElemRenderContext renderCtx = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    SysDashParamBean sdpb = (SysDashParamBean)pageSegmentContext.getPageSegmentBean();
    String selectedTarget = request.getParameter("targetChoice");
    // A blank request parameter falls back to the request attribute, which
    // handleProcessSelectedTargets sets after target selection returns.
    if(selectedTarget == null || selectedTarget.trim().length() == 0)
    {
      selectedTarget= (String)request.getAttribute("targetChoice");
    }
    // The GUID is only taken from the attribute, never from a request parameter.
    String targetGuid= (String)request.getAttribute("targetGuid");
    if(renderCtx != null)
    {
      HashMap params = renderCtx.getParameters();
      if(selectedTarget!=null)
        params.put(SysDashParamBean.SYSDASH_PARAM_SELECTED_TARGET,selectedTarget);

      if(targetGuid!=null)
        params.put(SysDashParamBean.SYSDASH_PARAM_TARGET_GUID,targetGuid);

      // The bean is refreshed from the updated map, so values just put above reach it in the same
      // request.
      sdpb.setParameters(request.getSession().getServletContext(), request, params);
    }
    // The JSP finds the bean under this attribute name.
    pageSegmentContext.getHttpServletRequest().setAttribute("sysDashParamBean", sdpb);

    return null;
  }

  /**
   * Overridden method to handle events specific to this page
   *
   * @param pageSegmentContext PageSegmentContext
   * @return PageForward or null, null indicates that the parent methods should
   *         be called to handle the request (ie. refresh, remove, etc.)
   */
  protected PageForward handleEvent (PageSegmentContext pageSegmentContext)
  {
    PageForward forward = null;
    HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    String sEventName = request.getParameter ("event");
    // The checks are independent ifs, so if more than one name matched, a later handler's forward
    // would replace an earlier one.
    if ("initializeTargetSelection".equals(sEventName))
    {
      forward = handleInitializeTargetSelection(request);
    }
    if ("processSelectedTargets".equals(sEventName))
    {
      forward = handleProcessSelectedTargets(request);
    }
    if ("webtesterTargetSelection".equals(sEventName))
    {
      forward = handleWebtesterTargetSelection (request);
    }
    // handleProcessSelectedTargets always returns null, so that event is also passed on to the
    // parent after it sets its request attributes.
    if (forward == null)
      // If we're this far, chances are, it's an event we're not familiar
      // with.  Turn control back over to my parent...
      return super.handleEvent (pageSegmentContext);
    else
      return forward;
  }

  /**
   * Returns true if the report or element has parameters that can be
   * set.
   * Overriding method in order to disable the parameters for JIT report
   * @param report IPReport
   * @param element IPElement
   * @return boolean
   */
  public boolean hasEditableParameters(IPReport report, IPElement element)
  {
    // Disallowing the parameters for the JIT based reports.
      boolean showParameters=true;
      // This assumes getIsJIT() returns a non-null value; a JIT report is flagged by the value 1.
      if(report.getIsJIT().intValue()==1)
      showParameters=false;
    return showParameters;
  }

  /**
   *  Returns the JSP page associated with the controller.
   *
   * @return String
   */
  public String getPagePath()
  {
    return PAGE_PATH;
  }

  //--------------------------------------------------------------------
  // Private Methods
  //--------------------------------------------------------------------

  /**
   * Handle the initialization of the target selection page.
   *
   * @param request HttpServletRequest
   * @return PageForward
   */
  private PageForward handleInitializeTargetSelection(HttpServletRequest request)
  {
    if (s_log.isDebugEnabled())
      s_log.debug ("CallingPageHandler: InitializeTargetSelection: In");

    ServletContext context = request.getSession().getServletContext();

    TargetSelectionUIBean targetSelectionUIBean = new TargetSelectionUIBean();

    // --------------------------------------------------------------------
    // Build the Selection Options
    // --------------------------------------------------------------------
    targetSelectionUIBean.setAllowOnlySingleSelection(true);
    // Selection is limited to one target because this element keeps only a single target choice
    // and GUID.
    targetSelectionUIBean.setSearchOnLoad(true);
    SysDashParamBean sysDashParamBean = new SysDashParamBean(request);
    // The allowed types come from the database on each call; if the query fails the list is empty.
    ArrayList targetTypes = sysDashParamBean.fetchTargetTypes(context, request);
    String[] targTypes = (String[])targetTypes.toArray(new String[0]);
    targetSelectionUIBean.setTargetTypes(targTypes);
    // --------------------------------------------------------------------
    // Build the Return URL to this page (append params)
    // --------------------------------------------------------------------
    HashMap hm = new HashMap();
    // We need to get this and put it in the url we're making here
    String setParametersBeanID = request.getParameter(IPSetParametersController.SET_PARAMETERS_BEAN_ID);
    // The set-parameters bean id is passed along in the return URL so the parameter editor can
    // find its state again when selection comes back.
    if (setParametersBeanID != null)
      hm.put(IPSetParametersController.SET_PARAMETERS_BEAN_ID, setParametersBeanID);

    targetSelectionUIBean.setReturnURL(URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" +
                                                      "reports/edit/elementParameters",
                                                      hm));

    // --------------------------------------------------------------------
    // Use TargetSelectionUtil to generate the URL String required to invoke
    // TargetSelectionFramework.
    // --------------------------------------------------------------------
    String strTSUrl =
      TargetSelectionUtil.getTargetSelectionURL(request, targetSelectionUIBean);

    request.setAttribute("targetselectionURL", strTSUrl);

    if (s_log.isDebugEnabled())
      s_log.debug ("CallingPageHandler: InitializeTargetSelection: Out");

    // The boolean argument is passed as true, as it is for the webtester forward.
    return new PageForward(strTSUrl, true);
  }


  /**
   * Handle the processing of the selected target page.
   *
   * @param request HttpServletRequest
   * @return PageForward
   */
  private PageForward handleProcessSelectedTargets(HttpServletRequest request)
  {
    if (s_log.isDebugEnabled())
      s_log.debug ("CallingPageHandler: SelectedTarget: In");

    // --------------------------------------------------------------------
    // Extract the selected target objects from the bean
    // --------------------------------------------------------------------
    TargetSelectionUIBean targetSelectionUIBean =
      TargetSelectionUtil.getTargetSelectionUIBean(request);

    if (targetSelectionUIBean != null)
    {
      ArrayList selectedTargetList = targetSelectionUIBean.getSelectedTargets();

      // If several targets were returned, each pass overwrites the attributes, so the last one
      // wins.
      int selSize = selectedTargetList.size();

      for (int nCount=0; nCount<selSize; nCount++)
      {
        SelectedTarget selectedTarget =
        (SelectedTarget) selectedTargetList.get(nCount);

        String typeLabel = null;
        // A localized type label is preferred, and the bean's display name is used only when no
        // localized label is found.
        typeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request, selectedTarget.getTargetType());

        if (typeLabel == null)
          typeLabel = selectedTarget.getTypeDisplayName();

        // The displayed choice takes the form "name (type label) ", with a trailing space.
        request.setAttribute(TARGET_CHOICE,
                            selectedTarget.getTargetName() + " (" + typeLabel + ") ");

        request.setAttribute(TARGET_GUID,selectedTarget.getTargetGUID());

      }
    }

    if (s_log.isDebugEnabled())
      s_log.debug ("CallingPageHandler: SelectedTarget: Out");

    return null;
  }

   /*
   * Handle the webtester Target Selection Event
   * @param request HttpServletRequest
   * @return PageForward
   */
  private PageForward handleWebtesterTargetSelection(HttpServletRequest request)
  {
    TargetSelectionUIBean targetSelectionUiBean =
      TargetSelectionUtil.processWebtesterRequest(request);

    HashMap hm = new HashMap();
    // Only the webtester parameters that are present are copied into the calling page URL, under
    // the keys "type" and "target".
    String webtesterType = request.getParameter("webtesterType");
    if (webtesterType != null)
      hm.put("type", webtesterType);

    String webtesterTarget = request.getParameter("webtesterTarget");
    if (webtesterTarget != null)
      hm.put("target", webtesterTarget);

    String setParametersBeanID = request.getParameter(IPSetParametersController.SET_PARAMETERS_BEAN_ID);
    if (setParametersBeanID != null)
      hm.put(IPSetParametersController.SET_PARAMETERS_BEAN_ID, setParametersBeanID);

    String callingPageURL = URLUtil.getURL(EMServletUtil.getConsoleServletPath(request.getSession().getServletContext()) + "/" +
                                          "reports/edit/elementParameters",
                                          hm);
    String newURL = TargetSelectionUtil.getCallingPageURL (targetSelectionUiBean,
                                                           request,
                                                           callingPageURL);
    return new PageForward (newURL, true);
  }

}
