/*
 * Runs the element selection page, where the user filters elements by target type and name, pages
 * or sorts the results, and picks one row from a table. handleEvent routes each event to search
 * and sort handling, paging, completion (doLoad, Add, type change) or cancel, and falls back to
 * the superclass otherwise. Three pieces of cached state are shared: the ElementSearchUIBean keyed
 * by elementSearchID, which receives the chosen elements and holds the return URL; an
 * ElementSelectionData created on first use under a fixed key; and a map under
 * ElementSelectionData.getCacheName() holding the rows ("row") and sort settings. Completing or
 * cancelling removes the last two before redirecting, so a later visit builds them afresh.
 */
package oracle.sysman.eml.ip.ui.edit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

public class IPElementSelectionController extends PageHandler
{
  private static Category m_log   = Category.
    getInstance(IPElementSelectionController.class);

  /**
   * Key of the cached ElementSearchUIBean, read from request parameters first and then query
   * parameters, and named in filterPageProperties.
   */
  public static final String ELEMENT_SEARCH_ID    = "elementSearchID";

  /**
   * Fixed cache key of the ElementSelectionData, reused across requests until handleOK or
   * handleCancel removes it.
   */
  public static final String ELEMENT_SELECTION_DATA    = "elementSelectionData";
  /**
   * Name of the table whose submitted selection updateSelections reads.
   */
  public static final String AVAILABLE_ELEMENTS_TABLE  = "availableElementsTable";
  /**
   * Request attribute under which the ElementSelectionData is handed to the page.
   */
  public static final String DEFAULT_BEAN              = "defaultBean";

  /**
   * Event sent when the target type changes; handleOK then records the selection but keeps the
   * user on the page.
   */
  public static final String EVENT_ON_CHANGE_TYPE      = "onChangeElementType";
  public static final String TARGET_TYPE_CHOICE        = "targetTypeChoice";

  //*************************************************************************
  // PageHandler Method
  //*************************************************************************
  public PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    PageForward pf    = null;
    // With no event the page starts with a search, so the first visit shows results for the
    // current filter; an unrecognized event reaches no handler and leaves pf null.
    String      event = (String) pageInfo.getQueryParams().get("event");

    if ((event == null) || (event.trim().length() == 0))
    {
      event = "search";
    }

    if (event.equals("search") || event.equals("sort"))
    {
      pf = handleElementsSearch(pageInfo);
    }
    else if (event.equals("goto"))
    {
      pf = handleGoto(pageInfo);
    }
    else if (event.equals("doLoad")
          || event.equals("Add")
          || event.equals(EVENT_ON_CHANGE_TYPE))
    {
      // doLoad, Add and the type change all go through handleOK, which tells them apart only by
      // checking for the type change.
      pf = handleOK(pageInfo);
    }
    else if (event.equals("cancel"))
    {
      pf = handleCancel(pageInfo);
    }
    if (pf == null)
    {
      pf = super.handleEvent(pageInfo);
    }
    // The JSP name is set after the superclass fallback, on every path including redirects.
    pageInfo.setFileName("ip/edit/elementSelection.jsp");
    return pf;
  }

  protected PageForward prepareData(PageInfo pageInfo) throws IOException,
                                                              ServletException
  {
    PageForward pageForward = super.prepareData(pageInfo);
    ElementSearchUIBean renderBean = getElementSearchUIBean(pageInfo);

    // Set up breadcrumbs
    if (renderBean != null)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs",
      renderBean.getBreadCrumbs(pageInfo));
    }
    IPHelp.setIPPageHelpTopic(pageInfo);
    return pageForward;
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    String pageHeader = null;
    ElementSearchUIBean bean = getElementSearchUIBean(pageInfo);
    if (bean != null)
    {
      pageHeader = bean.getDestLinkText();
    }
    return pageHeader;
  }
  private PageForward handleElementsSearch(PageInfo pageInfo)
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();
    Map                params     = pageInfo.getQueryParams();
    // Here the event is read from request parameters first, unlike handleEvent, which reads the
    // query map; the query value is used only when the parameter is absent.
    String             event      = request.getParameter("event");

    if (event == null)
    {
      event = (String) params.get("event");
    }

    // The selection data is fetched first so the cache-loss flag can be set on it even when the UI
    // bean is gone, since getElementSelectionData creates one if needed.
    ElementSelectionData elementSelectionData  = getElementSelectionData(pageInfo);
    ElementSearchUIBean  uiBean      = getElementSearchUIBean(pageInfo);

    if (uiBean == null)
    {
      setCacheLossData(request, elementSelectionData);
      return null;
    }
    HashMap elementSelectionCacheData = (HashMap) IPCacheManager.getCachedObject(request,
                                                       ElementSelectionData.getCacheName());
    ArrayList elementData = null;
    if (elementSelectionCacheData != null)
    {
      elementData = (ArrayList) elementSelectionCacheData.
                                        get("row");
    }
    // Paging and sorting work on rows already cached, so a missing row list counts as cache loss
    // rather than starting a new search.
    if ("goto".equals(event))
    {
      if (elementData == null)
      {
        setCacheLossData(request, elementSelectionData);
        return null;
      }
      handleGoto(pageInfo);
    }
    else if ("sort".equals(event))
    {
      if (elementData == null)
      {
        setCacheLossData(request, elementSelectionData);
        return null;
      }
      handleSort(pageInfo);
    }
    else if ((event == null) || (event.trim().length() == 0) || event.equals("search"))
    {
      // A search also runs for a missing or blank event; any other event goes straight to loading
      // the available elements.
      handleSearch(pageInfo, elementSelectionData);
    }
    // Called on every path that reaches here, after the filter, paging or sort settings have been
    // updated.
    elementSelectionData.getAvailableElements(pageInfo);
    request.setAttribute(DEFAULT_BEAN, elementSelectionData);
    return null;
  }

  private ElementSearchUIBean getElementSearchUIBean(PageInfo pageInfo)
  {
    String beanID = pageInfo.getServletRequest().getParameter(ELEMENT_SEARCH_ID);
    if (beanID == null)
    {
      beanID = (String) pageInfo.getQueryParams().get(ELEMENT_SEARCH_ID);
    }
    ElementSearchUIBean uiBean = null;
    if (beanID != null)
    {
      uiBean = (ElementSearchUIBean) IPCacheManager.
                    getCachedObject(pageInfo.getServletRequest(), beanID);
    }
    return uiBean;
  }

  private ElementSelectionData getElementSelectionData(PageInfo pageInfo)
  {

    ElementSelectionData elementSelectionData =
      (ElementSelectionData) IPCacheManager.
      getCachedObject(pageInfo.getServletRequest(), ELEMENT_SELECTION_DATA);
    // Created lazily and cached at once, so later calls in this and following requests get the
    // same instance until handleOK or handleCancel removes it.
    if (elementSelectionData == null)
    {
      elementSelectionData = new ElementSelectionData(pageInfo);
      IPCacheManager.setCachedObject(pageInfo, ELEMENT_SELECTION_DATA, elementSelectionData);
    }
    return elementSelectionData;
  }

  /**
  * SortListener on the selection List page.
  * @param PageInfo.
  */
  private void handleSort(PageInfo pageInfo)
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();
    String             sortValue  = request.getParameter("value");
    String             sortState  = request.getParameter("state");

    String availableElementsCacheName = ElementSelectionData.getCacheName();
    HashMap availableElementCache = (HashMap) IPCacheManager.
                        getCachedObject(request, availableElementsCacheName);
    // Without the cached map the sort request is ignored; a blank value or state is stored as
    // null, which clears any earlier sort setting instead of keeping it.
    if (availableElementCache != null)
    {
      if ((sortValue != null) && (sortValue.trim().length() > 0))
      {
        availableElementCache.put("value", sortValue);
      }
      else
      {
        availableElementCache.put("value", null);
      }
      if ((sortState != null) && (sortState.trim().length() > 0))
      {
        availableElementCache.put("state", sortState);
      }
      else
      {
        availableElementCache.put("state", null);
      }
    }
  }

  /**
  * GotoListener on the selection List page.
  * @param PageInfo.
  */
  private PageForward handleGoto(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();
    ElementSelectionData bean = getElementSelectionData(pageInfo);
    String value = request.getParameter("value");
    // "all" shows every row from the first. A number such as "11" makes 11 the start value and
    // turns off show-all. A missing or non-numeric value throws NumberFormatException, which is
    // caught and ignored so the earlier paging stays.
    if ("all".equals(value))
    {
      bean.setShowAll(true);
      bean.setStartValue(1);
    }
    else
    {
      try
      {
        bean.setStartValue(Integer.parseInt(value));
        bean.setShowAll(false);
      }
      catch (NumberFormatException nfe)
      {
      }
    }
    // When reached from handleEvent this is all the work done for goto; the available elements are
    // not reloaded here, unlike in handleElementsSearch.
    request.setAttribute(DEFAULT_BEAN, bean);
    return null;
  }

  /**
  * SearchListener on the availableList page.
  */
  private void handleSearch(PageInfo pageInfo, ElementSelectionData elementSelectionData)
  {
    HttpServletRequest request    = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();
    Map                params     = pageInfo.getQueryParams();
    // The target type comes from the request parameter, else the query map, and may end up null;
    // the name comes only from the query map, and a blank value is stored as null.
    String             targetType = request.getParameter(TARGET_TYPE_CHOICE);
    if (targetType == null)
    {
      targetType = (String)params.get(TARGET_TYPE_CHOICE);
    }
    elementSelectionData.setTargetTypeFilter(targetType);
    String searchString = (String)params.get("elementName");
    if (searchString != null)
    {
      searchString = searchString.trim();
      if (searchString.length() == 0)
      {
        searchString = null;
      }
    }
    elementSelectionData.setSearchString(searchString);
    HashMap elementSelectionCacheData = (HashMap) IPCacheManager.getCachedObject(request,
                                                       ElementSelectionData.getCacheName());
    if (elementSelectionCacheData != null)
    {
      // Drops the rows cached for the previous filter, while the sort settings in the same map are
      // kept.
      elementSelectionCacheData.remove("row");
    }
  }

  /**
  * OK button on the new page.
  */
  private PageForward handleOK(PageInfo pageInfo)
  {

    HttpServletRequest request  = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();
    PageForward pf= null;
    // The event is read from request parameters only, so a type change sent only in the query map
    // is treated like Add here.
    String event = request.getParameter("event");
    ElementSelectionData elementSelectionData  = getElementSelectionData(pageInfo);
    ElementSearchUIBean  uiBean      = getElementSearchUIBean(pageInfo);

    if (uiBean == null)
    {
      setCacheLossData(request, elementSelectionData);
      return null;
    }

    String availableElementsCacheName = ElementSelectionData.getCacheName();

    HashMap availableElementsCache = (HashMap) IPCacheManager.
                        getCachedObject(request, availableElementsCacheName);
    IPElement[] selectedElements = null;
    // The selection can be read, and the user kept on the page, only when the map exists; with no
    // map the flow goes straight on to clear the cache and redirect.
    if (availableElementsCache != null)
    {
      ArrayList availableElementsData   = (ArrayList)availableElementsCache.get("row");
      if (availableElementsData != null)
      {
        // Get current selected tag from the navigator for TABLE
        selectedElements = updateSelections(request, availableElementsData);
      }

      // If the list is missing or the element type changed, stay on the page
      if ((availableElementsData == null) || EVENT_ON_CHANGE_TYPE.equals(event))
      {
        request.setAttribute(DEFAULT_BEAN,elementSelectionData);
        return null;
      }
    }

    // Clears the cached list and selection data before leaving so a later visit starts with a fresh
    // search (its own form destination). If the cache was absent, a null selection is stored.
    IPCacheManager.removeCachedObject(pageInfo,availableElementsCacheName);
    IPCacheManager.removeCachedObject(pageInfo, ELEMENT_SELECTION_DATA);
    uiBean.setSelectedElementsList(selectedElements);
    String returnURL = uiBean.getReturnURL();

    // A null or blank return URL falls back to the home URL.
    if ((returnURL == null) || (returnURL.trim().length() == 0))
    {
      returnURL = LoginUtil.getHomeUrl(request);
    }
    pf =  new PageForward(returnURL, true);

    return pf;
  }

  /**
  * Cancel button on the search page.
  */
  private PageForward handleCancel(PageInfo pageInfo)
  {
    HttpServletRequest request  = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();

    // Clean up data. Remove the cached available elements data
    String availableElementsCacheName = ElementSelectionData.getCacheName();

    // Both cached objects are removed before the UI bean is looked up; the bean itself is left in
    // the cache.
    IPCacheManager.removeCachedObject(pageInfo,availableElementsCacheName);
    IPCacheManager.removeCachedObject(pageInfo, ELEMENT_SELECTION_DATA);

    ElementSearchUIBean uiBean = getElementSearchUIBean(pageInfo);
    String okRedirect = null;
    if (uiBean != null)
    {
      okRedirect = uiBean.getReturnURL();
    }
    if ((okRedirect == null) || (okRedirect.trim().length() == 0))
    {
      okRedirect = LoginUtil.getHomeUrl(request);
    }
    return new PageForward(okRedirect, true);
  }

  public Map filterPageProperties(String pagePath, Map srcProps)
    throws IllegalArgumentException
  {
    Map newProps = super.filterPageProperties(pagePath, srcProps);
    // Starts from the superclass result and asks keepSpecificPageProperties to carry
    // ELEMENT_SEARCH_ID from the source properties into it.
    Object[] passKeys = {ELEMENT_SEARCH_ID};
    keepSpecificPageProperties(srcProps, newProps, passKeys, false);
    return newProps;
  }

  private void setCacheLossData(HttpServletRequest request,
                                ElementSelectionData elementSelectionData)
  {
    // Cache loss here is a flag on the selection data, which the page receives under DEFAULT_BEAN.
    elementSelectionData.setCacheLoss(true);
    request.setAttribute(DEFAULT_BEAN,elementSelectionData);
  }

  protected static IPElement[] updateSelections(
                                                          HttpServletRequest request,
                                                          ArrayList availableElementsData)
  {
    IPElement[] elements = null;
    // Reads the submitted selection of availableElementsTable from the request; an index of -1
    // means no row was chosen and yields null.
    ServletRequestDataSet ds2 = new ServletRequestDataSet(request,
        AVAILABLE_ELEMENTS_TABLE);
    int selectedIndex = SelectionUtils.getSelectedIndex(ds2);

    // Nothing selected
    if (selectedIndex == -1)
    {
      return null;
    }
    int selectedIndexes[] = new int[1];
    selectedIndexes[0] = selectedIndex;
    // Only one row can be chosen, so the index is wrapped in a one-element array for
    // EditUtil.setSelections.
    EditUtil.setSelections(availableElementsData, selectedIndexes);
    if (availableElementsData.size() > 0)
    {
      ArrayList selectedItems = new ArrayList();
      // Rows are then matched by their "selected" entry equalling the string "true"; for example,
      // if row 3 of 10 is so marked, the result holds one IPElement built from row 3's map. An
      // empty list or no marked row yields null.
      for (int i=0; i<availableElementsData.size(); i++)
      {
        HashMap hElement = (HashMap) availableElementsData.get(i);
        if ((hElement.get("selected")).equals("true"))
        {
          selectedItems.add(hElement);
        }
      }
      if (selectedItems.size() > 0)
      {
        elements = new IPElement[selectedItems.size()];
        for (int i=0; i<selectedItems.size(); i++)
        {
          HashMap hash = (HashMap)selectedItems.get(i);
          IPElement tag = new IPElement();
          tag.setValues(hash);
          elements[i] = tag;
        }
      }
    }
    return elements;
  }


  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] pages = new Link[1];
    pages[0] = new SelectionLink("reports/admin");
    return pages;
  }
}
