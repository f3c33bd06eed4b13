/*
 * Serves the group and system pages (home, charts, admin, members and topology) by building their
 * page segments and the tab header they share. instantiatePageSegmentContexts reads the group's
 * member target types from a stored procedure, looks up the segment list for the requested page
 * and makes one context per segment. populatePageSegmentBeans and prepareData then attach or
 * adjust those contexts' beans, and render arranges the segments' UINodes into a table layout.
 * These steps pass state through a session cache entry keyed by the type and target request
 * parameters. They also use request attributes such as numIntegratorAdminSegments, which the admin
 * layout needs from the same request. prepareGroupSheetTemplateData publishes the header, faint
 * tabs, related links and dashboard button data as request attributes.
 */
package oracle.sysman.eml.target.grps;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.eml.ecm.inv.EcmInvPageSegBean;
import oracle.sysman.emSDK.eml.ecm.policy.PolicyViolationsSummaryBean;
import oracle.cabo.ui.UIConstants;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.grps.GroupManager;
import oracle.sysman.emSDK.tgt.grps.GroupSegmentInfo;
import oracle.sysman.emSDK.topo.TopoUtil;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;


/**
 * Extends PageHandler and overrides its segment, data, navigation, event, render and header hooks
 * for the group pages.
 */
public class GroupSheetController extends PageHandler
{
  private static final Category m_log = Category.getInstance(GroupSheetController.class);
  
  private static final String GROUP_PAGE_TO_PAGESEGMENT_MAP = "oracle.sysman.eml.target.grps.GROUP_PAGE_TO_PAGESEGMENT_MAP";
    

  //This method is for binding every PageSegment to the PageSegmentContext which is refering to it.

  @Override
  protected  PageSegmentContext[] instantiatePageSegmentContexts(String path, 
                                                               HttpServletRequest request, 
                                                               HttpServletResponse response) 
  {
    // Returns one PageSegmentContext per segment configured for the given path, in the same order
    // as the segment list, or null when the path has no entry in the page map. On the way it
    // caches a GroupSheetBean holding the group's member target types, which later steps read back
    // under the same key.
    HttpSession session = request.getSession( );
    ServletContext context = session.getServletContext( );
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    // Key shared with populatePageSegmentBeans and prepareData. For type composite and target g1
    // it is groups_composite_g1, and a missing parameter becomes the text null.
    String CACHE_KEY = "groups" + "_" + targetType + "_" + targetName;
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
    
    //loads the Bean and store it in the cache
    String eventCtx =  request.getParameter("event");
    GroupSheetBean grpBean = new GroupSheetBean(); 
    // The same bean object is stored here and again after its member target types are set.
    cacheMgr.setCachedObject(session, CACHE_KEY, grpBean);

    //Get the member target types for this system/group
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    OracleCallableStatement stmt =null;
    OracleConnection conn = null;
    Exception ex= null;
    ResultSet result = null;
    java.util.ArrayList typeList = new java.util.ArrayList();
    try
    {
      // The procedure takes the target name and type as inputs and returns its rows through
      // parameter 3, which is read back as a cursor. Each row's member_target_type column becomes
      // one entry of typeList.
      String query = "begin em_groups_ui.get_group_member_target_types(?,?,?); end;";
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1,targetName);
      stmt.setString(2,targetType);
      stmt.registerOutParameter(3,-10);
      stmt.execute();
      result = (ResultSet)stmt.getCursor(3);
      if(result !=null)
      {
        while(result.next()) 
        {
          String tType = result.getString("member_target_type");
          typeList.add(tType);
        }
      }
    }
    catch(SQLException e)
    {
      // Error code 20206 is reported with the localized target-does-not-exist message naming the
      // target, and any other SQL error shows its own message. handleError forwards to the error
      // page, but this method still goes on with whatever types were read, possibly none.
      int errorCode = e.getErrorCode();
      if (errorCode == 20206)
      {
        handleError(request, response,
                    MessageFormat.format(NLSUtil.getBundle(SDKUIMsg.class.getName(), 
                                                           request).getString("TARGET_DOES_NOT_EXIST"), 
                                         targetName));
      }
      else
      {
        handleError(request, response,e.getMessage());
      }
    }
    finally
    {
      // Runs whether or not the query failed, with result possibly still null.
      JDBCUtil.close(conn, stmt, result);
    }

    // When no rows came back, setMemberTargetTypes gets a zero-length array rather than null.
    String[] types = new String[typeList.size()];
    grpBean.setMemberTargetTypes((String[])typeList.toArray(types));
    
    //store the updated bean in the cache
    cacheMgr.setCachedObject(session, CACHE_KEY, grpBean);

    // map group page --> segment types and get the one for this group page
    String[] memberTargetTypes = grpBean.getMemberTargetTypes();
    // Besides returning the segments, this call sets the numIntegratorAdminSegments request
    // attribute that prepareAdminSegmentsUINode reads during render.
    GroupSegmentInfo[] segments = getSegmentsForGroupPage(path, request, memberTargetTypes);

    if (segments != null)
    {
      int numPageSegments = segments.length;
      PageSegmentContext[] pageSegmentContexts = new PageSegmentContext[numPageSegments];
      // create a context for each segment
      for (int i = 0; i < numPageSegments; i++)
      {
        // Each context is created from the segment type alone, with the fourth argument left null.
        PageSegmentContext pageSegmentContext = new PageSegmentContext(request, response, segments[i].getSegmentType(), null);
        if (m_log.isDebugEnabled())
        {
          m_log.debug("qqxdebug: groups: adding segment " + segments[i].getSegmentType() + 
            "to path: " + path);
        }
        pageSegmentContexts[i] = pageSegmentContext;
      }
      return pageSegmentContexts;
    }

    return null;
  }
 
  // This method is used to fill the attributes of the Pagesegmentbeans of all the page segments present in the Group Pages.
  @Override
  protected void populatePageSegmentBeans(HttpServletRequest request, 
                                          boolean allowPrivateCache) 
  {

    // Attaches beans to the contexts made by instantiatePageSegmentContexts. Status and alerts
    // segments get the beans held in the cached GroupSheetBean. Charts and members segments get a
    // map whose returnUrl points back to their own page with event=Refresh. Nothing is attached
    // when the cache entry is missing. The base class is called at the end with allowPrivateCache
    // false, whatever the caller passed.
    PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(request);

    if (pageSegmentContexts != null)
    {
      String targetName = request.getParameter("target");
      String targetType = request.getParameter("type");
      String CACHE_KEY = "groups" + "_" + targetType + "_" + targetName;
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(request.getSession().getServletContext(), 
                                                                   CacheManager.class.getName());
      //check if we have already cached the data
      GroupSheetBean grpBean = (GroupSheetBean)cacheMgr.getCachedObject(request.getSession(), CACHE_KEY);

      if (grpBean != null)
      {
        for (int count = 0; count < pageSegmentContexts.length; count++)
        {
          // Segment types are compared with the literal names that createGroupPageToPageSegmentMap
          // puts in the segment lists.
          if (pageSegmentContexts[count].getPageSegmentType() == "GROUP_STATUS_SEGMENT")
          {   

             // A null status bean leaves the context as it was.
             if (grpBean.getGroupStatusBean() != null)
            {
              pageSegmentContexts[count].setPageSegmentBean(grpBean.getGroupStatusBean());
            }
              
          }
          else if (pageSegmentContexts[count].getPageSegmentType() == "GROUP_ALERTS_SEGMENT")
          {   
            if (grpBean.getGroupAlertsBean() != null)
            {
              pageSegmentContexts[count].setPageSegmentBean(grpBean.getGroupAlertsBean());
            }
            
          }
          else if (pageSegmentContexts[count].getPageSegmentType() == "GROUP_CHARTS_SEGMENT")
          {
              
                Map propMap = new HashMap();
                propMap.put("target", targetName);
                propMap.put("type", targetType);
        
                Map eventMap = new HashMap(1);
                eventMap.put("event", "Refresh");
                
                // Builds the refresh URL for the charts page from target, type and event=Refresh.
                // The segment bean is a one-entry map holding only that URL.
                String returnUrl = URLUtil.getURL("target/groups/view/charts", propMap, eventMap);
                
                Map mapBean = new HashMap(1);
                mapBean.put("returnUrl", returnUrl);
                
                pageSegmentContexts[count].setPageSegmentBean(mapBean);
              
          } 
          else if (pageSegmentContexts[count].getPageSegmentType() == "GROUP_MEMBERS_SEGMENT")
          {
              
                Map propMap = new HashMap();
                propMap.put("target", targetName);
                propMap.put("type", targetType);
        
                Map eventMap = new HashMap(1);
                eventMap.put("event", "Refresh");
                
                // Same as the charts case, but returning to the members page.
                String returnUrl = URLUtil.getURL("target/groups/view/members", propMap, eventMap);
                
                Map mapBean = new HashMap(1);
                mapBean.put("returnUrl", returnUrl);
                
                pageSegmentContexts[count].setPageSegmentBean(mapBean);
          }
            
        }
      }
      
    }
    super.populatePageSegmentBeans(request,false);
           
  }
  
  // code to prepare data for the page
  @Override
  public PageForward prepareData( PageInfo pageInfo ) throws ServletException, IOException
  {
   
    // Completes the cached GroupSheetBean with the template data and adjusts the policy-violation
    // and deployment segments. It then stores the bean back in the cache and sets the page file
    // name to the path without its /view part before handing on to the base class.
    HttpServletRequest request = pageInfo.getServletRequest( );
    HttpSession session = request.getSession( );
    ServletContext context = session.getServletContext( );
    
    HttpServletResponse response = pageInfo.getServletResponse( );
    
    String targetName = request.getParameter( "target" );
    String targetType = request.getParameter( "type" );
    String errMsg =(String)request.getAttribute("groupErrMsg");
    String CACHE_KEY = "groups" + "_" + targetType + "_" + targetName;
    
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName( ) );

    //check if we have already cached the data
    GroupSheetBean grpBean = (GroupSheetBean)cacheMgr.getCachedObject(session, CACHE_KEY);
    
    // If the cache entry is missing, work continues with a new bean so the template data can still
    // be built; the problem is only logged.
    if (grpBean == null)
    {
      m_log.error( "groups: grpBean unexpectedly null" );
      grpBean = new GroupSheetBean();
    }

    String path = pageInfo.getPath();
    
    // remove /view from the path
    int indexOfView = path.indexOf("/view");
    // The path must contain /view, otherwise indexOf returns -1 and substring throws. For
    // target/groups/view/home, indexOfView is 13, the first part is target/groups and the rest
    // from index 18 is /home, giving target/groups/home.
    String selectedFaintTabFileName = pageInfo.getPath().substring(0, indexOfView);
    selectedFaintTabFileName = selectedFaintTabFileName + pageInfo.getPath().substring(indexOfView + 5);
    
    //the gsBean we get from the cache may not be complete - 
    //events may have happened or the target may have changed
    //update the cache if necessary
    GroupSheetTemplateBean gsBean = prepareGroupSheetTemplateData(grpBean.getGroupSheetTemplateBean(), request, response, 
                                                                  pageInfo.getPath(), errMsg);
    // The full path, still containing /view, is passed as the selected tab name because the faint
    // tab entries hold paths in that form. A null template bean is created and populated inside
    // that call.
    grpBean.setGroupSheetTemplateBean(gsBean);
 
      
    PageSegmentContext[] pageSegmentContexts = getPageSegmentContexts(request);

    if (pageSegmentContexts != null)
    {
      for (int count = 0; count < pageSegmentContexts.length; count++)
      {
        // Policy violation summaries on these pages show their header and trend link.
        if (pageSegmentContexts[count].getPageSegmentType().equals("POLICY_VIOLATIONS_SUMMARY"))
        {
          // Get the policy violations summary bean (we know it will be PolicyViolationsSummaryBean)
          PolicyViolationsSummaryBean policyBean = (PolicyViolationsSummaryBean)
          pageSegmentContexts[count].getPageSegmentBean();
          if (policyBean != null)
          {
            policyBean.showHeader(true);
            policyBean.showTrendLink(true);
          }
        }
        else if (pageSegmentContexts[count].getPageSegmentType().equals("DEPLOYMENTS_SUMMARY_SEGMENT"))
        {
          // reset path for inv segment
          EcmInvPageSegBean invSegBean = (EcmInvPageSegBean)
          pageSegmentContexts[count].getPageSegmentBean();
          if (invSegBean != null)
          {
            // The inventory segment gets the full page path, including /view, not the stripped
            // file name.
            invSegBean.setPath(pageInfo.getPath());
          }
        }
        
      }

    }
    // Stores the bean, now holding the template bean returned above, under the same key.
    cacheMgr.setCachedObject(session, CACHE_KEY, grpBean);  
    // The view is rendered from the stripped name, for example target/groups/home.
    pageInfo.setFileName(selectedFaintTabFileName);

    // sets help topic based on page
    GroupsHelp.setHelpTopic(request, path);
    
    return super.prepareData( pageInfo );
  }
  
  //This method is for returning links for the header page
  @Override
  public Link[] getNavigatorPath( PageInfo pageInfo )
  {
 
      // Builds a two-level breadcrumb whose first link is always targets. The second link keeps
      // the caller's ctxType when one is given; otherwise it is Systems for a system type and
      // Groups for any other type.
      Link[] links = new Link[ 2 ];     
      links[ 0 ] = new SelectionLink("targets");
      
      //check if we are called from a context
      HttpServletRequest request = pageInfo.getServletRequest();
      String ctxType = request.getParameter("ctxType");
      if (ctxType != null)
      {
        // called from a context; maintain context
        links[ 1 ] = new SelectionLink( ctxType );
      }
      else
      {
        String targetType = request.getParameter("type");
        // set up 'Systems' or 'Groups'for 2nd level link
        if (TargetUtil.isSystem(request, targetType))
        {
          links[ 1 ] = new SelectionLink("Systems");
        }
        else
        {
          links[ 1 ] = new SelectionLink("Groups");
        }
      }
      
      return links;
  }
  
  //This method delegates event handling to the base class
  @Override
  protected PageForward handleEvent( PageInfo pageInfo ) throws ServletException, IOException
  {
    // Adds nothing to the base class's event handling.
    return super.handleEvent(pageInfo);
  }
 
  //This method is used for the rendering purpose. It puts UINode in the ServletRequest.
  
  @Override
  protected void render( PageInfo pageInfo ) throws ServletException, IOException
  {
    
         
    // Lays out the segment nodes before the base render, so the page can read the combined node
    // from the GROUP_PAGE_SEGMENTS_UINODE request attribute.
    HttpServletRequest request = pageInfo.getServletRequest( );
    
    // get uinode containing the page segments
    MutableUINode uiNode = prepareGroupPropertyPageUINode(request, getPageSegmentContexts(request));
    
    if (uiNode != null)
    {
      // add it to the request
      pageInfo.getServletRequest().setAttribute( "GROUP_PAGE_SEGMENTS_UINODE", uiNode );
    }
    
    //call PageHandler object's render
    super.render(pageInfo);
  }
  
  // This method is for preparing an UINODE for the Home and Admin View Page.
  
  public MutableUINode prepareGroupPropertyPageUINode(HttpServletRequest request, PageSegmentContext[] pageSegmentContexts)
  {
    // get path
    String pathInfo = request.getPathInfo();
    // Chooses the layout from the request path. The home page gets only the system services
    // segment's node, the admin page gets the fixed admin layout, and every other page gets its
    // segments two to a row. Each segment's node is looked up as a request attribute named by its
    // context's refID. Anything from a '$' onward is dropped, so /target/groups/view/home$x
    // becomes target/groups/view/home once the leading slash is removed; a '$' at index 0 is kept.
    int index = pathInfo.indexOf('$');
    String path;
    if (index > 0)
    {
      path = pathInfo.substring(0, index);
    }
    else
    {
      path = pathInfo;
    }
    
    if (path.startsWith("/"))
    {
      path = path.substring(1);
    }
    
    if ("target/groups/view/home".equals(path))
    {
      // On home, the first SYSTEM_SERVICES_SEGMENT whose node is found is returned on its own, and
      // the other home segments are not placed in this node. When no such node is found, an empty
      // TableLayoutBean is returned, as it is for non-system groups, which have no services
      // segment.
      int numPageSegments = pageSegmentContexts.length;
      for (int i = 0; i < numPageSegments; i++)
      {
        if ("SYSTEM_SERVICES_SEGMENT".equals(pageSegmentContexts[i].getPageSegmentType()))
        {
          Object obj = request.getAttribute(pageSegmentContexts[i].getRefID());
          if (obj != null && obj instanceof UINode)
          {
             MutableUINode uiNode = (MutableUINode)obj;
             if (m_log.isDebugEnabled())
             {
               m_log.debug("groups: adding UINode for segment " + 
                 pageSegmentContexts[i].getPageSegmentType());
             }
             return uiNode;
          }
          else
          {
            m_log.error("groups: services segment expected but not found");
          }
        }
      }
      return new TableLayoutBean();
    }
    else if ("target/groups/view/admin".equals(path))
    {
      return prepareAdminSegmentsUINode(request, pageSegmentContexts);
    }
    
    // this path includes all one and two column pages
    
    if (pageSegmentContexts != null)
    {
      TableLayoutBean tableLayout = new TableLayoutBean();
      
      tableLayout.setWidth("100%");
      
      RowLayoutBean rowLayout = null;
      CellFormatBean cellFormat = null;
      int numPageSegments = pageSegmentContexts.length;
      
      for (int i = 0; i < numPageSegments; i++)
      {
        // set up two column layout
        // put next segment in the next column
        if (i % 2 == 0)  // add a row for each two segments
        {
          rowLayout = new RowLayoutBean();
          tableLayout.addIndexedChild(rowLayout);
        }
        
        cellFormat = new CellFormatBean();
        String width;
        // A lone segment spans the full width, while with two or more every cell is 50%. Three
        // segments give rows [0,1] and [2], the last row holding one half-width cell.
        if (numPageSegments == 1)
        {
          width = "100%";
        }
        else
        {
          width = "50%";
        }
        cellFormat.setWidth(width);
        cellFormat.setVAlign("top");
        
        Object obj = request.getAttribute(pageSegmentContexts[i].getRefID());
        // A missing or non-UINode attribute is logged and its cell is still added, left empty.
        if (obj != null && obj instanceof UINode)
        {
          UINode uiNode = (UINode)obj;
          if (m_log.isDebugEnabled())
          {
            m_log.debug("groups: adding UINode for segment " + 
            pageSegmentContexts[i].getPageSegmentType());
          }
          
          cellFormat.addIndexedChild(uiNode);
        }
        else
        {
          m_log.error("groups: no UInode found for segment " + 
          pageSegmentContexts[i].getPageSegmentType()); 
        }
        
        // filler cell, created but not added to the row
        if (i % 2 != 0)
        {
          CellFormatBean filler = new CellFormatBean();
        }
        
        // rowLayout is never null here because index 0 always starts a row.
        rowLayout.addIndexedChild(cellFormat);
      }
      return tableLayout;
    }
    
    // no segments
    return new TableLayoutBean();
  }

  //This method is only to handle the 'Admin' View page. There we need to prepare the admin uinode in a very specific manner with all the coupling of segment maintained. 
  
  private MutableUINode prepareAdminSegmentsUINode(HttpServletRequest request,
                                            PageSegmentContext[] pageSegmentContexts)
  {
      
    // Relies on the admin segment order built by createGroupPageToPageSegmentMap. Indexes 0 and 1,
    // job activity and blackout, sit side by side in the first row. They are followed by
    // numIntegratorAdminSegments integrator segments, then the remaining fixed segments, each
    // group in its own rows of two 50% cells. The attribute must have been set in this request and
    // the array must hold at least two contexts, or the unboxing or indexing fails.
    TableLayoutBean tableLayout = new TableLayoutBean();
    
    tableLayout.setWidth("100%");
    
    RowLayoutBean rowLayout = null;
    CellFormatBean cellFormat = null;
    
    int numTopSegments = 2;  // admin jobs and blackouts are first on the page
    
    rowLayout = new RowLayoutBean();
    tableLayout.addIndexedChild(rowLayout);
    
    cellFormat = new CellFormatBean();
    String width = "50%";
    
    cellFormat.setWidth(width);
    cellFormat.setVAlign("top");
    
    Object obj = request.getAttribute(pageSegmentContexts[0].getRefID());
    if (obj != null && obj instanceof UINode)
    {
      UINode uiNode = (UINode)obj;
      if (m_log.isDebugEnabled())
      {
        m_log.debug("groups: adding UINode for segment " + 
          pageSegmentContexts[0].getPageSegmentType());
      }
      
      cellFormat.addIndexedChild(uiNode);
    }
    else
    {
      m_log.error("groups: no UInode found for segment " + 
        pageSegmentContexts[0].getPageSegmentType()); 
    }
    
    rowLayout.addIndexedChild(cellFormat);
    
    cellFormat = new CellFormatBean();
    width = "50%";
    
    cellFormat.setWidth(width);
    cellFormat.setVAlign("top");
    
    obj = request.getAttribute(pageSegmentContexts[1].getRefID());
    if (obj != null && obj instanceof UINode)
    {
      UINode uiNode = (UINode)obj;
      if (m_log.isDebugEnabled())
      {
        m_log.debug("groups: adding UINode for segment " + 
          pageSegmentContexts[1].getPageSegmentType());
      }
            
      cellFormat.addIndexedChild(uiNode);
    }
    else
    {    
      m_log.error("groups: no UInode found for segment " + 
        pageSegmentContexts[1].getPageSegmentType()); 
    }
    
    rowLayout.addIndexedChild(cellFormat);
    
    // With 2 integrator segments and 7 contexts, indexes 2 and 3 fill one row here. The bottom
    // loop then gets 7 - 2 - 2 = 3 segments at indexes 4 to 6, laid out as rows [4,5] and [6].
    int numIntegratorSegments = ((Integer)request.getAttribute("numIntegratorAdminSegments")).intValue();
    
    for (int i = 0; i < numIntegratorSegments; i++)
    {
      // put next segment in the next column
      if (i % 2 == 0)  // add a row for each two segments
      {
        rowLayout = new RowLayoutBean();
        tableLayout.addIndexedChild(rowLayout);
      }
      
      cellFormat = new CellFormatBean();
      width = "50%";
      
      cellFormat.setWidth(width);
      cellFormat.setVAlign("top");
      
      // Integrator contexts start at index 2, right after the two top segments.
      obj = request.getAttribute(pageSegmentContexts[numTopSegments + i].getRefID());
      if (obj != null && obj instanceof UINode)
      {
        UINode uiNode = (UINode)obj;
        if (m_log.isDebugEnabled())
        {
          m_log.debug("groups: adding UINode for segment " + 
          pageSegmentContexts[numTopSegments + i].getPageSegmentType());
        }
        
        cellFormat.addIndexedChild(uiNode);
      }
      else
      {
        m_log.error("groups: no UInode found for segment " + 
        pageSegmentContexts[numTopSegments + i].getPageSegmentType()); 
      }
      
      rowLayout.addIndexedChild(cellFormat);
    }
    
    // The bottom group starts a new row even when the integrator group ended on a single cell, so
    // an odd integrator count leaves a half-filled row.
    int numBottomSegments = pageSegmentContexts.length - numTopSegments - numIntegratorSegments;
    
    for (int i = 0; i < numBottomSegments; i++)
    {
      // put next segment in the next column
      if (i % 2 == 0)  // add a row for each two segments
      {
        rowLayout = new RowLayoutBean();
        tableLayout.addIndexedChild(rowLayout);
      }
      
      cellFormat = new CellFormatBean();
      width = "50%";
      
      cellFormat.setWidth(width);
      cellFormat.setVAlign("top");
      
      obj = request.getAttribute(pageSegmentContexts[numTopSegments + numIntegratorSegments + i].getRefID());
      if (obj != null && obj instanceof UINode)
      {
        UINode uiNode = (UINode)obj;
        if (m_log.isDebugEnabled())
        {
          m_log.debug("groups: adding UINode for segment " + 
            pageSegmentContexts[numTopSegments + numIntegratorSegments + i].getPageSegmentType());
        }
        
        cellFormat.addIndexedChild(uiNode);
      }
      else
      {
        m_log.error("groups: no UInode found for segment " + 
          pageSegmentContexts[numTopSegments + numIntegratorSegments + i].getPageSegmentType()); 
      }
      
      rowLayout.addIndexedChild(cellFormat);
    }
    
    return tableLayout;
    
  }
  
  /**
   * Gets page segments in group page based on member target types and whether admin.
   *
   * @return Map that maps a group page file name to the Groups segments for that page
   *
   */
  public Map getGroupPageToPageSegmentMap(HttpServletRequest request, String[] targetTypes)
  {
    // Rebuilds the map on every call, which also resets the numIntegratorAdminSegments request
    // attribute.
    Map groupPageToPageSegmentMap = createGroupPageToPageSegmentMap(request, targetTypes);

    return groupPageToPageSegmentMap;
  }
  
  /**
   * Loads the bean for group sheet template and ensures it is cached with data.
   *
   * @return the group sheet template bean, created and populated if none was passed in.
   */
  
  public GroupSheetTemplateBean prepareGroupSheetTemplateData(GroupSheetTemplateBean gsBean, HttpServletRequest request,
                                     HttpServletResponse response, String selectedFaintTabFileName, String errorMsg )
  {
   
      
    // Publishes the header, refresh time and link, faint tabs, related links and dashboard button
    // data as request attributes for the template, and returns the bean it used. A passed-in bean
    // is reused as it is, so its tabs and refresh date stay as first populated; only a null one is
    // created and populated here.
    if(gsBean == null)
    {
      gsBean = new GroupSheetTemplateBean();
      populateGroupSheetTemplateBean(gsBean, request);
    }
    
    ServletContext context = request.getSession().getServletContext();
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String ctxType = request.getParameter("ctxType");
    Locale locale = NLSUtil.getClientLocale( request, 2);
    String consolePath = EMServletUtil.getConsoleServletPath(context) + "/";
    
    Map targetProps = new HashMap(3);
    targetProps.put("target", targetName);
    targetProps.put("type", targetType);
    if (ctxType != null)
    {
      targetProps.put("ctxType", ctxType);
    }
    String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
    
    // A non-null message switches the template to its error node and carries the text in
    // errorMessage.
    if (errorMsg != null)
    {
      request.setAttribute("errorMessage" ,errorMsg);
      request.setAttribute("nodeValue","errorNode");
    }
    else
    {
      request.setAttribute("nodeValue","okNode");
    }
    
    String header = MessageFormat.format(grb.getString("GROUP_HEADER"), 
                                             typeDisplayString,targetName);
    
    request.setAttribute("header", header);

    // refresh date
    String timezone = TimeZone.getDefault( ).getID( );
    // Shows the bean's stored refresh date, not the time of this request, in the server's default
    // time zone.
    request.setAttribute("refreshTime", 
                         NLSUtil.getFormattedDateWithTZ(locale,gsBean.getRefreshDate(),timezone));
                         
    // event=Refresh, and pageType when present, are added to targetProps before the tab loop, so
    // the refresh link and every tab link all carry them.
    targetProps.put( "event", "Refresh" );
    String pageType = request.getParameter( "pageType" );
    if ( pageType != null )
      targetProps.put( "pageType", pageType );

    // refresh link
    String refreshDest = URLUtil.getURL(consolePath + selectedFaintTabFileName, targetProps);
    request.setAttribute("refreshDest", refreshDest);
    
    // faint tabs
    ListDataObjectList tabList = new ListDataObjectList();
    String thisTab = null;
    Integer faintTab = new Integer(0);  // default is first tab
    String[][] faintTabs = gsBean.getFaintTabs();
    
    // faintTab ends as the index of the last tab whose path equals selectedFaintTabFileName, or 0
    // if none does; for a system on target/groups/view/members it is 3.
    for (int i = 0; i < faintTabs.length; i++)
    {
      if (selectedFaintTabFileName.equals(faintTabs[i][0]))
      {
        faintTab = new Integer(i);
      }
      MapDataObject tab = new MapDataObject();
      
      String destination = URLUtil.getURL(consolePath + faintTabs[i][0], targetProps, null);
      // The tab label is looked up in the GroupsMsg bundle by the key in the tab's second column.
      tab.put(UIConstants.TEXT_ATTR.getAttributeName(), grb.getString(faintTabs[i][1]));
      tab.put(UIConstants.DESTINATION_ATTR.getAttributeName(), destination);
      tabList.addItem(tab);
    }
    
    request.setAttribute("faintTab", faintTab);
    request.setAttribute("faintTabList", tabList);
    
    //now for related links, which are put in an ArrayList
    Link[] relatedLinks = prepareRelatedLinksData(request, typeDisplayString);
    // This wraps the array in a list. A null array from prepareRelatedLinksData gives an empty list.
    ArrayList relatedLinksList = (relatedLinks != null) ? new ArrayList(Arrays.asList(relatedLinks)) : new ArrayList();
     
    // Related links are published under this attribute as a list, which is empty when there are
    // none.
    request.setAttribute("oracle.sysman.emSDK.svlt.RelatedLinks", relatedLinksList);
    
    IntegrationManager im = IntegrationManager.getInstance(context);
                
    HashMap sDashMap = new HashMap();
    
    Map fullProps = new HashMap(3);
    fullProps.put("target", targetName);
    fullProps.put("type", targetType);
    if (ctxType != null)
    {
      fullProps.put("ctxType", ctxType);
    }
    // The dashboard button is shown only when the integration manager returns a SYSTEM_DASHBOARD
    // URL for this target, and that URL goes in launchDashboard.
    String destFull = IntegrationManager.getPageURL(context, request, 
      "SYSTEM_DASHBOARD", fullProps);
    if(destFull != null)
    {
       if (m_log.isDebugEnabled())
       {
         m_log.debug("Dashboard URL : "+destFull);
       }
       sDashMap.put("launchDashboard", destFull);
       sDashMap.put("showButton", new Boolean(true) );
    }
    else
    {
       if (m_log.isDebugEnabled())
       {
         m_log.debug("Dashboard URL is null");
       }
       sDashMap.put("showButton", new Boolean(false));
    }
    
    request.setAttribute("sDashMap", sDashMap);
    
    return gsBean;
    
  }
 
  /**
   * Fills a template bean with the faint tab table, each row holding a page path and a GroupsMsg
   * label key, and stamps the refresh date with the current time. Systems get five tabs, with the
   * members tab using the GROUP_ADMIN_COMPONENT key and a topology tab added; other groups get
   * four.
   */
  public void populateGroupSheetTemplateBean(GroupSheetTemplateBean gsBean, HttpServletRequest request)
  {
    String[][] faintTabs;
    
    if (TargetUtil.isSystem(request, request.getParameter("type")))
    {
       // The row count must match the assignments below, five rows for a system and four
       // otherwise, or the extra assignment is out of bounds.
       faintTabs = new String[5][2];
    }
    else
    {
       faintTabs = new String[4][2];
    }
    
    faintTabs[0] = new String[] {"target/groups/view/home", "GROUP_HOME"};
    faintTabs[1] = new String[] {"target/groups/view/charts", "GROUP_CHARTS"};
    faintTabs[2] = new String[] {"target/groups/view/admin", "GROUP_ADMIN"};
    
    if (TargetUtil.isSystem(request, request.getParameter("type")))
    {
      faintTabs[3] = new String[] {"target/groups/view/members", "GROUP_ADMIN_COMPONENT"};
      faintTabs[4] = new String[] {"target/groups/view/topology", "GROUP_TOPOLOGY"};
    }
    else
    {
      faintTabs[3] = new String[] {"target/groups/view/members", "GROUP_MEMBERS"};
    }

    gsBean.setFaintTabs(faintTabs);
    gsBean.setRefreshDate(new Date());
  }  
  
  /**
   * Gets the Groups segments for the specified group page.
   *
   * @return Array of Groups segments for the specified group page or null if there are
   * no Groups segments associated with the page.
   */
  public GroupSegmentInfo[] getSegmentsForGroupPage(String page, HttpServletRequest request, String[] targetTypes)
  {
    // map group page names to segments
    Map groupPageToPageSegmentMap = getGroupPageToPageSegmentMap(request, targetTypes);
      
    // get the segment names for the specified group page
    ArrayList pageSegments = (ArrayList)groupPageToPageSegmentMap.get(page);
    // Returns the page's segments as an array in list order, or null when the page has no entry,
    // for example target/groups/home without /view. The whole map is rebuilt for each lookup.
    if (pageSegments == null)
    {
      return null;
    }   
    
    // create a string array with the segment names
    GroupSegmentInfo[] groupPageSegments = new GroupSegmentInfo[pageSegments.size()];
    return (GroupSegmentInfo[])pageSegments.toArray(groupPageSegments);
  }
  
  /**
   * Maps each of the five view paths (home, admin, members, charts and topology) to its ordered
   * list of GroupSegmentInfo. The order matters, because contexts are created in list order and
   * the admin layout expects job activity and blackout first, then the integrator segments, then
   * the fixed rest. It also sets numIntegratorAdminSegments in the request, 0 when the group
   * manager returns null.
   */
  private static Map createGroupPageToPageSegmentMap(HttpServletRequest request,
                                                     String[] targetTypes)
  {
    Map groupPageToPageSegmentMap = new HashMap();
    
    // home page segments
    ArrayList homePageSegments = new ArrayList();
    // For a system, the services segment is third on the home list, after status and alerts.
    homePageSegments.add(new GroupSegmentInfo("GROUP_STATUS_SEGMENT", null));
    homePageSegments.add(new GroupSegmentInfo("GROUP_ALERTS_SEGMENT", null));
    if (TargetUtil.isSystem(request, request.getParameter("type")))
    {
      homePageSegments.add(new GroupSegmentInfo("SYSTEM_SERVICES_SEGMENT", null));
    }
    groupPageToPageSegmentMap.put("target/groups/view/home", homePageSegments);

    // The home list is already in the map, but these additions still appear under
    // target/groups/view/home because the map holds the same list object.
    homePageSegments.add(new GroupSegmentInfo("CONFIG_HISTORY_SEGMENT", null));
    homePageSegments.add(new GroupSegmentInfo("SYSTEM_MEMBERSHIP_CHANGES", null));
    homePageSegments.add(new GroupSegmentInfo("POLICY_VIOLATIONS_SUMMARY", null));
    homePageSegments.add(new GroupSegmentInfo("ESA_VIOL_SUMM_SEGMENT", null));
    homePageSegments.add( new GroupSegmentInfo( "CPF_GROUP_PAGE_SEGMENT", null ) );
    
    // admin page segments
    ArrayList adminPageSegments = new ArrayList();
    adminPageSegments.add(new GroupSegmentInfo("JOB_ACTIVITY_SEGMENT", null));
    adminPageSegments.add(new GroupSegmentInfo("GROUP_BLACKOUT_SEGMENT", null));
    
    // handle segments from Group Page Integrators
    GroupManager gm = GroupManager.getInstance(request.getSession().getServletContext());
    // Integrator segments are requested for target/groups/admin, without /view, passing the member
    // target types read from the database.
    GroupSegmentInfo[] segments = gm.getSegmentsInGroupPage("target/groups/admin", request, targetTypes);
    if (segments != null)
    {
      // set value in request for delineating top from middle and bottom segments
      request.setAttribute("numIntegratorAdminSegments", new Integer(segments.length));
      
      for (int i = 0; i < segments.length; i++)
      {
        // add to map
        adminPageSegments.add(segments[i]);
      }
    }
    else
    {
      request.setAttribute("numIntegratorAdminSegments", new Integer(0));
    }
    // These three fixed segments form the admin page's bottom group, laid out after any integrator
    // segments.
    adminPageSegments.add(new GroupSegmentInfo("COMPARE_SETTINGS_UI_SEGMENT", null));
    adminPageSegments.add(new GroupSegmentInfo("DEPLOYMENTS_SUMMARY_SEGMENT", null));
    adminPageSegments.add(new GroupSegmentInfo("AVAILABLE_SEARCHES", null));
    
    groupPageToPageSegmentMap.put("target/groups/view/admin", adminPageSegments);
    
    // member page segments
    ArrayList memberPageSegments = new ArrayList();
    memberPageSegments.add(new GroupSegmentInfo("GROUP_MEMBERS_SEGMENT", null));
    groupPageToPageSegmentMap.put("target/groups/view/members", memberPageSegments);
    
    // charts page segments
    ArrayList chartsPageSegments = new ArrayList();
    chartsPageSegments.add(new GroupSegmentInfo("GROUP_CHARTS_SEGMENT", null));
    groupPageToPageSegmentMap.put("target/groups/view/charts", chartsPageSegments);
    
    // logical topology page page segments
    ArrayList topoPageSegments = new ArrayList();
    int renderingCase = TopoUtil.getRenderingCase(request);
    // Rendering case 2 selects topoViewSegment; any other case selects topoTextViewSegment.
    if (renderingCase == 2)
    {
      topoPageSegments.add(new GroupSegmentInfo("target/groups/topoViewSegment", null));
    }
    else
    {
      topoPageSegments.add(new GroupSegmentInfo("target/groups/topoTextViewSegment", null));
    }
    groupPageToPageSegmentMap.put("target/groups/view/topology", topoPageSegments);
    
    return groupPageToPageSegmentMap;
  }
  
  @Override
  protected String getPageHeader(PageInfo pageInfo)
  {
    // Formats GROUP_HEADER with the localized type label and the target name, the same text
    // prepareGroupSheetTemplateData puts in the header attribute.
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
    return MessageFormat.format(grb.getString("GROUP_HEADER"), typeDisplayString, targetName);
  }
   
  
  /**
   * Prepares the data for the related links
   *
   * @param request
   * @param typeDisplayString
   *
   * @return Link[]
   */
  private Link[] prepareRelatedLinksData(HttpServletRequest request, String typeDisplayString)
  {
    // Fetches the related links registered under the type followed by _homepage, for example
    // composite_homepage, with target, type and any ctxType as properties. The TARGET_CONFIG
    // link's text is replaced with GROUP_ADMIN_EDIT formatted with the type label, and then the
    // array is passed to sortRelatedLinks. Returns null when the integration manager returns null.
    ServletContext context = request.getSession().getServletContext();
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String ctxType = request.getParameter("ctxType");
    HashMap prop = new HashMap(3);
    prop.put("target", targetName);
    prop.put("type", targetType);
    if (ctxType != null)
    {
      prop.put("ctxType", ctxType);
    }
    Link[] relatedLinks = IntegrationManager.getRelatedLinks(context, request,
      targetType + "_homepage", prop, true, null);
    // need to set property in the individual link
    if (relatedLinks != null)
    {
      int linksLength = relatedLinks.length;
      for (int i = 0; i < linksLength; i++)
      {
        if ("TARGET_CONFIG".equals(relatedLinks[i].getName()))
        {
          String editString = MessageFormat.format(grb.getString("GROUP_ADMIN_EDIT"), typeDisplayString);
          relatedLinks[i].setProperty("text", editString);
        }
      }
      
      // sort related links
      IntegrationManager im = IntegrationManager.getInstance(context);
      im.sortRelatedLinks(context, request, relatedLinks);
    }
    
    return relatedLinks;
  }
  
  /**
   * Puts a title and message in the errorTable request attribute and forwards to /error.jsp.
   * Forwarding failures are only logged, and nothing happens when no dispatcher is found, so
   * callers carry on after this returns.
   */
  private static void handleError(HttpServletRequest request, HttpServletResponse response, 
                                  String errMsg )
  {
    ServletContext context = request.getSession().getServletContext( );
   
    Hashtable errorTable = new Hashtable();
    // The title comes from the SDK message bundle's ERROR key, and the main text is the message
    // passed in.
    errorTable.put("titleText", NLSUtil.getBundle(SDKUIMsg.class.getName(), request).getString("ERROR"));
    errorTable.put("mainText", errMsg);
    request.setAttribute("errorTable", errorTable);
    String errPath = new String("/error.jsp");
    RequestDispatcher rd = context.getRequestDispatcher( errPath );
    
    if (rd != null )
    {
      try 
      {
          rd.forward( request, response );
      }
      catch ( ServletException se )
      {
          m_log.error( "Unexpected servletException when fwd-ing to " + errPath 
                       + se.getMessage() );
      }
      catch ( java.io.IOException ioe )
      {
        m_log.error( "Unexpected ioException when fwd-ing to " + errPath 
                       + ioe.getMessage() );
      } 
    }
  }
  
}
