/*
 * Serves a page for editing a set's layout shown as a hierarchical grid. handleEvent reads the
 * "event" query parameter and either calls a handler (load, save, cancel, add row, move) or, for
 * tree events, builds a ClientStateHGridDataProxy from the submitted state, root and node. The
 * SetLayoutUIBean holding the edit state lives in IPCacheManager under the id in the
 * setLayoutBeanID parameter. When it cannot be found, a cache-loss map is put on the request. Save
 * and cancel redirect to the bean's return URL, and every other event lets the superclass render
 * setLayout.jsp.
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
import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPHelp;

import org.apache.log4j.Category;

public class IPSetLayoutController extends PageHandler 
{
  private static Category m_log  = Category.getInstance(IPSetLayoutController.class);

  /**
   * Name of the request or query parameter that carries the cache key of the SetLayoutUIBean.
   */
  public static String SET_LAYOUT_BEAN_ID         = "setLayoutBeanID" ;
  /**
   * Request attribute under which the cached bean is exposed to the page.
   */
  public static String SET_LAYOUT_UIBEAN          = "setLayoutUIBean" ;
  protected static String ADD_ROW_EVENT           = "doAddRow";
  private static String SAVE_EVENT                = "save";
  protected static String EVENT                   = "event";
  protected static String MOVE_UP_EVENT           = "moveUp";
  protected static String MOVE_DOWN_EVENT         = "moveDown";

  private static final String m_s_BEAN_ID         = "setTargets";
  private static final String m_s_BEAN_ID_DELIM   = ".";
  private static int m_s_bean_count               = 0;



  public PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException 
  {
    HttpServletRequest request      = pageInfo.getServletRequest();
    pageInfo.getServletContext();
    request.getSession();
    PageForward        pageForward  = null;
    pageInfo.getPath();
    pageInfo.getProperties();
    Map                inParams     = pageInfo.getQueryParams();
    String		newPage		= "ip/edit/setLayout.jsp";
    // The event name comes from the query parameters, while the tree parameters below are read
    // straight from the servlet request.
    String             eventName    = (String)inParams.get("event");

    String state     = request.getParameter("state");
    String root      = request.getParameter("root");
    // If "root" is absent, "_root" is used instead; if both are absent, root stays null.
    if (root == null)
      root = request.getParameter("_root");
    String node      = request.getParameter("node");

    // Default proxy with no state, kept for load, editing and unrecognized events; only the four
    // tree events replace it.
    HGridDataProxy proxy = new ClientStateHGridDataProxy(null, null, null);

    // A null, blank or "doLoad" event is treated as a load, and any unrecognized name leaves
    // pageForward null so the page is rendered.
    if((eventName == null) || (eventName.trim().length()==0) || 
       eventName.equals("doLoad"))
     {
      pageForward = handleLoad(pageInfo);
     }
    else
     {
      if (eventName.equals(SAVE_EVENT)) 
       {
        pageForward = handleOK(pageInfo);
       }
      else if (eventName.equals("cancel")) 
       {
        pageForward = handleCancel(pageInfo);
       }
      else if ( eventName.equals(ADD_ROW_EVENT) ) 
       {
        pageForward = handleAddRow(pageInfo);
       }
      else if (eventName.equals(MOVE_UP_EVENT)) 
       {
        pageForward = handleMove(pageInfo, true);
       }
      else if (eventName.equals(MOVE_DOWN_EVENT)) 
       {
        pageForward = handleMove(pageInfo, false);
       }
      // handle tree based page events
      else if ("expand".equals(eventName))
      {
        proxy = new ClientStateHGridDataProxy(state, root, node);
      }
      else if ("focus".equals(eventName))
      {
        proxy = new ClientStateHGridDataProxy(state, root);
      }
      else if ("expandAll".equals(eventName))
      {
        proxy = new ClientStateHGridDataProxy(state, root, true);
      }
      else if ("collapseAll".equals(eventName))
      {
        proxy = new ClientStateHGridDataProxy(state, root, false);
      }
    }

    ((ClientStateHGridDataProxy)proxy).setBreadCrumbsEnabled(false);

    // Each branch stores a ClientStateHGridDataProxy here, with breadcrumbs turned off just above.
    request.setAttribute("proxy", proxy);

    // The bean is looked up again after the handler has run, so a row added or a node moved is
    // already in it; a missing bean rewrites the cache-loss attribute.
    SetLayoutUIBean     setLayoutUIBean = getSetLayoutUIBean(pageInfo);

    if(null==setLayoutUIBean)
    {
      setCacheLossData(pageInfo);
    }
    else
    {
      pageInfo.getServletRequest().setAttribute(SET_LAYOUT_UIBEAN,setLayoutUIBean);
    }

    // The file name is set even when a handler returned a forward, but in that case the forward is
    // returned and the superclass is not called.
    pageInfo.setFileName(newPage);

    // if no handler forwarded elsewhere, let the framework load the page
    if (pageForward == null)
      return super.handleEvent(pageInfo);
    else
      return pageForward;
  }


  /**
   * Runs the superclass preparation first, then adds breadcrumbs from the cached bean when one is
   * found and sets the help topic; the superclass result is returned unchanged.
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
   {

    HttpServletRequest request      = pageInfo.getServletRequest();

    PageForward pf = super.prepareData(pageInfo);

    SetLayoutUIBean renderObj = getSetLayoutUIBean(pageInfo);

    if (null!=renderObj)
     {
      request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs", renderObj.getBreadCrumbs(pageInfo));
     }


    // setting the help topic for the page to use the common framework help link
    oracle.sysman.eml.ip.render.util.IPHelp.setIPPageHelpTopic(pageInfo);

    return pf;
   }


  /**
   * The header is the bean's destination link text, or null when no bean is cached for this
   * request.
   */
  protected String getPageHeader(PageInfo pageInfo) 
   {

     SetLayoutUIBean setLayoutUIBean = getSetLayoutUIBean(pageInfo);
     if (null==setLayoutUIBean) return null;
     return setLayoutUIBean.getDestLinkText();

   }


  /**
   * The request parameter wins over the query parameter; with neither present, no cache lookup is
   * made and null is returned.
   */
  private SetLayoutUIBean getSetLayoutUIBean(PageInfo pageInfo)
   {

      SetLayoutUIBean setLayoutUIBean = null;

      String setLayoutBeanID = pageInfo.getServletRequest().getParameter(SET_LAYOUT_BEAN_ID);

      if (null==setLayoutBeanID)
         setLayoutBeanID = (String)pageInfo.getQueryParams().get(SET_LAYOUT_BEAN_ID);

      if (setLayoutBeanID != null)
         setLayoutUIBean = (SetLayoutUIBean)IPCacheManager.getCachedObject((pageInfo.getServletRequest()), setLayoutBeanID);



      return setLayoutUIBean;


   }




  /**
   * Both paths return null so the superclass renders the page; the only effect is recording cache
   * loss when the bean is missing.
   */
  private PageForward handleLoad(PageInfo pageInfo) 
   {
     SetLayoutUIBean setLayoutUIBean = getSetLayoutUIBean(pageInfo);

     if (null==setLayoutUIBean)
     {
      setCacheLossData(pageInfo);
      return null;
     }

     return null;
   }



  /**
   * Adds a row to the cached bean in place; the page is re-rendered from the same bean afterwards.
   */
  private PageForward handleAddRow(PageInfo pageInfo) 
   {

    SetLayoutUIBean setLayoutUIBean = getSetLayoutUIBean(pageInfo);

    if (null==setLayoutUIBean)
    {
    setCacheLossData(pageInfo);
     return null;
    }

    setLayoutUIBean.addRow();
     return null;
   }


  private PageForward handleMove(PageInfo pageInfo, boolean isMoveUp) {
    HttpServletRequest request    = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();
    pageInfo.getPath();




    HashMap              detailMap = null;
    ArrayList        detailList = null;
    ArrayList unreachableTargets = null;
    
    String    targetName       = "";
    String param                 = "";
    String    tableLengthStr = "";
    String tableRowSelected = "";
    String selectedBeanID = request.getParameter("event");
    int     tableLength = -1;

    pageInfo.getProperties();
    Map inputs       = pageInfo.getQueryParams();

    SetLayoutUIBean setLayoutUIBean = getSetLayoutUIBean(pageInfo);

    if (null==setLayoutUIBean)
    {
    setCacheLossData(pageInfo);
     return null;
    }
    

    // Reads the selection submitted for the grid named "layoutHGrid".
    ServletRequestDataSet dataset = new ServletRequestDataSet(request, "layoutHGrid");

    // A negative index means no row was selected, and then no node is moved.
    int rowIndex = SelectionUtils.getSelectedIndex(dataset);
    String treeNodeName = null;

    if (rowIndex >= 0)
    {
      dataset.getItem(rowIndex);

      // The raw selected value is stored on the bean and also builds the key of the tree-node
      // parameter: a selected value of "3" reads "layoutHGrid:treeIndex:3".
      String selected = request.getParameter("layoutHGrid:selected");

      setLayoutUIBean.setSelectedIndex(selected);

      treeNodeName = request.getParameter("layoutHGrid:treeIndex:" + selected);

    } // End of if (rowIndex >= 0)

    // moveNode runs only when that tree-node parameter was submitted; isMoveUp chooses the
    // direction.
    if (treeNodeName != null)
      setLayoutUIBean.moveNode(treeNodeName, isMoveUp);


    return null;
  }
     








  /**
   * Save redirects back and calls no bean method other than getReturnURL, so the bean's edits stay
   * in the cache as they are.
   */
  private PageForward handleOK(PageInfo pageInfo)
  {
    HttpServletRequest request   = pageInfo.getServletRequest();
    request.getSession();
    pageInfo.getServletContext();
    pageInfo.getPath();

    HashMap              detailMap = null;
    ArrayList        detailList = null;
    ArrayList unreachableTargets = null;
    
    String    targetName       = "";
    String param                 = "";
    String    tableLengthStr = "";
    String tableRowSelected = "";
    String selectedBeanID = request.getParameter("event");
    int     tableLength = -1;

    pageInfo.getProperties();
    Map inputs       = pageInfo.getQueryParams();

    SetLayoutUIBean setLayoutUIBean = getSetLayoutUIBean(pageInfo);
    if (null==setLayoutUIBean)
    {
    setCacheLossData(pageInfo);
     return null;
    }
    
    // return to previous
    String returnURL = setLayoutUIBean.getReturnURL();
    // A null or blank return URL falls back to the login home URL.
    if (returnURL == null || returnURL.trim().length() == 0)
      returnURL = LoginUtil.getHomeUrl(request);

    return new PageForward((String)returnURL, true);

  }






   /**
    * Unlike getSetLayoutUIBean, the id is read only from the request parameter, not from the query
    * parameters.
    */
   private PageForward handleCancel(PageInfo pageInfo)
    {
       HttpServletRequest request = pageInfo.getServletRequest();
       request.getSession();
       pageInfo.getServletContext();
       pageInfo.getPath();

       String setLayoutBeanID = null;

       setLayoutBeanID = request.getParameter(SET_LAYOUT_BEAN_ID);

       SetLayoutUIBean setLayoutUIBean1 =(SetLayoutUIBean) IPCacheManager.getCachedObject(request,setLayoutBeanID);

       String returnURL = null;
       // The bean is flagged cancelled before leaving, and a missing bean still yields a redirect
       // to home rather than the cache-loss display.
       if (setLayoutUIBean1!=null)
        {
          setLayoutUIBean1.setCancelled(true);
          returnURL = setLayoutUIBean1.getReturnURL();
        }

     if (returnURL == null || returnURL.trim().length() == 0)
        returnURL = LoginUtil.getHomeUrl(request);
     return new PageForward((String)returnURL, true);




   }




  /**
   * Builds the map the page reads under "setLayoutCacheLoss": show the cache-loss message, hide
   * the contents, and restart at the login home URL.
   */
  private void setCacheLossData(PageInfo pageInfo) 
   {

     HashMap h = new HashMap();

     h.put("showCacheLoss", Boolean.TRUE);
     h.put("showContents",  Boolean.FALSE);
     h.put("restartDest",   LoginUtil.getHomeUrl(pageInfo.getServletRequest()));


     pageInfo.getServletRequest().setAttribute("setLayoutCacheLoss", h);
   }



    /**
     * Always a single entry, a selection link for "reports/admin".
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
     {
        Link[] paths= new Link[1];
        paths[0] = new SelectionLink("reports/admin");
        return paths;
     }

}
