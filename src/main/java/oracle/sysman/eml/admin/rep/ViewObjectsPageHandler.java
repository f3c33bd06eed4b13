/*
 * Serves the page listing a user's database objects, keeping the loaded rows in a per-session
 * cache so sorting and paging need no new query. A sort or goto event marks the session with the
 * user's name under CHK and records the page start or the sort column and state in the cached list
 * and map. It then re-sorts the cached list into the handler's m_availableTableData. prepareData
 * checks CHK: a flag matching the requested user means that table is reused, and anything else
 * means loading fresh through ViewObjectsData.getObjectData. When the cache holds no rows, the
 * data object is flagged as a cache loss and stored on the request so the page can offer a restart
 * instead of contents.
 */
package oracle.sysman.eml.admin.rep;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/** Page handler for viewing a user's objects.
 */
public class ViewObjectsPageHandler extends PageHandler {

    private static final Category m_log =
        Category.getInstance(ViewObjectsPageHandler.class);
    /**
     * Event name sent by the OK button; it clears the CHK flag so the next prepareData reloads the
     * objects from the database.
     */
    private static final String OK_BUTTON_EVENT = "ct_ok";
    /**
     * Table built by handleSortGoto, or nulled by setCacheLossData, and handed to the data object
     * by prepareData when CHK matches the requested user; it is wrapped under tableDataKey, the
     * key the ViewObjectsData getters select.
     */
    public DataObject m_availableTableData = null;
    
    /** filter page properties
    * @param path a url path
    * @param candidates The map containing page properties to be filtered
    * @return the Map containing page properties after filtering
    * @throws IllegalArgumentException
    */

    public Map filterPageProperties(String path,
                                    Map candidates) throws IllegalArgumentException {

        // Adds the userName property on top of the base filtering so it reaches the page
        // properties that ViewObjectsData and prepareData read.
        return filterViewDataPageProperties(path, candidates);
    }

    /**
     * perform validate on pageInfo.
     *
     * @param pageInfo
     * @return page info
     * @throws IOException
     * @throws ServletException
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException,
                                                             ServletException {
        return super.validate(pageInfo);
    }

    /**
     * handle event
     *
     * @param pageInfo
     * @return page info
     * @throws ServletException
     * @throws IOException
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,
                                                                IOException {
        String dateTxt = "";

        if (m_log.isDebugEnabled()) {
            m_log.debug("Target list : Page Info =" + pageInfo.toString());
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();

        String eventName = request.getParameter("event");
        PageForward pageForward = null;
        String returnURL = null;

        if (m_log.isDebugEnabled()) {
            m_log.debug("eventName = " + eventName);
        };
 
        // OK ends a sort or goto sequence: once CHK is gone, prepareData loads the objects again.
        if (OK_BUTTON_EVENT.equals(eventName)) {
            if (session.getAttribute("CHK") != null) {
                 session.removeAttribute("CHK");
            }
        } else if ("sort".equals(eventName) ||
                   ("goto".equals(eventName))) {
                
                // String.valueOf turns a missing userName into the text "null", and prepareData
                // applies the same conversion, so the flag still matches in that case.
                session.setAttribute("CHK",
                     String.valueOf(pageInfo.getProperties().get("userName")));
            // handleSortGoto returns null on every path, so control then goes on to the base
            // handleEvent.
            pageForward= handleSortGoto(pageInfo);     
        } else {
            // Any other event, including a missing one, returns null without reaching the base
            // handleEvent.
            return null;
        }
        if (pageForward == null) {
            return super.handleEvent(pageInfo);
        } else {
            return pageForward;
        }

    }


    /**
     * prepare data to show on page
     *
     * @param pageInfo
     * @return page info
     * @throws ServletException
     * @throws IOException
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
                                                                IOException {

        if (m_log.isDebugEnabled()) {
            m_log.debug("Object list : Page Info =" + pageInfo.toString());
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        String fileName = pageInfo.getFileName();
                  
        HttpSession m_session = request.getSession();
        
           Map prop = pageInfo.getProperties();
        String userName = (String)prop.get("userName");
        
        // A data object already on the request, such as one flagged by setCacheLossData during
        // this request's event, is reused so its cache-loss flag is kept.
        ViewObjectsData viewObjectsData =
            (ViewObjectsData) request.getAttribute("viewObjectsData");
        if (viewObjectsData == null) {
            viewObjectsData = new ViewObjectsData(pageInfo);
        }
        // With no flag, or a flag set for another user, the objects are loaded fresh. Otherwise
        // the table from the last sort or goto is used, which is null if that event found the
        // cache lost.
        if (m_session.getAttribute("CHK") == null ||
            !m_session.getAttribute("CHK").equals(String.valueOf(userName)))
        {
            viewObjectsData.getObjectData();
        } else
        {
            viewObjectsData.setTableData(m_availableTableData);
        }
        // Stored on the request for the page and for getPageHeader, which reads it back by this
        // name.
        request.setAttribute("viewObjectsData", viewObjectsData);

        return super.prepareData(pageInfo);
    }

    private Map filterViewDataPageProperties(String path,
                                                  Map candidates) throws IllegalArgumentException {


        if (m_log.isDebugEnabled()) {
            m_log.debug("IN");
        }
        Map newProps = super.filterPageProperties(path, candidates);
        String value = null;

        //userName
        value = (String) candidates.get("userName");
        // Only a non-empty userName is copied; an absent or empty one leaves whatever the base
        // filtering produced.
        if (value != null && value.length() > 0) {
            newProps.put("userName", value);
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("newProps: " + newProps.toString());
        }
        return newProps;
    }

    private PageForward getPageForward(PageInfo pageInfo, String URL,
                                       String eventName) {

        HttpServletRequest request = pageInfo.getServletRequest();

        HttpServletResponse response = pageInfo.getServletResponse();
        ServletContext context = pageInfo.getServletContext();

        Map prop = pageInfo.getProperties();

       
        // Builds a redirect target of context path, servlet path, "/" and URL, with the page
        // properties passed to URLUtil.getURL.
        String dest = URLUtil.getURL(request.getContextPath() +
                                     request.getServletPath() + "/" + URL,
                                     prop, null, false);
        PageForward pageForward = new PageForward(dest, true);
        if (m_log.isDebugEnabled()) {
            m_log.debug("inside getPageForward: dest = " + dest);
        }
        return pageForward;

    }

        /**
     * get Console HomeUrl
     * @return the console home URL
     */
    private String getConsoleHomeURL(HttpServletRequest request) {

        // Returns the path ServletUtil gives for the name home.
        String consoleHomeURL =
            ServletUtil.getServletContextPath(request, "home");
        return consoleHomeURL;
    }

    protected String getPageHeader(PageInfo pageInfo) {


        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = session.getServletContext();
        ResourceBundle adminResourceBundle =
            NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);
        String header = null;
        ViewObjectsData vData = null;
        // Relies on prepareData or setCacheLossData having stored viewObjectsData on the request
        // earlier in the same request.
        vData =
                (ViewObjectsData) request.getAttribute("viewObjectsData");
        if (m_log.isDebugEnabled()) {
            m_log.debug("vData =" + vData.toString());
        }
        // The argument is the resolved user name from ViewObjectsData, filled into the
        // VIEW_OBJECT_HEADER pattern by MessageFormat; the result is also put on the request as
        // header.
        Object[] args = new Object[] { vData.getHeader() };
        String headerFmt =
            adminResourceBundle.getString("VIEW_OBJECT_HEADER");
        header = MessageFormat.format(headerFmt, args);
        request.setAttribute("header", header);
        return header;
    }

    private PageForward handleSortGoto(PageInfo pageInfo) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("IN");
        }
        String m_sortValue = "";
        String m_sortState = "";
        int columnIndex = -1;
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();

        String path = pageInfo.getPath();
        Map prop = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();

        String eventName = request.getParameter("event");
        //Try to read data from cache
        ViewObjectsData viewObjectsData = new ViewObjectsData(pageInfo);
        
        CacheManager cacheManager =
            (CacheManager) ServiceUtil.getService(context, CacheManager.class.getName());
        // Map written by ViewObjectsData.getObjectData, whose row key holds the sorted objects
        // list; handleSort adds the value and state keys.
        HashMap viewObjectsCacheData =
            (HashMap) cacheManager.getCachedObject(session, ViewObjectsData.getCacheName());

                
        GenDataObjectList list = null;
        GenDataObjectList tableData = null;
               
       
        // A missing cache map is treated the same as a map with no rows.
        tableData = viewObjectsCacheData == null ? null :
                (GenDataObjectList)viewObjectsCacheData.get("row");
            
            // eventName can only be sort or goto here, since handleEvent calls this method just
            // for those two events.
            if (eventName.equals("goto")) {
                //If cache is lost then setCacheLossData & return null...
                if (tableData == null) {
                    setCacheLossData(request, viewObjectsData);
                    return null;
                }

                // Adjusts the start or show-all setting of the cached list before the re-sort
                // below.
                handleGoto(pageInfo);
            } else if (eventName.equals("sort")) {
                //If cache is lost then setCacheLossData & return null...
                if (tableData == null) {
                    setCacheLossData(request, viewObjectsData);
                    return null;
                }
                // Records the requested sort column and state in the cached map, which is read
                // back just below.
                handleSort(pageInfo);
            }

        if (viewObjectsCacheData != null) {
            list = (GenDataObjectList) viewObjectsCacheData.get("row");
            
            // Read after handleSort has run, so a sort event sees its own column and state, while
            // a goto event sees whatever the last sort left, or nulls.
            m_sortValue =
                    (String) viewObjectsCacheData.get("value");
            m_sortState =
                    (String) viewObjectsCacheData.get("state");

            

            if (m_log.isDebugEnabled()) {
                m_log.debug("list " + list);
            }

        }
        
        else {
            viewObjectsCacheData = new HashMap();
        }

        if (eventName.equals("goto") ||
            eventName.equals("sort")) { //If it is goto or sort event


            if (list != null) {
                if (m_log.isDebugEnabled()) {
                    m_log.debug("Calling createAvailableTargetsTable");
                }

                if (m_log.isDebugEnabled()) {
                    m_log.debug("m_sortValue for " + m_sortValue + " m_sortState " +
                                m_sortState);
                }


                if (m_sortValue != null) {

                    try {
                        // A column value that isn't a number leaves columnIndex at -1, which is
                        // then passed to sort unchanged.
                        columnIndex = (Integer.parseInt(m_sortValue));

                    } catch (NumberFormatException nfe) {
                        // keep the default column index
                    }

                    if (m_sortState != null &&
                        !m_sortState.trim().equals("")) {
                        boolean ascending = false;
                        // Only the exact text ascending counts; any other non-blank state sorts
                        // with ascending false. Example: value 1 with state ascending gives
                        // list.sort(1, false), and state descending gives list.sort(1, true).
                        if (m_sortState.equals("ascending")) {
                            ascending = true;
                        }
                        if (m_log.isDebugEnabled()) {
                            m_log.debug("selection for m_sortValue  " +
                                        m_sortValue);
                        }

                        list.sort(columnIndex, !ascending);
                    } else
                        list.sort(columnIndex);
                } else {

                    // With no column recorded the list is sorted on column 0, the Name column that
                    // ViewObjectsData sets up.
                    list.sort(0);
                }
                m_availableTableData = new DictionaryData("tableDataKey", list);

            }

        }
        return null;
    }

    private void handleSort(PageInfo pageInfo) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("IN");
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        String sortValue = request.getParameter("value");
        String sortState = request.getParameter("state");

        if (m_log.isDebugEnabled()) {
            m_log.debug("sortValue:" + sortValue + " -- sortState: " +
                        sortState);
        }

        String availableObjectsCacheName =
            ViewObjectsData.getCacheName();
        //read the objects data from the cache
        CacheManager cacheManager =
            (CacheManager) ServiceUtil.getService(context,
                                                  CacheManager.class.getName());
        
        HashMap cacheData =
            (HashMap) cacheManager.getCachedObject(session, availableObjectsCacheName);

        if (cacheData != null) {

            // A blank or missing parameter stores null, so handleSortGoto falls back to column 0
            // or to the one-argument sort.
            if (sortValue != null && sortValue.trim().length() > 0)
                cacheData.put("value", sortValue);
            else
                cacheData.put("value", null);
            if (sortState != null && sortState.trim().length() > 0)
                cacheData.put("state", sortState);
            else
                cacheData.put("state", null);
        }


        if (m_log.isDebugEnabled()) {
            m_log.debug("OUT");
        }

    }

    private void handleGoto(PageInfo pageInfo) {
        if (m_log.isDebugEnabled()) {
            m_log.debug("IN");
        }
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();
        ServletContext context = pageInfo.getServletContext();
        int start = 0;
        boolean showAll = false;

        String value = request.getParameter("value");

        // value is either all or a 1-based row number; a missing value or text that isn't a number
        // becomes 0 and leaves the list's start untouched.
        if (value != null && value.equals("all"))
          showAll = true;
        else
        {
          try 
          {    
              start = Integer.parseInt(value);
          } 
          catch(NumberFormatException ex) 
          {
             start = 0;
          }    
        }

        String availableObjectsCacheName =
            ViewObjectsData.getCacheName();
        //read the objects data from the cache
        CacheManager cacheManager =
            (CacheManager) ServiceUtil.getService(context,
                                                  CacheManager.class.getName());
        
        HashMap cacheData =
            (HashMap) cacheManager.getCachedObject(session, availableObjectsCacheName);

        if (cacheData != null) {

            GenDataObjectList list = (GenDataObjectList) cacheData.get("row");


            if (list != null) 
            {
               
                   if (m_log.isDebugEnabled()) 
                   {
                     m_log.debug("list.getBlockSize(): " + list.getBlockSize());
                     m_log.debug("list.getMax(): " + list.getMax());
                     m_log.debug("list.getStart(): " + list.getStart());
                     m_log.debug("list.getLength(): " + list.getLength());
                   }
     
                   if (start > 0)
                   {                  
                     // Converts the 1-based row number to the list's 0-based start; for example,
                     // value 11 gives setStart(10), which ViewObjectsData.getValue reports back as
                     // 11.
                     list.setStart(start - 1);
                     list.setPieceMeal(true);
                   }
                   else
                   {
                     // A start of 0 or less with no all request changes nothing.
                     if (showAll)
                     {
                       list.setShowAll(true);
                     }
                   }
     
              // The same list goes back under the same key; the other entries of the map are left
              // as they are.
              cacheData.put("row", list);
            }
        }
       
        if (m_log.isDebugEnabled()) {
            m_log.debug("OUT");
        }


    }

    /**
     * set the cacheloss data
     * @param request
     * @param viewObjectsData
     */
    private void setCacheLossData(HttpServletRequest request,
                                       ViewObjectsData viewObjectsData) {
        // Makes ViewObjectsData.getCacheLossData ask the page to show a restart link instead of
        // the contents.
        viewObjectsData.setCacheLoss(true);
        // Clears the table so that prepareData, finding CHK set for this user, hands the page no
        // rows.
        m_availableTableData = null;
        // prepareData finds this object on the request and reuses it, keeping the cache-loss flag.
        request.setAttribute("viewObjectsData", viewObjectsData);
    }

}
