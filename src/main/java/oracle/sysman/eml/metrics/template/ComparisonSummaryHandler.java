/*
 * Drives ComparisonSummaryBean and handles events from its table. prepareData builds a new bean on
 * each request and exposes it as the request attribute "comparisonSummaryBean". The "goto" and
 * "sort" events change only the session cache entry of that same name. Paging state is set on the
 * cached row list, and the sort column and direction are saved as "value" and "state". The bean
 * reads these back when it next builds the table. "apply_template" collects the checked rows and
 * redirects to the template apply page.
 */
package oracle.sysman.eml.metrics.template;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UIConstants;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.IncludedPageHandler;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;

import org.apache.log4j.Category;

public class ComparisonSummaryHandler extends IncludedPageHandler
{
  private static final Category m_log = Category.getInstance(ComparisonSummaryHandler.class);

  public ComparisonSummaryHandler()
  {
  }
  
  /**
   * getAvailableTargets must run first, because setColumnHeaderData reads the table data it leaves
   * behind. Always returns true.
   */
  @Override
  public boolean prepareData(PageInfo pageInfo)
  {
    HttpServletRequest request     = pageInfo.getServletRequest();
    pageInfo.getProperties();
    String             eventName   = JobUtil.getProperty(pageInfo,"event");
    HttpSession        session     = request.getSession();
    ServletContext     context     = session.getServletContext();
    String comparisonSummaryBeanCacheName  = "comparisonSummaryBean";
    ComparisonSummaryBean comparisonSummaryBean = null;
    comparisonSummaryBean  = new ComparisonSummaryBean();
    comparisonSummaryBean.getAvailableTargets(request);
    comparisonSummaryBean.setColumnHeaderData(request);
    request.setAttribute(comparisonSummaryBeanCacheName, comparisonSummaryBean);
    return true;
     
  }
  
  /**
   * Any other event returns the parent forward unchanged.
   */
  @Override
  public PageForward handleEvent(PageInfo pageInfo, PageForward parentPageForward)
  {
    HttpServletRequest request       = pageInfo.getServletRequest();
    String             eventName     = JobUtil.getProperty(pageInfo,"event");
    PageForward        pForward      = parentPageForward;

    if ("goto".equals(eventName))
    {
      handleGoto(pageInfo);
    }
    else if ("sort".equals(eventName))
    {
      handleSort(pageInfo);
    }
    else if ("apply_template".equals(eventName))
    {
      pForward = handleApplyTemplate(pageInfo);
    }
    return pForward;
  }

  /**
   * Walks row indexes 0 to length-1 of the submitted table; a missing or empty length means no
   * rows are read. Every checked row becomes a target of the single type from "normalTargetType".
   * The results go to the applyGeneral page inside an inter-page message, with the template name
   * and type in the query string.
   */
  private PageForward handleApplyTemplate(PageInfo pageInfo)
  {
    HttpServletRequest request      = pageInfo.getServletRequest();
    HttpSession tsession           = request.getSession();
    ServletContext context         = tsession.getServletContext();
    String selected                 = null;
    String selectedTargetName       = null;
    String ownerName                = null;
    String templateName             = null;
    String templateTargetType       = null;
    String localizedtargettype      = null;
    String lengthStr                = null;
    int length                      = 0;
    HashMap destinationMap          = new HashMap();
    lengthStr = request.getParameter("comparisonSummaryTable:length");
    templateTargetType = request.getParameter("normalTargetType");
    localizedtargettype = request.getParameter("targetType");
    ownerName = request.getParameter("templateOwner");
    templateName = request.getParameter("templateName");
    if (lengthStr != null  && lengthStr.length() > 0)
    {
      length = Integer.parseInt(lengthStr);
    }
    for(int i=0; i<length;i++)
    {
      selected        = request.getParameter("comparisonSummaryTable:selected:" + i);
      selectedTargetName    = request.getParameter("comparisonSummaryTable:target_name:" + i);

      if(selected != null && selected.trim().length()> 0)
      {
        SelectedTarget selTgt = new SelectedTarget();
        selTgt.setTargetName(selectedTargetName);
        selTgt.setTargetType(templateTargetType);
        selTgt.setTypeDisplayName(localizedtargettype);
        // Keyed by name plus type, so a target name submitted twice is kept once.
        destinationMap.put(selectedTargetName + templateTargetType,selTgt);
      }
    }
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String cacheName  = "comparisonSummaryBean";
    HashMap cacheData = (HashMap)cacheManager.getCachedObject(tsession, cacheName); 
    String applyOption = "";
    // A cache map without an apply option gives "1"; with no cache map at all, the option stays
    // "".
    if (cacheData != null)
    {
      applyOption = (String)cacheData.get("applyOption");
      if (applyOption == null)
      {
        applyOption = "1";
      }
    }
    
    HashMap forwardMap = new HashMap();
    forwardMap.put("owner",ownerName);
    forwardMap.put("localizedtargettype",localizedtargettype);
    forwardMap.put("finalDestTargetsMap",destinationMap);
    forwardMap.put("applyOption",applyOption);
    HashMap prop = new HashMap(3);   
    prop.put("templateName",templateName);
    prop.put("templateTargetType",templateTargetType);   
    prop.put("event", "applyTemplateEvent");    
    String  newURL = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "metrics/template/applyGeneral", prop);
    MessageManager mm = MessageManager.getInstance(request.getSession());
    InterPageMessage errIPM=new InterPageMessage();
    errIPM.setBody(forwardMap);
    newURL = mm.appendToURL(newURL, errIPM);
    PageForward pageForward = new PageForward(newURL, true); 
              
    return pageForward;
    
  }

  
  /**
   * Copies the sort column and state from the query into the session cache. A blank value is
   * stored as null, so the bean then sorts by column 0; a blank state makes it sort without a
   * direction. Nothing is saved when the session has no cache map.
   */
  private void handleSort(PageInfo pageInfo)
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    HttpSession tsession          = request.getSession();
    ServletContext context        = request.getSession(true).getServletContext();
    String sortValue              = (String)pageInfo.getQueryParams().get("value");
    String sortState              = (String)pageInfo.getQueryParams().get("state");
   
    if (m_log.isDebugEnabled())
    {
      m_log.debug("sortValue:"+ sortValue + " -- sortState: " + sortState);  
    }
    
    CacheManager cacheManager     = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    String comparisonSummaryBeanCacheName   = "comparisonSummaryBean";
    /* Check the cache */
    HashMap cacheData   =  (HashMap)cacheManager.getCachedObject(tsession, comparisonSummaryBeanCacheName);
    if (cacheData != null)
    {
      if (sortValue != null && sortValue.trim().length() > 0)
      {
        cacheData.put("value", sortValue);
      }
      else
      {
        cacheData.put("value", null);
      }
      if (sortState != null && sortState.trim().length() > 0)
      {
        cacheData.put("state", sortState);
      }
      else
      {
        cacheData.put("state", null);
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("handleSort: OUT");
    }
  }
  
  /**
   * "all" turns on show-all, while a missing or non-numeric value gives start 0. A positive start
   * is 1-based and is moved to 0-based, e.g. 26 becomes setStart(25) with piecemeal paging.
   * Negative starts change nothing beyond the block size.
   */
  private void handleGoto(PageInfo pageInfo)
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    HttpSession tsession          = request.getSession();
    ServletContext context        = request.getSession(true).getServletContext();
    int start                     = 0;
    boolean showAll               = false;
    String value    = JobUtil.getProperty(pageInfo, UIConstants.VALUE_ATTR.getAttributeName());
    if((value != null) && (value.equals("all")))
    {
      showAll = true;
    }
    else
    {
      try
      {
        start = Integer.parseInt(value);
      }
      catch (NumberFormatException ex)
      {
        start = 0;
      }
    }
    String comparisonSummaryBeanCacheName = "comparisonSummaryBean";
    CacheManager cacheManager = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap  cacheData = (HashMap)cacheManager.getCachedObject(tsession, comparisonSummaryBeanCacheName);
    if (cacheData != null)
    {
      GenDataObjectList targetList  = (GenDataObjectList) cacheData.get("row");
      // Skipped when the cache entry holds no "row" list yet.
      if (targetList != null)
      {
        // The bean sets the block size back to 25 before the list is displayed.
        targetList.setBlockSize(1);
      }
      if ((targetList != null) && (start >= 0))
      {
        if(m_log.isDebugEnabled())
        {
          m_log.debug("targetList.getBlockSize(): " + targetList.getBlockSize());
          m_log.debug("list.getMax(): " + targetList.getMax());
          m_log.debug("list.getStart(): " + targetList.getStart());
          m_log.debug("list.getLength(): " + targetList.getLength());
        }
        if (start > 0)
        {
          targetList.setStart (start - 1);
          targetList.setPieceMeal (true);
        }
        else if (showAll)
        {
          targetList.setShowAll(true);
        }
        cacheData.put("row", targetList);
      }
    }
  }

}
