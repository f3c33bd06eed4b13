/*
 * For a chosen critical patch advisory, this page lists the affected homes and then the remedies
 * for the homes selected among them. handleEvent dispatches on the request "event" parameter and
 * updates three session-cache entries shared through CPFHelper: the advisory name, the advisory
 * homes bean and the homes-remedies bean. prepareData then copies those cached objects into
 * request attributes for rendering, or builds a filtered advisory list when the list-of-values
 * page is shown. The homes bean must be loaded before the remedies bean, because the remedies bean
 * is linked to it and reads its selected homes. Two events leave the page by forward instead: one
 * goes to the remedy homes search page, the other to the remedy details page after caching the
 * chosen remedy.
 */
package oracle.sysman.eml.ecm.patch.critical;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.patch.critical.db.OracleHome;
import oracle.sysman.eml.ecm.patch.critical.remedy.Remedy;
import oracle.sysman.eml.ecm.patch.critical.uidata.AdvHomesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.AdvHomesRemediesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.CPFUtilBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.LovData;
import oracle.sysman.eml.ecm.patch.critical.uidata.PatchAdvisoriesBean;
import oracle.sysman.eml.ecm.patch.critical.uidata.RemediesBean;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

public class RemediesAdvisoriesController extends PageHandler
{
  // constructor
  public RemediesAdvisoriesController()
  {
    super();
  }


  protected String getPageHeader(PageInfo pageInfo)
  {
    // The header is a fixed string and does not depend on pageInfo.
    return "Remedies for Critical Patch Advisories";
  }


  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    String EVENT_ADV_SHOW_ADVISORY_HOMES = "showAdvHomes";
    String EVENT_ADV_SHOW_REMEDIES       = "showRemediesForAdvHomes";
    String EVENT_ADV_SHOW                = "showRemediesForAlert";

    HttpServletRequest request = pageInfo.getServletRequest();
    String eventName           = request.getParameter("event");

    // This runs on every request, with or without an event, before any cached bean is read or
    // replaced below.
    CPFHelper.checkAndResetDataForRefresh(false, pageInfo);

    // A missing or blank event is treated as a fresh visit, and the else branch at the end
    // rebuilds all cached page data.
    if ((eventName != null) && ((eventName.trim()).length() != 0))
    {
      // Sort and goto act on the table named by "source". A source matching neither table changes
      // nothing, and the page is simply redisplayed.
      if (eventName.equals("sort"))
      {
        String sourceTable = request.getParameter("source");                

        if (sourceTable.equals("advHomesTable"))
        {
          AdvHomesBean homesBean = _getAdvisoryHomesBean(pageInfo);
          CPFHelper.doSort(pageInfo, homesBean);      
        }
        else if (sourceTable.equals("advHomesRemediesTable"))
        {
          AdvHomesRemediesBean homesRemediesBean = _getAdvHomesRemediesBean(pageInfo);
          CPFHelper.doSort(pageInfo, homesRemediesBean);      
        }
      }
      else if (eventName.equals("goto"))
      {
        String sourceTable = request.getParameter("source");                

        if (sourceTable.equals("advHomesTable"))
        {
          AdvHomesBean homesBean = _getAdvisoryHomesBean(pageInfo);
          CPFHelper.doGoto(pageInfo, homesBean);
        }
        else if (sourceTable.equals("advHomesRemediesTable"))
        {
          AdvHomesRemediesBean homesRemediesBean = _getAdvHomesRemediesBean(pageInfo);
          CPFHelper.doGoto(pageInfo, homesRemediesBean);      
        }
      }
      else if (eventName.equals("switchSearchBy"))
      {
        // Only this event and showRemedyDetails return early, so they skip super.handleEvent;
        // every other path ends there.
        return (getPageForwardToRemedyHomesPage(pageInfo));
      }
      else if (eventName.equals("showRemedyDetails"))
      {
        return (getPageForwardToRemedyDetailsPage(pageInfo));
      }   
      else if (eventName.equals(EVENT_ADV_SHOW))
      {
          // refresh the page with default data
          _refreshPageData(pageInfo);
          
          // load the previous bean and make sure its in cache
          _getAdvisoryNameFromAdvisoriesForm(pageInfo);
          // The advisory is cached before the homes bean is populated, because that bean reads the
          // name from the cache. All of its homes are then selected, and the remedies are computed
          // for them in the same request, so no second submit is needed.
          AdvHomesBean homesBean = _getAdvisoryHomesBeanAndPopulate(pageInfo);
          homesBean.selectAll();
          _getAdvHomesRemediesBeanAndPopulate(pageInfo);
      }
      else if (eventName.equals(EVENT_ADV_SHOW_ADVISORY_HOMES))
      {
          // refresh the page with default data
          _refreshPageData(pageInfo);
          
          // load the previous bean and make sure its in cache
          _getAdvisoryNameAndPopulate(pageInfo);
          // Here the advisory comes from the alertLov field rather than the advisories table. Only
          // the homes table is made visible; remedies wait for showRemediesForAdvHomes.
          AdvHomesBean homesBean = _getAdvisoryHomesBeanAndPopulate(pageInfo);
          homesBean.setShowTable(Boolean.TRUE);
      }
      else if (eventName.equals(EVENT_ADV_SHOW_REMEDIES))
      {
        // if user has clicked on the go button after selected the Homes whose details need to be shown.
        _markAdvHomesAsSelected(pageInfo);
        // Because the selection was rebuilt from this submit just above, the remedies reflect
        // exactly the rows ticked now.
        _getAdvHomesRemediesBeanAndPopulate(pageInfo);
      }
      else if ("hide".equals(eventName))
      {
        String source = request.getParameter("source");
        // The source "homes" toggles the whole homes table. Any other source toggles remedy detail
        // rows through doShow or doHide, using the "value" query parameter.
        if(source.equals("homes"))
        {
          AdvHomesBean homesBean = _getAdvisoryHomesBean(pageInfo);
          homesBean.setShowTable(Boolean.FALSE);
        }
        else
        {
          doHide(pageInfo);
        }
      }
      else if ("show".equals(eventName))
      {
        String source = request.getParameter("source");
        if(source.equals("homes"))
        {
          AdvHomesBean homesBean = _getAdvisoryHomesBean(pageInfo);
          homesBean.setShowTable(Boolean.TRUE);
        }
        else
        {
          doShow(pageInfo);
        }
      }
    }
    else
    {
      // refresh the page with default data
      _refreshPageData(pageInfo);
    }

    // Unrecognised non-blank events, such as the "reload" built by getShowRemediesUrl, reach here
    // without a refresh, so the cached advisory, homes and remedies are redisplayed as they were.
    return super.handleEvent(pageInfo);
  }//handleEvent()

  /**
   * "value" is either "all", which expands the details of every remedy row, or a row index; for
   * example, value=3 expands only row 3 through setDetailsState(true, 3).
   */
  private void doShow(PageInfo pageInfo)
  {
    AdvHomesRemediesBean bean = _getAdvHomesRemediesBean(pageInfo);
    Map params = pageInfo.getQueryParams();
    String value = (String)params.get("value");
      if ("all".equals(value))
      {
        bean.setDetailsState(true);
      }
      else
      {
        bean.setDetailsState(true,Integer.parseInt(value));
      }
  }

  /**
   * This mirrors doShow with false, collapsing all rows for "all" or the single indexed row
   * otherwise.
   */
  private void doHide(PageInfo pageInfo)
  {
    AdvHomesRemediesBean bean = _getAdvHomesRemediesBean(pageInfo);
    Map params = pageInfo.getQueryParams();
    String value = (String)params.get("value");
      if ("all".equals(value))
      {
        bean.setDetailsState(false);
      }
      else
      {
        bean.setDetailsState(false,Integer.parseInt(value));
      }
  }
  
  /**
   * Two page variants share this handler: the alert list-of-values page gets only a filtered alert
   * list, while the main page gets the advisory name and both table beans. _setDefaultData runs
   * for both variants.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    OnlineHelp.setPatchHelpTopic(pageInfo);

    String pageName            = pageInfo.getFileName();
    HttpServletRequest request = pageInfo.getServletRequest();

    if (pageName.equals("ecm/patch/cpf/lov/alertLov"))
    {
      request.setAttribute("alertList", _getAdvisoriesList(pageInfo));
    }
    else
    {
      // add alertlov, advisory homes bean & adv homes remedies bean to the request
      request.setAttribute("alertLov",    _getAdvisoryName(pageInfo));
      request.setAttribute("advHomesBean", _getAdvisoryHomesBean(pageInfo));

      AdvHomesRemediesBean homesRemediesBean = _getAdvHomesRemediesBean(pageInfo);        
      request.setAttribute("advHomesRemediesBean", homesRemediesBean);

      // must check to enable/disable the remedy details link
      if(homesRemediesBean.size()>0)
      {
         request.setAttribute("allDetailsEnabled",Boolean.TRUE);
      }     
      else
      {
         request.setAttribute("allDetailsEnabled",Boolean.FALSE);
      }
      
      // check to see if the bean's table is valid
      boolean isTableValid = homesRemediesBean.isTableValid();
      // The page receives this flag as the strings "yes" or "no", not as a Boolean.
      if(isTableValid)
        request.setAttribute("isTableValid","yes");
      else
        request.setAttribute("isTableValid","no");
    }

    _setDefaultData(pageInfo);
    return super.prepareData(pageInfo);
  }//prepareData()


  // get advisories information from selections in the advisory table
  private String _getAdvisoryNameFromAdvisoriesForm(PageInfo pageInfo)
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    String             pattern    = "patch_advisories:selected";
    String             alertIndexStr = null;
    String             alertName  = null;

    // scan all parameters
    Enumeration paramNames        = request.getParameterNames();
    while (paramNames.hasMoreElements())
    {
      String param = (String)paramNames.nextElement();
      // look for the selected parameter 
      if(param.startsWith(pattern))
      {
        alertIndexStr = request.getParameter(param);
        break;
      }
    }

    try
    {
      int alertIndex = Integer.parseInt(alertIndexStr);
      alertName = CPFHelper.getAlert(pageInfo, alertIndex);
      PatchAdvisoriesBean bean = CPFHelper.getPatchAdvisoriesBean(pageInfo);
      bean.setSingleSelectedIndex(alertIndexStr);
      _setAdvisoryName(pageInfo,alertName);
    }
    catch (Exception e)
    {
      CPFHelper.setErrorMessage(pageInfo, e);
    }
    return alertName;
  }//_getAdvisoryNameFromAdvisoriesForm()

  
  /**
   * The name is created lazily as an empty string and cached, so callers get a non-null name even
   * before an advisory is chosen.
   */
  private String _getAdvisoryName(PageInfo pageInfo)
  {
    String advisoryName     = (String)CPFHelper.getFromCache(pageInfo, "cacheAdvisoryName");

    if (advisoryName == null)
    {
      advisoryName = new String();
      CPFHelper.putIntoCache(pageInfo, advisoryName, "cacheAdvisoryName");
    }

    return advisoryName;
  }


  private void _setAdvisoryName(PageInfo pageInfo, String advisoryName)
  {
    CPFHelper.putIntoCache(pageInfo, advisoryName, "cacheAdvisoryName");
  }
  
  /**
   * A blank or missing alertLov still caches an empty name, and it records an error keyed
   * RBA_NO_ADVISORY_SELECTED. Processing continues, so the homes bean is then populated for an
   * empty advisory.
   */
  private String _getAdvisoryNameAndPopulate(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String advisoryName = (String) request.getParameter("alertLov");
    if((advisoryName == null) || (advisoryName.trim()).length() ==0)
    {
      advisoryName = new String();
      CPFHelper.setErrorMessage(pageInfo,new Exception("RBA_NO_ADVISORY_SELECTED"));
    }
    CPFHelper.putIntoCache(pageInfo, advisoryName, "cacheAdvisoryName");
    return advisoryName;
  }
  
  /**
   * Column headers are set only when the bean is first created. Later calls reuse the cached
   * instance, so sort order, selection and detail-expansion state carry across requests until
   * _refreshPageData replaces it.
   */
  private AdvHomesRemediesBean _getAdvHomesRemediesBean(PageInfo pageInfo)
  {
    AdvHomesRemediesBean bean = (AdvHomesRemediesBean)CPFHelper.getFromCache(pageInfo, "cacheAdvisoryHomesRemediesBean"); 

    if (bean == null)
    {
      bean = new AdvHomesRemediesBean(pageInfo);
      bean.setColumnHeaders();
      CPFHelper.putIntoCache(pageInfo, bean, "cacheAdvisoryHomesRemediesBean");
    }

    return bean;
  }
  
  /**
   * The remedies bean is linked to the current cached homes bean before loading, so it works from
   * that bean's selection. A failure to connect or query is recorded as a page error, and the bean
   * is still returned and cached, possibly without rows.
   */
  private AdvHomesRemediesBean _getAdvHomesRemediesBeanAndPopulate(PageInfo pageInfo)
  {
    AdvHomesRemediesBean bean = _getAdvHomesRemediesBean(pageInfo);
    AdvHomesBean  homesBean   = _getAdvisoryHomesBean(pageInfo);

    bean.setAffectedHomesBean(homesBean);
      
    try
    {
      bean.setTableData(pageInfo, CPFHelper.getConnection(pageInfo));
    }
    catch (Exception e)
    {
      CPFHelper.setErrorMessage(pageInfo, e);
    }

    return bean;
  }
  
  /**
   * This is the lazily created, session-cached homes table bean, with column headers set once on
   * creation. It is shared by the sort, goto, hide, show and populate paths.
   */
  private AdvHomesBean _getAdvisoryHomesBean(PageInfo pageInfo)
  {
    String ADV_HOMES_BEAN = "CPF_ADV_HOMES_BEAN";
    AdvHomesBean bean = (AdvHomesBean)CPFHelper.getFromCache(pageInfo, "cacheAdvisoryHomesBean"); 

    if (bean == null)
    {
      bean = new AdvHomesBean(pageInfo);
      bean.setColumnHeaders();
      CPFHelper.putIntoCache(pageInfo, bean, "cacheAdvisoryHomesBean");
    }

    return bean;
  }

  /**
   * The advisory name is read from the cache, so callers must store the wanted name first, as both
   * advisory events do. Database errors become a page error rather than an exception.
   */
  private AdvHomesBean _getAdvisoryHomesBeanAndPopulate(PageInfo pageInfo)
  {
    AdvHomesBean bean = _getAdvisoryHomesBean(pageInfo);
    String advisoryName    = _getAdvisoryName(pageInfo);
    
    bean.setPatchAdvisory(advisoryName);
    
    try
    {
      bean.setTableData(pageInfo, CPFHelper.getConnection(pageInfo));
    }
    catch (Exception e)
    {
      CPFHelper.setErrorMessage(pageInfo, e);
    }
    
    return bean;
  }
  
  /**
   * The cached objects are replaced, not cleared: the name becomes an empty string and both table
   * beans are new instances with headers set. Any earlier selection or expansion state is
   * therefore dropped.
   */
  private void _refreshPageData(PageInfo pageInfo)
  {
    // reset cached variables for the Advisory ContainedForm
    CPFHelper.putIntoCache(pageInfo, new String(), "cacheAdvisoryName");

    // creates a brand new advisory homes bean
    AdvHomesBean homesBean = new AdvHomesBean(pageInfo);
    homesBean.setColumnHeaders();
    CPFHelper.putIntoCache(pageInfo, homesBean, "cacheAdvisoryHomesBean"); 

    // creates a brand new Remedy Bean used by the Details section in advisory
    AdvHomesRemediesBean homesRemediesBean = new AdvHomesRemediesBean(pageInfo);
    homesRemediesBean.setColumnHeaders();
    CPFHelper.putIntoCache(pageInfo, homesRemediesBean, "cacheAdvisoryHomesRemediesBean"); 
  }
  
  /**
   * These attributes are set for both page variants in prepareData.
   */
  private void _setDefaultData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    RemediesBean cpfDefaultBean = _getRemediesBean(pageInfo);
    request.setAttribute("cpfDefaultBean", cpfDefaultBean);

    CPFUtilBean utilBean = CPFHelper.getCPFUtilBean(pageInfo);
    request.setAttribute("cpfUtilBean", utilBean);

    request.setAttribute("contextPath", CPFHelper.getContextPath(pageInfo));
    request.setAttribute("imagePath", CPFHelper.getImagePath(pageInfo));
  }

  /**
   * The remedies bean is created once, stamped with a timestamp and then reused. _refreshPageData
   * does not replace it, so its timestamp survives page refreshes.
   */
  private RemediesBean _getRemediesBean(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    RemediesBean bean = (RemediesBean)CPFHelper.getFromCache(pageInfo, "remediesBean"); 

    if (bean == null)
    {
      bean = new RemediesBean(pageInfo);
      bean.setTimestamp(pageInfo);
      CPFHelper.putIntoCache(pageInfo, bean, "remediesBean");
    }

    return bean;
  }

  /**
   * A null alertLov is passed to LovData unchanged; otherwise the text first goes through
   * CPFHelper.delimCaretToSpace. If the SQL query fails, the error is recorded and null is stored
   * as the "alertList" attribute.
   */
  private DataObjectList _getAdvisoriesList(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String             alert   = request.getParameter("alertLov"); 

    if (alert != null)
    {
      alert = CPFHelper.delimCaretToSpace(alert);
    }

    DataObjectList alertsList = null;

    try
    {
      alertsList = LovData.getAlerts(alert, pageInfo, CPFHelper.getConnection(pageInfo));
    }
    catch (SQLException e)
    {
      CPFHelper.setErrorMessage(pageInfo, e);
    }

    return alertsList;
  }//_getAdvisoriesList()


  /**
   * The target page is built with no extra parameters, so it opens with its own default event
   * handling.
   */
  private PageForward getPageForwardToRemedyHomesPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String servletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    String destination = EcmUIUtil.constructURLWithPageProperties(request, servletPath, "ecm/patch/cpf/remedies", null, null);
    PageForward pageFwd = new PageForward(destination, true);

    return pageFwd;
  }

  /**
   * The destination carries event=load. Before forwarding, the selected remedy, its selected homes
   * and a link back to this page are cached under the RDB_REMEDY, RDB_HOMES and RDB_LINK keys, for
   * the details page to read.
   */
  private PageForward getPageForwardToRemedyDetailsPage(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // construct destination
    String servletPath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    HashMap params     = new HashMap();
    params.put("event", "load");
    String destination = EcmUIUtil.constructURLWithPageProperties(request, servletPath, "ecm/patch/cpf/remedyDetails", null, params);

    // cache the selected remedy for the details page.
    AdvHomesRemediesBean rBean = _getAdvHomesRemediesBean(pageInfo);

    String pattern    = "advHomesRemediesTable:selected";
    String idxStr     = null;

    // scan all parameters
    Enumeration paramNames = request.getParameterNames();
    while (paramNames.hasMoreElements())
    {
      String param = (String)paramNames.nextElement();
      // look for the selected parameter 
      if(param.startsWith(pattern))
      {
        idxStr = request.getParameter(param);
        break;
      }
    }

    // If no selection parameter is found or its value is not an integer, the index defaults to
    // "0", so the first remedy row is used.
    try
    {
      int idx = Integer.parseInt(idxStr);
    } catch (Exception e)
    {
      idxStr = "0"; // default to the first index
    }
    rBean.setSingleSelectedIndex(idxStr);

    Remedy rmd = rBean.getSelectedRemedy();
    CPFHelper.putIntoCache(pageInfo, rmd, "RDB_REMEDY");

    OracleHome[] homes = rBean.getSelectedHomes();
    CPFHelper.putIntoCache(pageInfo, homes, "RDB_HOMES");

    CPFHelper.putIntoCache(pageInfo, getShowRemediesUrl(pageInfo), "RDB_LINK");

    PageForward pageFwd = new PageForward(destination, true);

    return pageFwd;
  }//getPageForwardToRemedyDetailsPage()

  /**
   * This builds the URL registered as REMEDIESADVISORIES with the query "event=reload", UTF-8
   * encoded. That event matches no branch in handleEvent, so returning through this link keeps the
   * cached tables rather than refreshing them.
   */
  public String getShowRemediesUrl(PageInfo pageInfo) {
        String enc = "UTF-8";
        StringBuffer detailURL = new StringBuffer();
        detailURL.append(IntegrationManager.getPageURL(pageInfo.getServletContext(), pageInfo.getServletRequest(), "REMEDIESADVISORIES", null));
        detailURL.append("?");
        detailURL.append("event=");
        detailURL.append(URLUtil.encode("reload", enc));
        return detailURL.toString();
  }  

  // mark the homes selected in the advisory homes table
  private void _markAdvHomesAsSelected(PageInfo pageInfo)
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    AdvHomesBean bean             = _getAdvisoryHomesBean(pageInfo); // source bean
    // The prior selection is cleared first, so a home left unticked on this submit is no longer
    // selected.
    bean.clearPriorSelection(); // clear any prior selection

    String             pattern    = "advHomesTable:selected";

    // scan all parameters
    Enumeration paramNames        = request.getParameterNames();
    // Unlike the other scans, this loop does not stop at the first match. Every parameter with the
    // prefix adds one home index, so ticking rows 0 and 2 selects both homes.
    while (paramNames.hasMoreElements())
    {
      String param = (String)paramNames.nextElement();
      // look for the selected parameter 
      // This is for Table Selection only
      if(param.startsWith(pattern))
      {
        String value  = request.getParameter(param);
        int alertIndx = Integer.parseInt(value);

        bean.setSelection(alertIndx);

      }//if
    }//while
  }//_markAdvHomesAsSelected()
}//class
