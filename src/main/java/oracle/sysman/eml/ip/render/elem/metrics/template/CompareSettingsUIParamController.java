/*
 * Backs a report parameter page where the user picks a metric template and a set of destination
 * targets to compare against it. Page state lives in two session caches held by CacheManager: a
 * HashMap under one cache name, and the model bean under another. handleEvent updates the map for
 * template switches, sort and goto, target picking, removal and show/hide. prepareData loads the
 * template list on "doLoad", works out owner and target type from the chosen template, converts
 * the target list to and from one delimited string, and copies the results into the render
 * parameters and the bean. saveCurrentParameterSettings writes the cached values into the render
 * parameters and then clears both caches.
 */
package oracle.sysman.eml.ip.render.elem.metrics.template;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.tgt.sel.SearchParamBean;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.elem.ElemRenderContext;
import oracle.sysman.eml.ip.render.elem.ParamController;
import oracle.sysman.eml.ip.ui.edit.IPSetParametersController;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Page controller whose state lives in the session caches, not in instance fields, so each request
 * reads the cached map again.
 */
public class CompareSettingsUIParamController extends ParamController
{
  /**
   * Logs the delimited target strings at debug level, and logs failures from template init and the
   * SQL lookup.
   */
  private static Category s_log = Category.getInstance(CompareSettingsUIParamController.class);

  /**
   * Returned by getPagePath as the JSP that renders this parameter segment.
   */
  private static final String PAGE_PATH = "/ip/render/elem/metrics/template/compareSettingsUIParam.jsp";

  private String m_selectedTargetType = "";

  private String m_selectedTemplate = "";

  /**
   * Joins a target name to its target type inside one list entry, as built in handleSelectedTgts:
   * name + this string + type.
   */
  private static String SPECIAL_DELIMITER1 = "~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~~@~";

  /**
   * Separates whole entries in the text form of the target list; getSelectedTargets also compiles
   * it as a regex, and '#' has no special regex meaning here, so it splits on the literal run.
   */
  private static String SPECIAL_DELIMITER2 = "#############################################";
  
  public CompareSettingsUIParamController()
  {
  }

  /**
   * Builds a new bean from the current request on every call; the session-cached bean is stored
   * separately by prepareData.
   */
  public Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean reconnect)
  {
    CompareSettingsUIParamBean modelBean = new CompareSettingsUIParamBean(pageSegmentContext.getHttpServletRequest());

    return modelBean;
  }

  /**
   * Keeps only applyOption in step between the request and the cached map; none of the other
   * cached values are touched.
   */
  public void updateForm(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest       request    	   = pageSegmentContext.getHttpServletRequest();
    ServletContext           context   	     = request.getSession().getServletContext();
    String   templateOwner               = "";
    String   selectedTargetType          = "";
    String   localizedTargetType         = "";
    String   selectedTemplateName        = "";
    String   tableToTextString           = "";
		String   applyOption                 = request.getParameter("applyOption");
    HashMap  cacheMap                    = getCachedObject(context, request);

        if(cacheMap == null)
      cacheMap = new HashMap();
    
	  // A value in the request wins and is written into the map; with no request value the cached
	  // one is used.
	  if( applyOption == null)
    {
      applyOption = (String)cacheMap.get("applyOption");
    }
    else
    {
      cacheMap.put ( "applyOption", applyOption);
    }
	  applyOption = (String)cacheMap.get ( "applyOption");
  }

  /**
   * Copies the cached choices into the render context parameters under fully qualified keys, then
   * drops both session caches. A cached value that is null leaves any existing parameter under
   * that key unchanged.
   */
  public void saveCurrentParameterSettings(PageSegmentContext pageSegmentContext)
  {
    HttpServletRequest       request    	   = pageSegmentContext.getHttpServletRequest();
    ServletContext           context   	     = request.getSession().getServletContext();
    ElemRenderContext        renderCtx     = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    CompareSettingsUIParamBean   modelBean = (CompareSettingsUIParamBean)pageSegmentContext.getPageSegmentBean();
    
    HashMap  cacheMap        = getCachedObject(context, request);
    String   event           = request.getParameter("event");
    String   templateOwner               = "";
    String   selectedTargetType          = "";
    String   localizedTargetType         = "";
    String   selectedTemplateName        = "";
    String   tableToTextString           = "";
    String   applyOption                 = "";
    // The show/hide flag defaults to "FALSE" when there is no cache or no "showdetails" entry.
    String   showHide                    = "FALSE";
    if(cacheMap == null)
      cacheMap = new HashMap();
    else
    {
      templateOwner        = (String)cacheMap.get("templateOwner");
      selectedTargetType   = (String)cacheMap.get("selectedTargetType");
      localizedTargetType  = (String)cacheMap.get("localizedTargetType");
      selectedTemplateName = (String)cacheMap.get("selectedTemplateName");
      tableToTextString    = (String)cacheMap.get("tableToTextString");
      showHide = (String)cacheMap.get("showdetails");
      if (showHide == null)
	showHide = "FALSE";

       // Same rule as in updateForm: a request value replaces the cached applyOption, otherwise
       // the cached one stays.
       applyOption = request.getParameter("applyOption");

     if( applyOption == null )
     {
        applyOption = (String)cacheMap.get("applyOption");
      }
      else
      {
        cacheMap.put ( "applyOption", applyOption);
      }
	   applyOption = (String)cacheMap.get ( "applyOption");
    }
    
    // prepareData reads SelectedTemplate, DestinationTargets, SelectedOption and
    // SelectedTargetType back from these parameters, so a later "doLoad" can restore the last
    // choices after the caches are gone.
    HashMap params = renderCtx.getParameters();
    if(renderCtx != null)
    {
      if(selectedTemplateName != null)
        params.put("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplate", selectedTemplateName);
      if(tableToTextString != null)
        params.put("oracle.sysman.eml.ip.render.elem.metrics.template.DestinationTargets", tableToTextString);
      if(templateOwner != null)
        params.put("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplateOwner", templateOwner);
      if(localizedTargetType != null)
        params.put("oracle.sysman.eml.ip.render.elem.metrics.template.LocalizedTargetType", localizedTargetType);
      if(selectedTargetType != null)
        params.put("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTargetType", selectedTargetType);
      if(applyOption != null)
        params.put("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedOption", applyOption);
      if(showHide != null)
	     params.put("oracle.sysman.eml.ip.render.elem.metrics.template.ShowHideOption", showHide);
    }
    // Both the bean cache and the map cache are cleared, so the next "doLoad" starts from the
    // render parameters alone.
    resetCachedModelBean(context, request);
    resetCachedObject(context, request);
  }

  public String getPagePath()
  {
    return PAGE_PATH;
  }

  /**
   * Sends each "event" request parameter to a handler that mostly changes the cached map. Only
   * initializeTargetSelection and webtesterTargetSelection return a page; every other case falls
   * through to the superclass.
   */
  protected PageForward handleEvent(PageSegmentContext pageSegmentContext)
  {
    PageForward              newPage       = null;
    HttpServletRequest       request       = pageSegmentContext.getHttpServletRequest();
    HttpSession              session       = request.getSession();
    ServletContext           context       = session.getServletContext();
    ElemRenderContext        renderCtx     = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    
    String  selectedTemplateName  = "";
    
    // With no event at all, the superclass handles the request unchanged.
    String event = request.getParameter("event");
    if(event == null)
      return super.handleEvent(pageSegmentContext);
    
    // Stores the newly chosen template and clears the text form. prepareData then sees a name that
    // differs from the SelectedTemplate parameter and looks up that template's owner and type
    // again. Nothing is stored when no map is cached.
    if("switchType".equals(event))
    {
      selectedTemplateName = request.getParameter("template");
      HashMap cacheMap = getCachedObject(context, request);
      if(cacheMap != null)
      {
        cacheMap.put("selectedTemplateName" , selectedTemplateName);
        cacheMap.put("tableToTextString", null);
        setCachedObject(context, request, cacheMap);
      }
    }
    else if("goto".equals(event))
    {
      // "goto" and "sort" share one handler, which returns null, so the superclass result is used.
      newPage = handleSortGotoEvent(context, request);
    }
    else if("sort".equals(event))
    {
      newPage = handleSortGotoEvent(context, request);
    }
    else if("initializeTargetSelection".equals(event))
    {
      newPage = handleInitializeTargetSelection(request);
    }
    else if("processSelectedTargets".equals(event))
    {
      handleProcessSelectedTargets(context, request);
    }
    else if("webtesterTargetSelection".equals(event))
    {
      newPage = handleWebtesterTargetSelection(context, request);
    }
    else if("Remove".equals(event))
    {
      newPage = handleRemoveTargetsEvent(context, request);
    }
    // A separate if rather than part of the chain above; "hide" and "show" match none of the
    // earlier branches, so only this block acts on them.
    if("hide".equals(event) || "show".equals(event))
    {
      HashMap cacheMap = getCachedObject(context, request);
      handleShowHideEvent(context, request, cacheMap);

    }

    // A null page from any handler falls back to the superclass, so only a real forward changes
    // where the request goes.
    return (newPage == null) ?  
           super.handleEvent(pageSegmentContext) : newPage;
  }
  
  /**
   * Rebuilds the cached map and render parameters for the page and always returns null. The
   * "doLoad" block seeds a fresh map; the rest runs on every call and reads whatever map is
   * cached.
   */
  public PageForward prepareData(PageSegmentContext pageSegmentContext)
  {   
    ElemRenderContext            renderCtx    = ElemRenderContext.getElemRenderContext(pageSegmentContext);
    HttpServletRequest           request      = pageSegmentContext.getHttpServletRequest();
    HttpSession                  session      = request.getSession();
    ServletContext               context      = session.getServletContext();
    String                       event        = request.getParameter("event");
    CompareSettingsUIParamBean   modelBean    = (CompareSettingsUIParamBean)pageSegmentContext.getPageSegmentBean();
    HashMap                      params       = renderCtx.getParameters();

    // On load, the template list decides the default selection; if the list is null or empty, the
    // bean shows a no-templates message and the cache is left as it was.
    if("doLoad".equals(event))
    {
      HashMap cacheMap = getCachedObject(context, request);
      if(cacheMap == null)
        cacheMap = new HashMap();
      
      // A new map replaces any cached one, so earlier targets come back only through the
      // DestinationTargets parameter.
      cacheMap = new HashMap(); 
      GenDataObjectList tmpltList = modelBean.populateTemplateList(context, request);
      
      if(tmpltList != null && tmpltList.getMax() >= 1)
      {
        cacheMap.put("tmpltList", tmpltList);
        DictionaryData firstTemplate = (DictionaryData)tmpltList.getItem(0);
        // We need to make sure we have a default selction filled
        // If we came here after having done something and hit go-back, then
        // we need to pick up the last chosen input
        // otherwise, we need to pick the first value
        String  selectedPrevTemplateName = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplate");
        String  templateName  = "";
        String tableToTextString = null;
        // Example: SelectedTemplate = "T1" gives templateName "T1" and restores its
        // DestinationTargets text; a null or empty value selects the first item's "value" and
        // leaves the text null.
        if(selectedPrevTemplateName != null && selectedPrevTemplateName != "" && !"".equals(selectedPrevTemplateName))
        {
          templateName = selectedPrevTemplateName;
          tableToTextString = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.DestinationTargets");
        }
        else 
          templateName = (String)(firstTemplate.selectValue(null, "value"));
        cacheMap.put("selectedTemplateName", templateName);
        cacheMap.put("tableToTextString", tableToTextString); 

		String applyOption = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedOption");

		// With no saved option, the bean's integer default is stored as a decimal string, so the
		// cache always holds applyOption as a String.
		if (applyOption==null)
			applyOption = Integer.toString ( modelBean.getApplyOption());
		cacheMap.put("applyOption", applyOption);

        setCachedObject(context, request, cacheMap);
      }
      else
        modelBean.setNoTemplatesMsg(context, request);
    }
    
    GenDataObjectList tmpltList                  = null;

    String            selectedTargetType         = "";
    String            templateOwner              = "";
    String            localizedTargetType        = "";
    String            selectedTemplateName       = "";
    String            selectedPrevTemplateName   = "";
    String            tableToTextString          = "";
    String            applyOption                = "";
    String            showHide                   = "";

    int     count=0;
    // From here on the code runs for every event, using the map that doLoad or the event handlers
    // left.
    HashMap cacheMap  = getCachedObject(context, request);
    
    if(cacheMap != null)
    {
      tmpltList = (GenDataObjectList)cacheMap.get("tmpltList");
      selectedTemplateName = (String)cacheMap.get("selectedTemplateName");

      selectedPrevTemplateName = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplate");
      // Looks up the template details only when the cached name differs from the one in the render
      // parameters, such as after switchType. The list entry whose "value" matches supplies the
      // localized label, owner and target type. If no entry matches, the cached details stay as
      // they were.
      if(!selectedTemplateName.equals(selectedPrevTemplateName))
      {
        count = tmpltList.getMax();
        for(int i = 0; i < count; i++)
        {
          DictionaryData data      = (DictionaryData)tmpltList.getItem(i);
          String         templateName  = (String)(data.selectValue(null, "value"));
          if(selectedTemplateName.equals(templateName))
          {
            localizedTargetType = (String)(data.selectValue(null, "localizedTargetLabel"));
            templateOwner   = (String)(data.selectValue(null, "owner"));
            selectedTargetType = (String)(data.selectValue(null, "targetType"));
            cacheMap.put("selectedTemplateName", selectedTemplateName);
            cacheMap.put("selectedTargetType", selectedTargetType);
            cacheMap.put("templateOwner", templateOwner);
            cacheMap.put("localizedTargetType", localizedTargetType);
            cacheMap.put("tableToTextString", null);
            break;
          }
        }
      }

      // A request applyOption replaces the cached one; otherwise the cached value is kept.
      applyOption = request.getParameter("applyOption");
      if(applyOption == null)
      {
        applyOption = (String)cacheMap.get("applyOption");
      }
      else
      {
        cacheMap.put("applyOption", applyOption);
      }
      // For this event every value comes straight from request parameters and overwrites the
      // cache, including values that are null because the parameter is absent.
      if("webtesterTargetSelection1".equals(event))
      {
        templateOwner = request.getParameter("templateOwner");
        selectedTargetType = request.getParameter("selectedTargetType");
        localizedTargetType = request.getParameter("localizedTargetType");
        selectedTemplateName = request.getParameter("selectedTemplateName");
        tableToTextString = request.getParameter("tableToTextString");
        applyOption = request.getParameter("applyOption");

        cacheMap.put("selectedTemplateName" , selectedTemplateName);
        cacheMap.put("selectedTargetType", selectedTargetType);
        cacheMap.put("templateOwner", templateOwner);
        cacheMap.put("localizedTargetType", localizedTargetType);
        cacheMap.put("tableToTextString", tableToTextString);
        cacheMap.put("applyOption",applyOption);
      }

      // Reads the values back from the map, so each local holds the final cached state whichever
      // branch above ran.
      templateOwner        = (String)cacheMap.get("templateOwner");

      applyOption = (String)cacheMap.get("applyOption");

      localizedTargetType  = (String)cacheMap.get("localizedTargetType");

      selectedTemplateName = (String)cacheMap.get("selectedTemplateName");

      showHide = (String)cacheMap.get("showdetails");

     if (showHide == null)
         showHide = "FALSE"; 

     
      selectedTargetType   = (String)cacheMap.get("selectedTargetType");
      // If the map has no target type, the type saved in the render parameters is used and cached.
      if(selectedTargetType == null)
      {
        selectedTargetType   = (String)params.get("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTargetType");
        cacheMap.put("selectedTargetType", selectedTargetType);
      }

      tableToTextString = (String)cacheMap.get("tableToTextString");
      // When a text form is cached, the per-type map is rebuilt from it and holds only the current
      // type. When it was cleared, for example by Remove or a target selection, the text is
      // rebuilt from the list instead. Example: text "a" + delimiter + "b" becomes the list [a, b]
      // under the selected type.
      if(tableToTextString != null)
      {
        HashMap typeSelectedTargetsMap = (HashMap)cacheMap.get("selectedTargets");
        typeSelectedTargetsMap = new HashMap ();

        // Rebuild the selected targets list from its text form
        ArrayList selectedTargets   = getSelectedTargets ( tableToTextString);
        typeSelectedTargetsMap.put(selectedTargetType, selectedTargets);

        cacheMap.put("selectedTargets", typeSelectedTargetsMap);
      }
      else
      {
        tableToTextString = convertTableToText (context, request);
      }
      // After this the cache holds the text form, which is null when no list exists for the type.
      cacheMap.put("tableToTextString", tableToTextString);
    }
    
    // Unlike the other keys, DestinationTargets is written even when null, which replaces any
    // earlier value with null.
    if (renderCtx != null)
    {
      if (selectedTemplateName != null)
        params.put ("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplate", selectedTemplateName);
      params.put ("oracle.sysman.eml.ip.render.elem.metrics.template.DestinationTargets", tableToTextString);
      if (templateOwner != null)
        params.put ("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTemplateOwner", templateOwner);
      if (localizedTargetType != null)
        params.put ("oracle.sysman.eml.ip.render.elem.metrics.template.LocalizedTargetType", localizedTargetType);
      if (selectedTargetType != null)
        params.put ("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedTargetType", selectedTargetType);
      if (applyOption != null)
        params.put ("oracle.sysman.eml.ip.render.elem.metrics.template.SelectedOption", applyOption);
      if (showHide != null)
	params.put ("oracle.sysman.eml.ip.render.elem.metrics.template.ShowHideOption", showHide);
 		
    }
    // The bean receives the final parameters, and it is exposed to the JSP as the "modelBean"
    // request attribute.
    modelBean.setParameters(request.getSession().getServletContext(), 
        request, params); 
    
    pageSegmentContext.getHttpServletRequest().setAttribute("modelBean", modelBean);
    // The session copy is the one handleSortGotoEvent later reads, so sort and goto need a prior
    // prepareData call.
    setCachedModelBean(context, request, modelBean);
    return null;
  }
  
  /**
   * Publishes the selection URL as a request attribute and also forwards to it. When the URL
   * cannot be built, it is the empty string.
   */
  private PageForward handleInitializeTargetSelection(HttpServletRequest request)
  {
    ServletContext context     = request.getSession().getServletContext();
    String targetSelectionURL  = getTargetSelectionURL(context, request);
    request.setAttribute("targetselectionURL", targetSelectionURL);
    return (new PageForward(targetSelectionURL, true));
  }

  private void handleProcessSelectedTargets(ServletContext context, HttpServletRequest request)
  {
    handleSelectedTgts(context, request);
  }

  /**
   * Rebuilds the selection bean from the request through TargetSelectionUtil and sends the user
   * back to the elementParameters page. The set-parameters bean ID is kept when present.
   */
  private PageForward handleWebtesterTargetSelection(ServletContext context, HttpServletRequest request)
  {
    TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil.processWebtesterRequest(request);
    HashMap params = new HashMap();
    String setParamsBeanID = request.getParameter(IPSetParametersController.SET_PARAMETERS_BEAN_ID);
    if ( setParamsBeanID != null )
    {
      params.put( IPSetParametersController.SET_PARAMETERS_BEAN_ID, setParamsBeanID);
    }
    String url =  
              URLUtil.getURL(EMServletUtil.getConsoleServletPath(request.getSession().getServletContext()) + "/" 
              + "reports/edit/elementParameters", params);
    String newURL = TargetSelectionUtil.getCallingPageURL(targetSelectionUiBean, request, url);
    return (new PageForward(newURL, true));
  }

  /**
   * Removes the rows checked in the destination table from the current type's list. Rows are read
   * from "destinationTargetsTable:length", ":selected:i" and ":value:i". Example: length "3" with
   * selected:1 non-blank and value:1 present in the list removes only that entry. A missing or
   * empty length means no rows; a non-numeric one throws NumberFormatException.
   */
  private PageForward handleRemoveTargetsEvent(ServletContext context, HttpServletRequest request)
  {
    HashMap cacheData = getCachedObject(context, request);
    if(cacheData == null)
      return null;
    String selectedTemplateName = (String)cacheData.get("selectedTemplateName");
    String selectedTargetType = (String)cacheData.get("selectedTargetType");
    HashMap typeSelectedTargetsMap = (HashMap)cacheData.get("selectedTargets");
    // Creates the nested map and list when missing, so the loop always works on a list that is
    // stored in the cache.
    if(typeSelectedTargetsMap == null)
    {
      typeSelectedTargetsMap = new HashMap();
      cacheData.put("selectedTargets", typeSelectedTargetsMap);
    }
    ArrayList selectedTargets = (ArrayList)typeSelectedTargetsMap.get(selectedTargetType);
    if(selectedTargets == null)
    {
      selectedTargets = new ArrayList();
      typeSelectedTargetsMap.put(selectedTargetType, selectedTargets);
    }
    
    int length = 0;
    String lengthStr = request.getParameter("destinationTargetsTable:length");
    if (lengthStr != null && lengthStr.length() > 0)
      length = Integer.parseInt(lengthStr);

    // A row counts as selected when its parameter is non-blank after trimming; values not in the
    // list are ignored.
    for(int i = 0; i < length; i++)
    {
      String selected = request.getParameter("destinationTargetsTable:selected:" + i);
      String targetNameType = request.getParameter("destinationTargetsTable:value:" + i);

      // Remove from selected targets list.
      if(selected != null && selected.trim().length() > 0 &&
          selectedTargets.contains(targetNameType))
      {
        selectedTargets.remove(targetNameType);
      }
    }
    
    // Clear the text form so that it is recomputed.
    cacheData.put("tableToTextString", null);
    
    setCachedObject(context, request, cacheData);
    return null;
  }

  /**
   * Passes sort or goto to the cached bean, then clears the text form so prepareData rebuilds it.
   * Both caches must already exist, or these calls dereference null.
   */
  private PageForward handleSortGotoEvent(ServletContext context, HttpServletRequest request)
  {
    CompareSettingsUIParamBean modelBean  = getCachedModelBean(context, request);
    modelBean.handleSortGotoEvent(context, request);
    HashMap cacheMap  = getCachedObject(context, request);
    cacheMap.put("tableToTextString", null);
    return null;
 }

  /**
   * Builds the URL of the target selection page, or returns "" when there is no cache, template
   * init fails, or the type lookup fails. Target types are the selected type plus the types of any
   * targets that have members of that type. Selection is multi-select, requires the operator
   * privilege, and is limited by a SQL restriction.
   */
  private String getTargetSelectionURL(ServletContext context, HttpServletRequest request)
  {
    HashMap cacheMap = getCachedObject(context, request);
    if(cacheMap == null)
      return "";
    
    String selectedTemplateName = (String)cacheMap.get("selectedTemplateName");
    String selectedTargetType = (String)cacheMap.get("selectedTargetType");

    Template templateBean = new Template(selectedTemplateName, selectedTargetType, "view");

    // init reports failure by returning an Exception rather than throwing one.
    Exception ex = templateBean.init(context, request); 
    if( ex != null) 
    {

      if(s_log.isDebugEnabled())
        s_log.debug("CompareSettingsUIParamController:getTargetSelectionURL:exception " + ex);

      return "";
    }

    MonitoringSettings mntrSettingsObject = templateBean.getMonitoringSettings();

    // Collect the types of the targets that have members of the selected type
    ConnectionService connSrv   = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
    PreparedStatement stmt      = null;
    ResultSet         result    = null;
    Connection        conn      = null;
    ArrayList types = new ArrayList();

    try
    {
      // Returns the distinct types of targets that are the source of a membership association
      // whose member has the bound target type.
      String sqlString = " select distinct t.target_type as target_type " +
                         " from  mgmt_targets t, " +
                         "        (select unique a.source_target_guid as source_target_guid, t.target_name " +
                         "           from mgmt_flat_target_assoc a, " +
                         "                mgmt_targets t " +
                         "          where a.is_membership=1 " +
                         "            and   a.assoc_target_guid=t.target_guid " +
                         "            and   t.target_type=?) b "+
                         " where b.source_target_guid=t.target_guid ";

      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = conn.prepareStatement(sqlString);
      stmt.setString(1, selectedTargetType);
      result = stmt.executeQuery();
      int typeIndex = result.findColumn("target_type");

      while(result.next())
        types.add(result.getString(typeIndex));
      
    }
    catch ( SQLException e)
    {
      ex = e;
      s_log.error("CompareSettingsUIParamController:getTargetSelectionURL:exception " + ex);
      return "";
    }
    finally
    {
      // Closing in finally also runs on the early return from the catch block.
      JDBCUtil.close(conn,stmt,result);
    }
    // The template's own type is appended last, after the container types found above.
    types.add ( selectedTargetType);

    String[] targetTypes  = new String[types.size()];
    types.toArray ( targetTypes);

    TargetSelectionUIBean targetSelection = new TargetSelectionUIBean();
    targetSelection.setAllowOnlySingleSelection(false);
    targetSelection.setTargetTypes(targetTypes);
    targetSelection.setTargetPrivilege("MGMT_USER.OPERATOR_TARGET");
    
    // Escape quotes before the type is placed into the restricting SQL
    String quotedTargetType = (selectedTargetType == null) ? null : selectedTargetType.replace("'", "''");

    String query = null;
    // When the template has a wildcard or a disabled collection, the first half of the union keeps
    // targets of the type that have no emd_url, or whose oracle_emd target's INSTANCE Version
    // property matches neither excluded prefix. Otherwise every target of the type qualifies. Both
    // forms add the containers of such targets through the second half.
    if ( ( mntrSettingsObject.getHasWildcard()) ||
         ( mntrSettingsObject.getHasDisabledCollection())
       )
    {

        query =
                "select t.target_guid "+
                "  from mgmt_targets t " +
                " where t.target_type='" + quotedTargetType +  "' " +
                "   and (t.emd_url is null OR " +
                "        t.emd_url in " +
                "        (select emd_url " +
                "           from mgmt_targets t2, mgmt_target_properties prop " +
                "          where t2.target_type = 'oracle_emd' " +
                "            and t2.emd_url = t.emd_url " +
                "            and t2.target_guid = prop.target_guid " +
                "            and prop.property_name = 'Version' " +
                "            and prop.property_type = 'INSTANCE' " +
                "            and prop.property_value NOT LIKE '10.1%' " +
                "            and prop.property_value NOT LIKE '4.%') ) " +
                "union all " +
                "select distinct t.target_guid " +
                "           from mgmt_targets t, " +
                "                (select unique a.source_target_guid as source_target_guid " +
                "                          from mgmt_flat_target_assoc a, " +
                "                               mgmt_targets t " +
                "                         where a.is_membership=1  " +
                "                           and a.assoc_target_guid=t.target_guid " +
                "                           and t.target_type='" + quotedTargetType + "') b  " +
                "          where b.source_target_guid=t.target_guid";
    }
    else
    {

        query = "select t.target_guid from mgmt_targets t where t.target_type='" + quotedTargetType +  "' " +
                "union all " +
                "select distinct t.target_guid " +
                " from mgmt_targets t, " +
                "     (select unique a.source_target_guid as source_target_guid " +
                "        from mgmt_flat_target_assoc a, " +
                "             mgmt_targets t " +
                "       where a.is_membership=1 " +
                "         and   a.assoc_target_guid=t.target_guid " +
                "         and   t.target_type='" + quotedTargetType + "') b " +
                " where b.source_target_guid=t.target_guid";

    }
      // The selection page uses this query to limit which target GUIDs can be picked, and it opens
      // with a search already run for the template's type.
      targetSelection.setSqlToRestrictSelection(query);
      SearchParamBean searchBean = new SearchParamBean();
      searchBean.setTargetType(selectedTargetType);
      targetSelection.setSearchParamBean(searchBean);
      targetSelection.setSearchOnLoad(true);

      // Pass the parameters bean ID on to the return URL
      HashMap params = new HashMap();
      // The return URL keeps the same bean ID parameter as the current request, when one is given.
      String setParamsBeanID = request.getParameter(IPSetParametersController.SET_PARAMETERS_BEAN_ID);
      if ( setParamsBeanID != null )
      {
        params.put( IPSetParametersController.SET_PARAMETERS_BEAN_ID, setParamsBeanID);
      }

      String returnURL =  
                URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" 
                + "reports/edit/elementParameters", params);
      targetSelection.setReturnURL(returnURL);
      // TargetSelectionUtil builds the final URL from the request and the configured bean.
      String targetSelectionURL = TargetSelectionUtil.getTargetSelectionURL(request, targetSelection); 
      return (targetSelectionURL);
  }

  /**
   * Merges the targets chosen on the selection page into the cached list for the template's target
   * type. Each target is stored as name + delimiter + type, and duplicates are skipped. A
   * container picked alongside is stored under the template's type too, because the list key comes
   * from the cache, not from the target.
   */
  private void handleSelectedTgts(ServletContext context, HttpServletRequest request)
  {
    HashMap cacheData = getCachedObject(context, request);
    if(cacheData == null)
      return;
    String selectedTargetType = (String)cacheData.get("selectedTargetType");
    String selectedTemplateName = (String)cacheData.get("selectedTemplateName");
    HashMap typeSelectedTargetsMap = (HashMap)cacheData.get("selectedTargets");
    if(typeSelectedTargetsMap == null)
    {
      typeSelectedTargetsMap = new HashMap();
      cacheData.put("selectedTargets", typeSelectedTargetsMap);
    }
    ArrayList addedTargets = (ArrayList)typeSelectedTargetsMap.get(selectedTargetType);
    if(addedTargets == null)
    {
      addedTargets = new ArrayList();
      typeSelectedTargetsMap.put(selectedTargetType, addedTargets);
    }
    
    // A null bean means nothing was returned from selection; the text form is still cleared below.
    TargetSelectionUIBean targetSelection = TargetSelectionUtil.getTargetSelectionUIBean(request);

    if(targetSelection != null)
    {
      ArrayList selectedTargets = targetSelection.getSelectedTargets();

      int length = selectedTargets.size();
      for(int i = 0; i < (length); i++)
      {
        SelectedTarget selectedTarget = (SelectedTarget)selectedTargets.get(i);
        String targetName = selectedTarget.getTargetName();
        String targetType = selectedTarget.getTargetType();
        String targetNameType = targetName + SPECIAL_DELIMITER1 + targetType; //Using a special string as a delimiter
        if(!addedTargets.contains(targetNameType))
          addedTargets.add(targetNameType);
      }
    }

    // Clear the text form so that it is recomputed
    cacheData.put("tableToTextString", null);
    // The selected template name is passed to the page through the "template" request attribute.
    request.setAttribute("template", selectedTemplateName);
  }

  /**
   * Joins the current type's list with the second delimiter. Example: [a, b, c] gives a +
   * delimiter + b + delimiter + c. It returns null when the cache, the per-type map or the list is
   * missing, and "" for an empty list.
   */
  private String convertTableToText(ServletContext context, HttpServletRequest request)
  {
    HashMap cacheData = getCachedObject(context, request);
    if(cacheData == null)
      return null;
    
    String selectedTargetType = (String)cacheData.get("selectedTargetType");
    String selectedTemplateName = (String)cacheData.get("selectedTemplateName");
    HashMap typeSelectedTargetsMap = (HashMap)cacheData.get("selectedTargets");

    if(typeSelectedTargetsMap == null)
    {
      return null;
    }

    ArrayList selectedTargets = (ArrayList)typeSelectedTargetsMap.get(selectedTargetType);

    if(selectedTargets == null)
    {
      return null;
    }

    // Join the selected targets into one string
    String convertedString = "";
    
    int length = selectedTargets.size();
    for(int i = 0; i < (length); i++)
    {
      String targetType = (String)selectedTargets.get(i);
      if("".equals(convertedString))
        convertedString = targetType;
      else
        convertedString = convertedString + SPECIAL_DELIMITER2 + targetType;

    }
    if ( s_log.isDebugEnabled())
      s_log.debug("CompareSettingsUIParamController:convertTableToText convertedString = " + convertedString);
    return convertedString; 
  }

  /**
   * Reverses convertTableToText by splitting on the second delimiter. Null or empty input gives an
   * empty list. Because Pattern.split drops trailing empty strings, a text ending in the delimiter
   * loses that empty last entry.
   */
  private ArrayList getSelectedTargets(String convertedString)
  {
   ArrayList selectedTargets = new ArrayList();

    if(convertedString == null || "".equals(convertedString))
    {
        return selectedTargets;
    }  
    
    if ( s_log.isDebugEnabled())
      s_log.debug("CompareSettingsUIParamController:getSelectedTargets convertedString = " + convertedString);
    
    //Tokenize 
    String  targetNameType         = "";

    Pattern p = Pattern.compile ( SPECIAL_DELIMITER2);
    String[] result = p.split ( convertedString );

    for (int x=0, n=result.length; x<n; x++) 
    {
      if ( s_log.isDebugEnabled())
        s_log.debug("CompareSettingsUIParamController:getSelectedTargets targetNameType = " + result[x]);
      targetNameType        = result[x];
      selectedTargets.add(targetNameType);
    }
    return selectedTargets;
  }

  /**
   * The model bean is cached per session under its own cache name, separate from the state map.
   */
  private CompareSettingsUIParamBean getCachedModelBean(ServletContext context, HttpServletRequest request)
  {
    CacheManager     cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    String           cacheName = "COMPARE_UI_REPORTS_CACHE";
    return (CompareSettingsUIParamBean)cacheMgr.getCachedObject(request.getSession(), cacheName);

  }
  
  private void setCachedModelBean(ServletContext context, HttpServletRequest request, CompareSettingsUIParamBean modelBean)
  {
    CacheManager     cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    String           cacheName = "COMPARE_UI_REPORTS_CACHE";

    // The bean is stored with Long.MAX_VALUE as the last argument to CacheManager.
    cacheMgr.setCachedObject(request.getSession(), cacheName, modelBean, Long.MAX_VALUE );
  }

  private void resetCachedModelBean(ServletContext context, HttpServletRequest request )
  {
    CacheManager     cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    String           cacheName = "COMPARE_UI_REPORTS_CACHE";
    cacheMgr.resetCachedObject(request.getSession(), cacheName);

  }

  /**
   * The state map is cached per session under one fixed name, which is shared by getCachedObject
   * and resetCachedObject.
   */
  private void setCachedObject(ServletContext context, HttpServletRequest request, HashMap cacheMap)
  {
    CacheManager     cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    
    String           cacheName = "TEMPLATE_COMPARE_SETTINGS_UI_BEAN_RPTS_PAGE_CACHE";

    cacheMgr.setCachedObject(request.getSession(), cacheName, cacheMap, Long.MAX_VALUE);
  }


  /**
   * Returns null when nothing is cached for this session, and every caller checks for that before
   * use except handleSortGotoEvent.
   */
  private HashMap getCachedObject(ServletContext context, HttpServletRequest request)
  {
    CacheManager     cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    
    String           cacheName = "TEMPLATE_COMPARE_SETTINGS_UI_BEAN_RPTS_PAGE_CACHE";
    return (HashMap)cacheMgr.getCachedObject(request.getSession(), cacheName);
  }

  private void resetCachedObject(ServletContext context, HttpServletRequest request)
  {
    CacheManager     cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    
    String           cacheName = "TEMPLATE_COMPARE_SETTINGS_UI_BEAN_RPTS_PAGE_CACHE";
    cacheMgr.resetCachedObject(request.getSession(), cacheName);
  }

  /**
   * Utility method to handle the event for show/hide details.
   * @param context
   * @param request
   * @param cacheMap
   */
  private void handleShowHideEvent(ServletContext context, HttpServletRequest request, HashMap cacheMap)
  {
    // "hide" maps to "FALSE" and "show" to "TRUE". The flag is stored only when the source
    // parameter is exactly "showMutliKeyAttribute" as spelled; a missing map is created and then
    // cached.
    String source = request.getParameter("source");
    String event = request.getParameter("event");
    String show = "FALSE";

    if ("hide".equals(event))
      show = "FALSE";
    else if ("show".equals(event))
      show = "TRUE";

    if (source != null && "showMutliKeyAttribute".equals(source))
    {
      if ( cacheMap== null)
      {
        cacheMap = new HashMap();
      }
      // prepareData and saveCurrentParameterSettings read this "showdetails" value and pass it on
      // as the ShowHideOption parameter.
      cacheMap.put ( "showdetails", show);
      setCachedObject(context, request, cacheMap);
    }
  }
}
