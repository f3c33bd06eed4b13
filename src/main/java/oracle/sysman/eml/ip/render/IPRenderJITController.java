/*
 * Drives the just-in-time target selection page that runs before a report is rendered. handleEvent
 * reads the report's PreviewRenderBean and gets a JITSelectionBean cached under a key derived from
 * it. It then either forwards to the reports/render servlet with target and type query parameters,
 * or handles a selection-page event and shows the selection JSP. prepareData fills the navigation
 * request attributes from the same bean. The cached bean carries query parameters and selected
 * targets between requests until a forward to the render servlet clears it.
 */
package oracle.sysman.eml.ip.render;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.tgt.sel.TargetTypesOption;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ip.render.reg.IPReport;
import oracle.sysman.eml.ip.render.reg.IPTarget;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPHelp;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
   *  It handles requests coming to the Just In Time target selection page, i.e. the user selects the
   *  target before the report is rendered.
   */
public class IPRenderJITController  extends PageHandler
{
  protected static Category m_log = Category.getInstance(IPRenderJITController.class);

  // parameters
  protected static final String EVENT = "event";
  /**
   * Value of the event parameter that makes a JIT report apply the targets chosen on the selection
   * page.
   */
  protected static final String SHOW_REPORT_EVENT = "showreport";
  
  
  /**
   * Returns a forward to the render servlet once a target is known, a redirect to the target
   * picker for initializeTargetSelection, or otherwise sets the selection JSP as the page file.
   * The pageParams attribute is set only for the selection-page events handled at the end.
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    ServletContext context    = pageInfo.getServletContext();
    HttpServletRequest request  = pageInfo.getServletRequest();
    HttpServletResponse response = pageInfo.getServletResponse();

    PageForward pageForward = null;
    String newPage = null;
    
    /* copy actionToDo into the action request attribute */
    String action = request.getParameter("actionToDo");
    // A null actionToDo leaves any existing action attribute untouched.
    if ( action != null )
      request.setAttribute("action",action);
    
    PreviewRenderBean renderBean = IPRenderController.getPreviewRenderBean(request);
    
    // The JIT bean comes from the cache, or is created on first use. A missing render bean or a
    // report-wide error yields a bean carrying an error.
    JITSelectionBean targetDataBean = getJITSelectionBean(pageInfo, renderBean);
    // An error stops processing here and renders the selection JSP with the bean attached to the
    // request.
    if(targetDataBean.getShowError())
    {
      setBeanOnRequest(request, targetDataBean);
      pageInfo.setFileName("ip/render/" + "justInTimeSelectTargets.jsp");
      return super.handleEvent(pageInfo);
    }
    
    // set target name guess
    // sent back as part of query params from report submit page
    // assume this is one target

    targetDataBean.setTargetMessageType("none");
    // The target parameter from the report submit page is stored as a guess, and the message type
    // is reset to none on each request.
    targetDataBean.setTargetNameGuess(request.getParameter("target"));
    
    String event = pageInfo.getServletRequest().getParameter(EVENT);
    if(event == null){
      // A missing event becomes an empty string, so the equals checks below need no null test.
      event = "";
    }
    
    // for Public reports with JIT, forward processing to /reports/render servlet
     if( EMServletUtil.isPublicServlet(request) )
     {
       // setup a forward to the render servlet
       String publicServlet = EMServletUtil.getServletPath(context, request);
       // Public requests skip target selection and go straight to reports/render under the public
       // servlet path with the bean's query params. The cached bean is not cleared on this path.
       String destPage = URLUtil.getURL(publicServlet + "/"
           + "reports/render", null, targetDataBean.getQueryParams() );
       pageForward = new PageForward(destPage, true);
       pageInfo.setFileName("ip/render/" + "previewReport.jsp");
       return pageForward;
     }
    
    // check of this report just in time targets
    IPReport report = renderBean.getReport();

    // if not just in time show report preview page
    boolean bTargetSet = false;
    // Only a JIT report with declared target types waits for the showreport event; any other
    // report is treated as already having its target.
    if(report.isJITTarget() && report.getJITTargetTypes()!=null)
    {
      if(event.equals(SHOW_REPORT_EVENT))
      {
        bTargetSet = setTargetSelection(pageInfo, renderBean);
      }
    }
    else
    {
      // if no targets are defined set page forward to the render page
      bTargetSet = true;
      // When present, the report's first JIT target supplies the target and type params; any
      // further targets are ignored.
      Map paramMap = targetDataBean.getQueryParams();
      IPTarget[] selTgts = report.getJITTargets();
      if(selTgts != null && selTgts.length >0){
        IPTarget tgt = selTgts[0];
        paramMap.put("target", tgt.getName());
        paramMap.put("type", tgt.getType());
      }
    }
    
    if(bTargetSet)
    {
      // setup a forward to the render servlet
      String console = EMServletUtil.getServletPath(context, request);
      String destPage = URLUtil.getURL(console + "/"
          + "reports/render", null, targetDataBean.getQueryParams() );
      
      pageForward = new PageForward(destPage, true);
      // Clearing the cached bean after the URL is built means the next visit starts with a newly
      // created JIT bean.
      clearJITSelectionBean(pageInfo, renderBean);
      pageInfo.setFileName("ip/render/" + "previewReport.jsp");
      return pageForward;
    }
    
    // Depending on the page context redirect the page.
    
    if ("initializeTargetSelection".equals(event))
    {
      // Reached only for a JIT report with non-null target types, because every other report set
      // bTargetSet above and returned.
      return handleInitializeTargetSelection(pageInfo, renderBean);
    }
    else if ("processSelectedTargets".equals(event))
    {
      // These handlers update the cached bean and return null, so the selection JSP is shown again
      // with the updated bean.
      pageForward = handleProcessSelectedTargets(pageInfo, renderBean);
      newPage = "ip/render/" + "justInTimeSelectTargets.jsp";
    }
    else if ("doDeleteTarget".equals(event))
    {
      handleDeleteTarget(pageInfo, renderBean);
      setBeanOnRequest(request, targetDataBean);
      newPage = "ip/render/" + "justInTimeSelectTargets.jsp";
    }
    else if ("doDeleteTargets".equals(event))
    {
      handleDeleteTargets(pageInfo, renderBean);
      setBeanOnRequest(request, targetDataBean);
      newPage = "ip/render/" + "justInTimeSelectTargets.jsp";
    }
    else
    {
      setBeanOnRequest(request, targetDataBean);
      newPage = "ip/render/" + "justInTimeSelectTargets.jsp";
    }
  
    // pass the query parameters on to the page
    request.setAttribute("pageParams", targetDataBean.getQueryParams());
    // Each branch that reaches this point sets newPage, so the file name is the selection JSP.
    pageInfo.setFileName(newPage);
    if(newPage==null)   return super.handleEvent(pageInfo);
    return pageForward;
  }

  

  // from jit target selection page we got a target
  // so, set the target
  private boolean setTargetSelection(PageInfo pageInfo, PreviewRenderBean renderBean)
  {
    boolean bTargetSet = false;
    JITSelectionBean targetDataBean = getJITSelectionBean(pageInfo, renderBean);
    if(targetDataBean == null) return false;
    String[] jitTypes = renderBean.getReport().getJITTargetTypes();
    // The bean reads the chosen targets from the request, limited to the report's JIT types, and
    // reports whether a target was set.
    bTargetSet = targetDataBean.updateSelectedTargets(pageInfo.getServletRequest(), jitTypes);
    
    if(bTargetSet)
    {
      Map paramMap = targetDataBean.getQueryParams();
      // Only the first updated target is copied into the target and type params that the render
      // URL carries.
      IPTarget[] selTgts = targetDataBean.getUpdatedTargets();
      if(selTgts != null && selTgts.length >0){
        IPTarget tgt = selTgts[0];
        paramMap.put("target", tgt.getName());
        paramMap.put("type", tgt.getType());
      }
    }

    return bTargetSet;
  }
  
  
  /**
   * Returns navigation path to this page
   *
   * @param pageInfo
   *            the current pageInfo
   * @return navigation path
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    // The navigation path is a single selection link to reports/admin.
    Link[] links  = new Link[1];
    links[0] = new SelectionLink("reports/admin");
    return links;
  }
  
  
  protected PageForward prepareData(
      PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request  = pageInfo.getServletRequest();
    ServletContext context      = pageInfo.getServletContext();
    HttpServletResponse response = pageInfo.getServletResponse();
    // The superclass runs first. The JIT bean then builds breadcrumbs, global buttons, tabs and
    // branding, which are published under fixed request attribute names.
    PageForward pf = super.prepareData(pageInfo);
    PreviewRenderBean prb = IPRenderController.getPreviewRenderBean(request);
    JITSelectionBean renderBean = getJITSelectionBean(pageInfo, prb);

    renderBean.initReportApplicationMode(request);
    renderBean.initGlobalButtons(context, request, response);
    renderBean.initGlobalTabs(context, request);
    renderBean.initProductBranding(context, request);
    renderBean.initNavigation(pageInfo);
    
    request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs", renderBean.getBreadCrumbs());
    request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalButtons", renderBean.getGlobalButtons());
    request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalTabs", renderBean.getGlobalTabs());
    request.setAttribute("oracle_sysman_emSDK_eml_nav_ProductBranding", renderBean.getProductBranding());
    IPHelp.setIPPageHelpTopic(pageInfo);
    return pf;
  }
  
  /**
   * Delegates removal of the target named in the request to the bean, and returns null so
   * handleEvent chooses the page.
   */
  private PageForward handleDeleteTarget(PageInfo pageInfo, PreviewRenderBean renderBean)
  {
    JITSelectionBean targetDataBean  = getJITSelectionBean(pageInfo, renderBean);
    targetDataBean.handleDeleteTarget(pageInfo.getServletRequest());
    return null;
  }

  /**
   * Same as handleDeleteTarget, but lets the bean remove the several targets named in the request.
   */
  private PageForward handleDeleteTargets(PageInfo pageInfo, PreviewRenderBean renderBean)
  {
    JITSelectionBean targetDataBean  = getJITSelectionBean(pageInfo, renderBean);
    targetDataBean.handleDeleteTargets(pageInfo.getServletRequest());
    return null;
  }


  
  /**
   * Configures the shared target picker with the report's types, the bean's current selection and
   * a return URL to reports/renderRequest, then forwards to the picker URL.
   */
  private PageForward handleInitializeTargetSelection(PageInfo pageInfo, PreviewRenderBean renderBean)
  {
    // Invoke the basic targetselection bean.
    HttpServletRequest request  = pageInfo.getServletRequest();
    // target type will be passed.
    String[] jitTypes = renderBean.getReport().getJITTargetTypes();
    JITSelectionBean targetDataBean  = getJITSelectionBean(pageInfo, renderBean);

    TargetSelectionUIBean targetselectionUIbean = new TargetSelectionUIBean();
    SearchParamBean searchparambean = new SearchParamBean();
    searchparambean.setTargetName(targetDataBean.getSelectedTargetName());
    searchparambean.setTargetOnHost("");
    targetselectionUIbean.setSearchParamBean(searchparambean);
    
    // Only one target can be picked, which matches setTargetSelection using only the first updated
    // target.
    targetselectionUIbean.setAllowOnlySingleSelection(true);
    targetselectionUIbean.setShowOnHost(true);
    TargetTypesOption targetTypesOption = new TargetTypesOption();
    ArrayList<String> targetTypes = new ArrayList();
        
    boolean showAllTypes = false;
    //add targets to arraylist
    for (int i = 0; i < jitTypes.length; i++) {
      // Example: types host and any_type set the show-all flag and pass only host as a type; a
      // lone any_type leaves the list empty, so no types are set on the picker.
      if (jitTypes[i].equals ("any_type") )
        showAllTypes = true;
      else
        targetTypes.add (jitTypes[i]);
    }
    
    // set the target type property of the target selection bean
    targetTypesOption.setShowAllTargetTypes (showAllTypes);
    if ( targetTypes.size() > 0) {
      targetTypesOption.setTargetTypes (targetTypes);
      String[] typesArray = new String[targetTypes.size()];
      for (int i=0; i<typesArray.length; i++) {
        typesArray[i] = (String)targetTypes.get(i);
      }      
      targetselectionUIbean.setTargetTypes(typesArray);
    }

    targetselectionUIbean.setTargetTypesOption(targetTypesOption);

    targetselectionUIbean.setSearchOnLoad(true);
    targetselectionUIbean.setPreSelectOn(true);

    //set selected targets
    if ( targetDataBean != null ) {
      // Targets already in the bean's table become the preselected targets of the picker.
      GenDataObjectList list = targetDataBean.getTableData();

      //create selected target for target selection bean based on target in table data
      ArrayList selectedtargets = JITSelectionBean.getSelectedTargets (list);
      targetselectionUIbean.setSelectedTargets (selectedtargets);
    }
    String url = getReturnURL(pageInfo, targetDataBean);
    targetselectionUIbean.setReturnURL(url);

    targetselectionUIbean.setSearchParamBean (searchparambean);
 
    String strtargetselectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetselectionUIbean);
    return new PageForward(strtargetselectionURL, true);
  } // end handleInitializeTargetSelection()
  
  
  private String getReturnURL(PageInfo pageInfo, JITSelectionBean targetDataBean)
  {
    ServletContext context      = pageInfo.getServletContext();
    ServletRequest request  = pageInfo.getServletRequest();
    String console = EMServletUtil.getServletPath(context, request);
    // The return URL is the servlet path plus /reports/renderRequest carrying the bean's query
    // params, so those params must already be set on the bean.
    String returnPage = console + "/"
            + "reports/renderRequest";
    
    // send back all the parameters sent to the previewrender page
    Map pageParams = targetDataBean.getQueryParams();
    Map pageQuery = null;

    return URLUtil.getURL(returnPage, pageParams, pageQuery);
  }
  
  
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PreviewRenderBean renderBean = IPRenderController.getPreviewRenderBean(request);
    JITSelectionBean bean = getJITSelectionBean(pageInfo, renderBean);

    // The header text comes from the JIT bean for this report.
    String pageHeader = bean.getPageHeader();
    return pageHeader;
  }

  /**
   * This method is called to handle the Process Selected Targets event
   *
   * @param pageInfo (session, request, and response)
   * @param renderBean the preview render bean
   */
  private PageForward handleProcessSelectedTargets(PageInfo pageInfo, PreviewRenderBean renderBean)
  {
    JITSelectionBean targetDataBean  = getJITSelectionBean(pageInfo, renderBean);
    targetDataBean.handleProcessSelectedTargets(pageInfo.getServletRequest());
    setBeanOnRequest(pageInfo.getServletRequest(), targetDataBean);
    return null;
  }

  private void setBeanOnRequest(HttpServletRequest request, JITSelectionBean targetDataBean)
  {
    // Each call stores a new map holding the bean under pageSegmentBean, replacing any earlier
    // pageSegmentContext attribute.
    HashMap hm = new HashMap();
    hm.put("pageSegmentBean", targetDataBean);
    request.setAttribute("pageSegmentContext",hm);
  }
  
  private String getCacheKey(PreviewRenderBean renderBean)
  {
    // Prefixing the render bean's own cache key gives one JIT bean per render bean, under a key
    // that differs from the render bean's.
    return "JITSELECTIONBEAN@@"+IPRenderController.getCacheKey(renderBean);
  }
  
  private JITSelectionBean getJITSelectionBean(PageInfo pageInfo, PreviewRenderBean renderBean)
  {
    JITSelectionBean targetDataBean = null;
    // Without a render bean there is no cache key, so a new bean with an error is returned and
    // never cached.
    if(renderBean==null)
    {
      targetDataBean = new JITSelectionBean(pageInfo.getServletRequest());
      targetDataBean.setErrorWithString(pageInfo.getServletRequest(), "", "error");
      return targetDataBean;
    }
    
    targetDataBean = (JITSelectionBean) IPCacheManager.getCachedObject(pageInfo.getServletRequest(), getCacheKey(renderBean));
    boolean newSelectionBean = false;
    if(targetDataBean==null)
    {
      newSelectionBean = true;
      targetDataBean = new JITSelectionBean(pageInfo.getServletRequest());
    }

    // A report-wide error on the render bean is copied onto the JIT bean, which is returned early;
    // a bean created in this case is not cached.
    if(renderBean.getShowError() && "reportWideError".equals(renderBean.getErrorType()))
    {
      targetDataBean.setErrorWithString(pageInfo.getServletRequest(), "", renderBean.getMessageType());
      targetDataBean.setErrorMessage(renderBean.getErrorMessage());
      targetDataBean.setErrorMessageTitle(renderBean.getErrorMessageTitle());
      return targetDataBean;
    }
    
    if(newSelectionBean)
    {
      // Only on first use do the incoming query params become the bean's params. action is filled
      // from actionToDo when absent, and event is removed, so the return and render URLs built
      // from these params carry no event.
      Map params = pageInfo.getQueryParams();
      // Sometimes action variable is in actionToDo
      String action = (String) params.get("action");
      if ( action == null )
        params.put( "action", params.get( "actionToDo" ) );
      params.remove("event");
      targetDataBean.setQueryParams(params);
      targetDataBean.setReportTitle(renderBean.getReport().getTitle());
      // Must follow setQueryParams, because getReturnURL reads the params from this bean.
      targetDataBean.setReturnURL(getReturnURL(pageInfo, targetDataBean));
      
      ResourceBundle rb = NLSUtil.getBundle( IPMsg.class.getName(), pageInfo.getServletRequest() );
      String instruction = "";
      String[] jitTypes = renderBean.getReport().getJITTargetTypes();
      // Example: types [host] use the localized label for host. [any_type], several types or a
      // missing label fall back to the generic TARGET text, and no types at all use the plural
      // instruction.
      if(jitTypes != null && jitTypes.length > 0){
        String targetType = jitTypes[0];
        String displayType = null;
        if(!targetType.equals("any_type") && jitTypes.length == 1)
          displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(pageInfo.getServletRequest(), targetType);

        if(displayType == null){
          ResourceBundle mrb = NLSUtil.getBundle( MntrResourceBundle.class.getName(), pageInfo.getServletRequest() );
          displayType = mrb.getString("TARGET");
        }
        
        instruction = MessageFormat.format(rb.getString("SET_TARGET_REPORT_INSTRUCTION"), displayType);
      }
      else
      {
        instruction = rb.getString("SET_TARGETS_REPORT_INSTRUCTION");
      }
      targetDataBean.setInstructionText(instruction);

      // Only a newly created bean is cached; later requests reuse and change the cached one until
      // clearJITSelectionBean removes it.
      IPCacheManager.setCachedObject(pageInfo, getCacheKey(renderBean), targetDataBean);
    }
    return targetDataBean;
  }
  
  private void clearJITSelectionBean(PageInfo pageInfo, PreviewRenderBean renderBean)
  { 
    // Removes the cached JIT bean under the same key, so the next getJITSelectionBean call builds
    // a new one.
    IPCacheManager.removeCachedObject(pageInfo, getCacheKey(renderBean));
  }

}
