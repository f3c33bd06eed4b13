/*
 * Controller for the page that lists comments on one policy violation. It dispatches on the
 * "event" request parameter to add a comment, confirm an added comment, page through the comment
 * table or sort it, and it builds the breadcrumb path. All handlers share one
 * PolicyViewCommentJspBean held in the session cache under "policyViewCommentJspBean": a false
 * cache flag refills it from request parameters and re-initializes it, while a true flag reuses
 * the cached copy. Adding a comment stores a PageForward in the request attribute "fwdRqd", and
 * handleEvent reads that attribute back after dispatch and returns it.
 */
package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;

import org.apache.log4j.Category;

public class PolicyViewCommentController extends PageHandler
{
  /**
	 * Logger class for EM 
	 */
	private static Category m_logger = Category.getInstance("em.ecm.PolicyViewCommentController");

  /**
	   * Dispatches the request event, sets the page to be shown and returns the
	   * page forward stored in the request, if any.
	   * @param pageInfo This is the PageInfo object passed to the controller
	   */
  protected PageForward handleEvent(PageInfo pageInfo)
          throws ServletException, IOException
  {
    // An unrecognised non-null event runs no handler and sets no bean attribute here, and it still
    // falls through to the default page name.
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    String newPage = null;

    if (event != null)
    {
      if (event.equals("addComment"))
        newPage = handleAddComment(pageInfo);
      else if (event.equals("comment_added"))
        newPage = handleCommentAdded(pageInfo);

      else if (event.equals("goto"))
        newPage = handleGoTo(pageInfo);
      else if (event.equals("sort"))
        newPage = handleSort(pageInfo);
    }
    else
    {
      // With no event, the bean is rebuilt from the request parameters instead of being read from
      // the cache, so a plain page load reflects the current target and rule.
      request.setAttribute("policyViewCommentJspBean",
              getPolicyViewCommentBean(pageInfo, false));
    }

    // This is read only after dispatch, so a forward stored by handleAddComment is the one
    // returned; within this class no other handler stores one.
    PageForward pageFwd = getPageForward(pageInfo);

    if (newPage == null)
    {
      newPage = getNewPage(pageInfo);
    }

    // For addComment, the name set here is the add-comment URL returned by handleAddComment, not a
    // page path.
    pageInfo.setFileName(newPage);

    OnlineHelp.setPolicyHelpTopic(pageInfo);
    setRequestAttributes(pageInfo);

    return pageFwd;
  }

  protected void setRequestAttributes(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    request.setAttribute("pageName", "/ecm/policy/policyViewComment");

    request.setAttribute("policyBundle",
            new BundleDataObject(NLSUtil.getBundle(PolicyJspMsg.class.getName(),
                    request)));
  }

  /**
   * Builds the breadcrumbs in this order: root, targets, a blank spacer, the target home page, an
   * optional Oracle home link, violation details and finally this page. Target, type, rule and
   * location come from the cached bean.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    Vector vect = new Vector();

    Link tmpLink = new Link();
    tmpLink.setName("/");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName("targets");
    vect.addElement(tmpLink);

    tmpLink = new Link();
    tmpLink.setName(" ");
    vect.addElement(tmpLink);

    PolicyViewCommentJspBean bean = getPolicyViewCommentBean(pageInfo, true);

    String target = bean.getTargetName();
    String type = bean.getTargetType();
    String ruleName = bean.getPolicyRuleDisplayName();
    String location = bean.getOracleHomeLocation();

    HashMap props = new HashMap();
    props.put("target", target);
    props.put("type", type);

    // Maps the bean's target and type to the target home-page URL for that type.
    String url = IntegrationManager.getTargetHomepageURL(context, request, type, props);


    String msg = TargetUtil.getTypeName(context, request, target, type) + ": " + target;

    tmpLink = new Link();
    tmpLink.setName(msg);
    tmpLink.setDestination(url);
    tmpLink.setText(msg);
    vect.addElement(tmpLink);

    // The Oracle home crumb is added only when the bean holds a location that is not blank after
    // trimming.
    if ((location != null) && (!location.trim().equals("")))
    {
      String hPage = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) +
              "/ecm/track/view/oracleHome";
      props = new HashMap();
      props.put("target", target);
      props.put("type", type);
      props.put("location", location);
      props.put("event", "doLoad");
      String oracleHomeUrl = URLUtil.getUixURL(request, pageInfo.getServletResponse(),
              context, hPage, props, null);

      String[] args = new String[]
              {
                location
              };
      msg = EcmUIUtil.getResourceString(request,
              PolicyJspMsg.class.getName(), "OH_HOMEPAGE_HEADER",
              args);

      tmpLink = new Link();
      tmpLink.setName(msg);
      tmpLink.setDestination(oracleHomeUrl);
      tmpLink.setText(msg);
      vect.addElement(tmpLink);
    }

    tmpLink = new Link();

    String[] args = new String[]
            {
              ruleName
            };
    msg = EcmUIUtil.getResourceString(request,
            PolicyJspMsg.class.getName(), "POLICY_VIOLDETAILS_TITLE",
            args);
    tmpLink.setName(msg);

    props = new HashMap();
    props.put("pageName", "/ecm/policy/policyViolDetails");
    props.put("event", "navigate");

    // Target and type for the violation-details link come from the current request parameters, not
    // from the bean, and may differ from the crumbs above if those parameters are absent.
    props.put("target", request.getParameter("target"));
    props.put("type", request.getParameter("type"));

    IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
    URLGenerator ug = im.getPageURLGenerator("POLICY_VIOL_DETAILS");
    url = ug.getURL(pageInfo.getServletContext(), pageInfo.getServletRequest(),
            props);

    tmpLink.setDestination(url);
    tmpLink.setText(msg);

    vect.addElement(tmpLink);

    tmpLink = new Link();

    // The last crumb has an empty destination, so it names the current page without linking
    // anywhere.
    msg = getPageHeader(pageInfo);
    tmpLink.setName(msg);
    tmpLink.setDestination("");
    tmpLink.setText(msg);

    vect.addElement(tmpLink);

    Link path[] = new Link[vect.size()];
    vect.copyInto(path);
    return path;
  }

  /**
   * Pages the comment table. A value of "all" shows every row and leaves the start index at 1; a
   * number such as "11" sets the start index to 11 with showAll false; a missing or empty value
   * resets to row 1. A non-numeric value other than "all" makes Integer.parseInt throw
   * NumberFormatException.
   */
  private String handleGoTo(PageInfo pageInfo)
  {
    String newPage = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");
    // getSourceObject recognises only "policyCommentTbl"; for any other source it returns null and
    // the table is left unchanged.
    PolicyViewCommentTblDataSrc sourceObject = (PolicyViewCommentTblDataSrc) getSourceObject(pageInfo,
            source);
    if (sourceObject != null)
    {
      String value = request.getParameter("value");
      boolean showAll = false;
      int rowIndex = 1;

      if ((value != null) && (!value.equals(""))){
        if (value.equals("all"))
          showAll = true;
        else
          rowIndex = Integer.parseInt(value);
      }
      sourceObject.setStartIndex(rowIndex);
      sourceObject.setShowAll(showAll);
    }

    // Uses the cached bean so the paging state just applied to its table data source is kept.
    request.setAttribute("policyViewCommentJspBean",
                         getPolicyViewCommentBean(pageInfo, true));

    return newPage;
  }

  /**
   * Sorts the comment table by the column index in "value". The second sort argument is false only
   * when the column's current status string is "ascending", and true when it is null or any other
   * value. A non-numeric value throws NumberFormatException.
   */
  private String handleSort(PageInfo pageInfo)
  {
    String newPage = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    String source = request.getParameter("source");
    PolicyViewCommentTblDataSrc sourceObject = (PolicyViewCommentTblDataSrc) getSourceObject(pageInfo,source);

    if (sourceObject != null){
      String value = request.getParameter("value");
      if ((value != null) && (!value.equals("")))
      {
        int columnIndex = Integer.parseInt(value);
        String state = sourceObject.getColumnSortingStatusString(columnIndex);
        sourceObject.sort(columnIndex,(state == null || !state.equals("ascending")));
      }
    }

    request.setAttribute("policyViewCommentJspBean",
                         getPolicyViewCommentBean(pageInfo, true));

    return newPage;
  }

  /**
   * Returns the cached bean's table data source for "policyCommentTbl"; any other source,
   * including null or empty, yields null.
   */
  protected Object getSourceObject(PageInfo pageInfo, String source)
  {
    Object sourceObject = null;
    if ((source != null) && (!source.equals(""))){
      if (source.equals("policyCommentTbl")){
          PolicyViewCommentJspBean bean =  getPolicyViewCommentBean(pageInfo, true);
          sourceObject = bean.getTableDataSrc();
      }
    }
    return sourceObject;
  }

  /**
   * Runs after a comment has been added. It re-initializes the bean from the request so the new
   * comment is loaded, then queues a confirmation message box built from two resource strings.
   */
  private String handleCommentAdded(PageInfo pageInfo)
  {
    String newPage = null;
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("policyViewCommentJspBean",
            getPolicyViewCommentBean(pageInfo, false));
    String bResource = PolicyJspMsg.class.getName();
    String mainText = EcmUIUtil.getResourceString(request,
            bResource,
            "MSG_COMMENT_ADDITION_SUCCESS_TEXT", null);
    String titleText = EcmUIUtil.getResourceString(request,
            bResource, "MSG_COMMENT_ADDITION_SUCCESS_TITLE", null);

    PolicyJspUtil.setMessageBox(titleText, mainText, request,
            "confirmation");

    newPage = getNewPage(pageInfo);
    return newPage;
  }

  /**
   * getBeanFromSession always runs first, so a bean exists and is cached. With bUseCache false,
   * request parameters are copied in again, initialize runs again, any errors become page error
   * messages, and the bean is stored again. A bean that getBeanFromSession has just created is
   * therefore initialized a second time.
   */
  private PolicyViewCommentJspBean getPolicyViewCommentBean(PageInfo pageInfo, boolean bUseCache)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PolicyViewCommentJspBean bean = getBeanFromSession(pageInfo);
    if(!bUseCache){
      setBeanAttributes(bean, request);
      Hashtable errors = bean.initialize(pageInfo);
      if ((errors != null) && !errors.isEmpty())
      {
        PolicyJspUtil.setErrorMessage(errors, request);
      }
      setBeanInSession(request,bean);
    }
    return bean;
  }


  /**
   * Returns the destination URL as the new page name and also records it as a PageForward, which
   * handleEvent picks up and returns.
   */
  private String handleAddComment(PageInfo pageInfo)
          throws ServletException, IOException
  {
    String dest = onComment(pageInfo);
    PageForward pageFwd = new PageForward(dest, true);
    setPageForward(pageInfo, pageFwd);

    return dest;
  }

  /**
   * Passes the five listed keys, together with the candidates and the map filtered by the
   * superclass, to keepSpecificPageProperties and returns the resulting map.
   */
  public Map filterPageProperties(String path, Map candidates)
          throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(path, candidates);

    Object[] optKeys =
            {
              "target", "type", "violationGuid", "rule", "pageName"
            };

    keepSpecificPageProperties(candidates, newProps, optKeys, false);

    return newProps;
  }

  /**
   * Takes the violation GUID from the request and falls back to the cached bean's GUID when the
   * parameter is absent. The GUID travels to the add-comment page as a one-element list in an
   * InterPageMessage attached to the URL by MessageManager, not as a URL property.
   */
  private String onComment(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String violation_guid = request.getParameter("violationGuid");

    if (violation_guid == null)
    {
      PolicyViewCommentJspBean bean = getPolicyViewCommentBean(pageInfo, true);
      violation_guid = bean.getViolationGuid();
    }

    ArrayList violationGuids = new ArrayList();
    violationGuids.add(violation_guid);

    InterPageMessage interPageMessage = new InterPageMessage();
    interPageMessage.setBody(violationGuids);

    MessageManager messageManager = MessageManager.getInstance(request);

    String dest = messageManager.appendToURL(getPolicyViolCommentPage(pageInfo),
            interPageMessage);

    return dest;
  }

  /**
   * Builds the add-comment page URL from the cached bean's target, type, rule display name and
   * Oracle home location. The location is put in the map even when it is null.
   */
  private String getPolicyViolCommentPage(PageInfo pageInfo)
  {
    PolicyViewCommentJspBean bean = getPolicyViewCommentBean(pageInfo, true);
    pageInfo.getServletRequest();
    HashMap props = new HashMap();
    props.put("target", bean.getTargetName());
    props.put("type", bean.getTargetType());
    props.put("rule", bean.getPolicyRuleDisplayName());
    props.put("location", bean.getOracleHomeLocation());

    IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
    URLGenerator ug = im.getPageURLGenerator("POLICY_VIOL_ADD_COMMENT");
    String url = ug.getURL(pageInfo.getServletContext(), pageInfo.getServletRequest(),
            props);

    return url;
  }

  private void setBeanInSession(HttpServletRequest request, PolicyViewCommentJspBean bean)
  {
    // Removing the entry before setting it replaces any cached copy, and Long.MAX_VALUE is passed
    // as the cache lifetime argument.
    HttpSession session = request.getSession(true);
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(session.getServletContext(),"oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheMgr.removeCachedObject(session,"policyViewCommentJspBean");
    cacheMgr.setCachedObject(session,"policyViewCommentJspBean", bean, Long.MAX_VALUE);

  }

  private PolicyViewCommentJspBean getBeanFromSession(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PolicyViewCommentJspBean bean = null;
    // Session creation is allowed, so the cache lookup always has a session to use.
    HttpSession session = request.getSession(true);
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(session.getServletContext(),"oracle.sysman.emSDK.svc.cache.CacheManager");
    bean = (PolicyViewCommentJspBean)cacheMgr.getCachedObject(session,"policyViewCommentJspBean");

    Hashtable errors = null;
    // On a cache miss, a new bean is filled from the request and initialized, and any errors are
    // reported as page error messages.
    if (bean == null){
      bean = new PolicyViewCommentJspBean();
      setBeanAttributes(bean, request);
      errors = bean.initialize(pageInfo);
      if ((errors != null) && !errors.isEmpty())
      {
        PolicyJspUtil.setErrorMessage(errors, request);
      }
    }
    // Runs on both a hit and a miss, so the bean is stored again on every lookup.
    cacheMgr.setCachedObject(session,"policyViewCommentJspBean", bean, Long.MAX_VALUE);
    return bean;
  }

  /**
   * Copies request parameters into the bean only when "rule" is present. Otherwise the bean keeps
   * its earlier target, type, GUID, rule and location, including on an initialize that follows.
   */
  private void setBeanAttributes(PolicyViewCommentJspBean bean, HttpServletRequest request){
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String ruleName = request.getParameter("rule");
    if (ruleName != null)
    {
      String violation_guid = request.getParameter("violationGuid");
      String location = request.getParameter("location");
      bean.setTargetName(targetName);
      bean.setTargetType(targetType);
      bean.setViolationGuid(violation_guid);
      bean.setRuleName(ruleName);
      bean.setOracleHomeLocation(location);
    }

  }


  /**
   * Returns whatever PageForward is stored under "fwdRqd" in this request, or null if none is
   * stored.
   */
  private PageForward getPageForward(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward pageFwd = (PageForward) request.getAttribute("fwdRqd");
    return pageFwd;
  }

  protected void setPageForward(PageInfo pageInfo, PageForward pageFwd)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("fwdRqd", pageFwd);
  }

  /**
   * Default page for every event, including unrecognised ones and the comment-added confirmation.
   */
  protected String getNewPage(PageInfo pageInfo)
  {
    return "/ecm/policy/policyViewComment";
  }   /**
   * Indicates the page title for this page
   * @return the page title
   */
  protected String getPageHeader(PageInfo pageInfo)
  {

   // Looks up the localized "PAGE_TITLE_VIEWCOMMENT" string; getNavigatorPath also uses it as the
   // final breadcrumb text.
   HttpServletRequest request = pageInfo.getServletRequest();
    String bResource = PolicyJspMsg.class.getName();
    String title = EcmUIUtil.
                               getResourceString(request,
                                                           bResource,
                                                           "PAGE_TITLE_VIEWCOMMENT",
                                                           null);
    return title;
  }
}
