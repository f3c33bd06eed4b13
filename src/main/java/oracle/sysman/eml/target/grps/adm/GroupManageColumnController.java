/*
 * Runs a page where a user picks which columns a group's member table shows, using a session cache
 * entry that holds all of the page's state. When prepareData gets an inter-page message, it seeds
 * the cache with the return URL, breadcrumb labels, member types and current columns. On the first
 * render, prepareUIData calls a database procedure to learn the available columns and files their
 * keys under per-type lists. On each later request, prepareUIData only rebuilds the shuttle lists
 * and drop box from the cache. handleEvent first copies the shuttle's chosen side into the cache.
 * Continue then turns those keys into GroupColumnInfo objects, sends them back to the return URL
 * in a message and drops the cache entry.
 */
package oracle.sysman.eml.target.grps.adm;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.Target;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.ReorderSummaryMetricsData;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.GroupColumnInfo;
import oracle.sysman.eml.target.grps.GroupsHelp;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

public class GroupManageColumnController extends PageHandler
{
  
  //  logging object
  private static final Category m_log = Category.getInstance(GroupManageColumnController.class);

  private static final String   FORM_NAME                   = "manageColumnForm";
  /**
   * Event name fired by the target type drop box's partial action, built in prepareUIData and
   * matched in handleEvent; the two uses must stay the same string.
   */
  private static final String   TARGET_TYPE_CHANGED_EVENT   = "targetTypeChanged";


  //  PageHandler overrides


  /**
   * @see oracle.sysman.emSDK.svlt.PageHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  public PageForward prepareData(PageInfo pageInfo)
                          throws ServletException,
                                 IOException
  {
    // Builds the page from the cache; a valid incoming message first replaces the whole cache
    // entry, and a missing entry ends the request with null and the cacheLoss attribute set.
    HttpServletRequest   request = pageInfo.getServletRequest();
    HttpSession          session = request.getSession();
    ServletContext   context = session.getServletContext();
    String               errMsg  = (String)request.getAttribute("groupErrMsg");
    
    //  Retrieve the memory cache.
    CacheManager cacheMgr
      = (CacheManager) ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    // The key is built from the request's target and type parameters, so every request of this
    // page must carry the same values to reach the same cache entry.
    String CACHE_KEY =  GroupManageColumnController.getCacheKey(request);
     
    //  If there is a message retrieve it and store info in cache.
    InterPageMessage ipm = MessageManager.consumeMessage(request);
    
    if (m_log.isDebugEnabled()) {
      m_log.debug("ipm=" + ipm);
    }

    // A new message rebuilds the entry from scratch, which drops any earlier columnValuesMap,
    // per-type lists and selectedTargetType and makes prepareUIData query the database again.
    if (ipm != null)
    {
      HashMap columnsIPM = null;
      Object body = ipm.getBody();
      if ((body instanceof HashMap)) 
      { 
        columnsIPM = (HashMap) body; 
      }
      else 
      {
        //  This is bad
        m_log.error("groups:column: unkmown inter page message");
        // A body that is not a HashMap stops the request here, before anything is cached or read
        // back.
        return null;
      }

      // returnUrl is required because both Continue and cancel redirect to it in handleSubmitEvent
      // and the breadcrumb links to it.
      String returnUrl = (String)columnsIPM.get("returnUrl");
      if (returnUrl == null)
      {
        m_log.error("groups: add column: returnurl is unexpectedly null");
        return null;
      }

      List memberTypesList = (List)columnsIPM.get("memberTypesList");
      List groupColumnsList = (List)columnsIPM.get("groupColumnsList");
      
      if (m_log.isDebugEnabled()) {
        m_log.debug("memberTypesList=" + memberTypesList);
        m_log.debug("groupColumnsList=" + groupColumnsList);
        m_log.debug("returnUrl=" + returnUrl);
      }
      
      //  Cache the ipm data.
      Map cacheData = new HashMap();
      cacheData.put("returnUrl",returnUrl);
      
      //  Set the cachData for the bread crumb labels.
      String breadCrumb1Text = (String)columnsIPM.get("breadCrumb1Text");
      String breadCrumb2Text = (String)columnsIPM.get("breadCrumb2Text");
      if (breadCrumb1Text != null)
      {
        cacheData.put("breadCrumb1Text",breadCrumb1Text);
      }
      if (breadCrumb2Text != null)
      {
        cacheData.put("breadCrumb2Text",breadCrumb2Text);
      }
      
      //  Split apart the group columns from the ipm and put in cache as selectedColumns.
      if (groupColumnsList != null)
      {
        // Holds the keys of the already chosen columns, in message order, as the initial right
        // side of the shuttle; for example a list of the targetName column followed by one metric
        // column yields a one-key list.
        ArrayList selectedColumns = new ArrayList();
        int size=groupColumnsList.size();
        for (int i=0; i< size;i++)
        {
          GroupColumnInfo column=(GroupColumnInfo)groupColumnsList.get(i);
          // The name column is left out of the shuttle; the null check keeps equals from being
          // called on a missing property name.
          if (column.getPropertyName() != null && column.getPropertyName().equals("targetName"))
          {
            continue;
          }
          selectedColumns.add(column.getColumnKey());
        }
        cacheData.put("selectedColumns",selectedColumns);
        cacheData.put("groupColumnsList",groupColumnsList);
      }
      
      //  Set the cache data for the member types.
      if (memberTypesList != null)
      {
        cacheData.put("memberTypesList",memberTypesList);
      }

      //  Store on session.
      cacheMgr.setCachedObject(session, CACHE_KEY,cacheData,Long.MAX_VALUE);
      
    } //  end ipm != null.
    
    // Read back on every request, not only after a message, so refreshes and partial updates keep
    // working from the stored state.
    Map cacheData = (Map)cacheMgr.getCachedObject(request.getSession(),CACHE_KEY);
    if (cacheData == null)
    {
      //  Cache lost.
      if (m_log.isDebugEnabled()) {
        m_log.debug("groups: manage column: no data in cache");
      }
      // No file name is set on this path, so the cacheLoss attribute is what reports the lost
      // state.
      request.setAttribute("cacheLoss", Boolean.TRUE);
      return null;
    }
    
    //  Prepare UIData for JSP.
    prepareUIData(request);

        
    // Only reached with a cache entry present, after prepareUIData has put every attribute the
    // page uses on the request.
    pageInfo.setFileName("/target/groups/admin/columns/manageColumn.jsp");
    GroupsHelp.setHelpTopic(request,"target/groups/admin/columns/manageColumn");
    return super.prepareData(pageInfo);
  }   //  end prepareData()


  /**
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected PageForward handleEvent(PageInfo pageInfo)
  {
      // Dispatches on the event parameter: Continue saves the shuttle and leaves, cancel leaves
      // without saving, targetTypeChanged saves the shuttle and records the new type; any other
      // event returns a null forward.
      HttpServletRequest   request = pageInfo.getServletRequest();
      HttpSession          session = request.getSession();
      ServletContext   context = session.getServletContext();

      //  Retrieve the memory cache.
      CacheManager cacheMgr 
        = (CacheManager) ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
      String CACHE_KEY =  GroupManageColumnController.getCacheKey(request);
      
      PageForward          forward = null;
      String eventName = request.getParameter("event");


      //  Process the events

      if ("Continue".equals(eventName)
          || "cancel".equals(eventName))
      {
        if ("Continue".equals(eventName)) 
        { 
          // The shuttle must be copied into the cache before handleSubmitEvent reads
          // selectedColumns; without this step the columns chosen on this post would be lost.
          processAddColumnPage(pageInfo); 
        }
        
        forward = handleSubmitEvent(eventName,request);
      }
      else if (TARGET_TYPE_CHANGED_EVENT.equals(eventName))
      {
       
        //  Retrieve the memory cache.
        Map cacheData = (Map)cacheMgr.getCachedObject(session,CACHE_KEY);
        // Returns null without touching the cache when the entry is gone.
        if (cacheData == null)
        {
          //  Cache lost.
          if (m_log.isDebugEnabled()) {
            m_log.debug("groups: manage column: no data in cache");
          }
          return null;
        }

        // Saves the current right side first, so columns moved over while the old type was showing
        // survive the switch.
        processAddColumnPage(pageInfo);
        
        String selectedTargetType = request.getParameter("typeChoice");
        if (m_log.isDebugEnabled()) {
          m_log.debug("selectedTargetType="+selectedTargetType);
        }
        // Stored in the cache so later renders in prepareUIData keep this type instead of picking
        // the default again.
        cacheData.put("selectedTargetType", selectedTargetType);
        request.setAttribute("selectedTargetType", selectedTargetType);
        cacheMgr.setCachedObject(session, CACHE_KEY,cacheData,Long.MAX_VALUE);     
      }
      
      // Stays null for targetTypeChanged and for unrecognised events; only Continue and cancel
      // produce a redirect.
      return forward;

  }   //  end handleEvent()


  //  Controller specific helper methods


  private PageForward handleSubmitEvent(String eventName,HttpServletRequest request)
  {
    // Both submit events redirect to the cached returnUrl and remove the cache entry; only
    // Continue attaches a message with the new column list.
    HttpSession session = request.getSession();
    ServletContext   context = session.getServletContext();
    NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    String CACHE_KEY =  GroupManageColumnController.getCacheKey(request);
    
    //  Retrieve the memory cache.
    Map cacheData = null;
    CacheManager cacheMgr = 
      (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    cacheData = (Map)cacheMgr.getCachedObject(request.getSession(),CACHE_KEY);
    
    // With no cache entry there is no return URL, so null is returned.
    if (cacheData == null)
    {
      //  Cache lost.
      if (m_log.isDebugEnabled()) {
        m_log.debug("groups: manage column: no data in cache");
      }
      return null;
    }
    
    String returnUrl = (String)cacheData.get("returnUrl");
    
    if ("Continue".equals(eventName))
    {
      // The order of this list becomes the display order of the resulting columns.
      List selectedColumns = (List) cacheData.get("selectedColumns");
      Map columnValuesMap = (Map) cacheData.get("columnValuesMap");
      if (m_log.isDebugEnabled())
      {
        m_log.debug("selectedColumns="+selectedColumns);
      }
      if (selectedColumns == null)
      {
        selectedColumns = new ArrayList();
      }
      
      ArrayList columnInfoList = new ArrayList();
      for (int i = 0; i < selectedColumns.size(); i++)
      {
        String columnKey = (String) selectedColumns.get(i);
        
        if (m_log.isDebugEnabled())
        {
          m_log.debug("columnKey="+columnKey);
        }
        
        // The decoded parts are, in order, column type, member type, metric name, metric column
        // and property name, matching the arguments prepareUIData passes to getColumnKey.
        String [] items = GroupColumnInfo.decodeColumnKey(columnKey);
        
        //  Create column and set properties.
        GroupColumnInfo columnInfo = new GroupColumnInfo();
        columnInfo.setColumnType(Integer.parseInt(items[0]));
        columnInfo.setMemberTgtType(items[1]);
        columnInfo.setMetricName(items[2]);
        columnInfo.setMetricColumn(items[3]);
        columnInfo.setPropertyName(items[4]);
        // The value array was filled by prepareUIData's query in the order label, label NLS id,
        // metric GUID, property display name, property NLS id, which is the order of the indices
        // below.
        String [] values = (String [] )columnValuesMap.get(columnKey);
        if (m_log.isDebugEnabled())
        {
          m_log.debug("items=" + items + " values="+values);
        }
        columnInfo.setMetricColumnLabel(values[0]);
        columnInfo.setMetricColumnNlsId(values[1]);
        columnInfo.setMetricGuid(values[2]);
        columnInfo.setPropertyDisplayName(values[3]);
        columnInfo.setPropertyDisplayNlsId(values[4]);
        // The display order is the position in the selection: the third chosen key gets 2.
        columnInfo.setDisplayOrder(i);
          
        columnInfoList.add(columnInfo);
      } //  end for loop.
      if (m_log.isDebugEnabled()) {
        m_log.debug("columnInfoList.size()="+columnInfoList.size());
      }
      
      // Set ipm message content.
      HashMap manageColumnMessage = new HashMap();
      manageColumnMessage.put("groupColumnsList", columnInfoList);
      MessageManager mm = MessageManager.getInstance(session);
      InterPageMessage columnInfoIPM = new InterPageMessage();
      columnInfoIPM.setBody(manageColumnMessage);
      // The message body uses the key groupColumnsList, the same key prepareData reads from an
      // incoming message.
      returnUrl = (String) mm.appendToURL((String) returnUrl, columnInfoIPM);

    }  //  end ok event handler.
    
    //  The cache is present here, so clean it up.
    cacheMgr.removeCachedObject(request.getSession(),CACHE_KEY);
    
    return new PageForward(returnUrl,true);
  }



  private void processAddColumnPage(PageInfo pageInfo)
  {
    // Replaces selectedColumns with the semicolon-separated keys from the shuttle's trailing side,
    // dropping repeats but keeping first-seen order; for example "a;b;a" becomes [a, b].
    HttpServletRequest   request = pageInfo.getServletRequest();
    HttpSession          session = request.getSession();
    ServletContext   context = session.getServletContext();
    
    //  Retrieve the memory cache.
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    String CACHE_KEY =  GroupManageColumnController.getCacheKey(request);
    
    Map cacheData = (Map)cacheMgr.getCachedObject(request.getSession(),CACHE_KEY);

    if (cacheData == null)
    {
      //  Cache lost.
      request.setAttribute("cacheLoss", Boolean.TRUE);
      // Only flags the loss; the calling handler still goes on and handles the null cache itself.
      return;
    }
    
    String trailingColumns = request.getParameter("shuttle:trailing:items");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("trailingColumns="+trailingColumns);
    }
    // A missing parameter is treated as an empty right side, so the stored selection becomes an
    // empty list.
    if (trailingColumns == null)
    {
      trailingColumns = "";
    }
    List selectedColumns = new ArrayList();
    // The new list is put in the map before it is filled, so the tokens added below land in the
    // stored list.
    cacheData.put("selectedColumns", selectedColumns);
    StringTokenizer tokens = new StringTokenizer(trailingColumns, ";");
    String column;
    while ((tokens != null) && tokens.hasMoreTokens()) {

      column = tokens.nextToken();
      if (!selectedColumns.contains(column))
      {
        selectedColumns.add(column);
      }
    } 
    
  }   //  end processAddColumnPage()


  /**
   * Returns four breadcrumbs: targets, the group page, the page that opened this one (linked to
   * returnUrl) and this page.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[]               links = null;
    HttpServletRequest   request = pageInfo.getServletRequest();
    pageInfo.getServletResponse();
    HttpSession          session = request.getSession();
    ServletContext   context = pageInfo.getServletContext();
    ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
    
    //  Link to targets HP.
    links = new Link[4];
    links[0] = new SelectionLink("targets");


    //  Link to group HP.
    String CACHE_KEY =  GroupManageColumnController.getCacheKey(request);
    CacheManager cacheMgr = 
      (CacheManager) ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    
    Map cacheData = (Map) cacheMgr.getCachedObject(session,CACHE_KEY);
    
    if(m_log.isDebugEnabled()){
      m_log.debug("cacheData="+cacheData);
    }
    if (cacheData != null)
    {
      // If the message carried no breadCrumb1Text, this link gets a null label.
      links[1] = new SelectionLink((String)cacheData.get("breadCrumb1Text"));
      
      String returnUrl = (String)cacheData.get("returnUrl");
      //  Link back to the page that opened this one.
      String text = (String)cacheData.get("breadCrumb2Text");
      links[2] = new Link();
      links[2].setText(text);
      links[2].setShortDesc(text);
      links[2].setDestination(returnUrl);
    }
    else{      
      // Without a cache entry the literal key names are used as labels and as the destination.
      links[1] = new SelectionLink("breadCrumb1Text");
      links[2] = new Link();
      links[2].setText("breadCrumb2Text");
      links[2].setShortDesc("breadCrumb2Text");
      links[2].setDestination("returnUrl");
        
    }

    //  Add link to this page.
    links[3] = new Link();
    // The last link names this page and has no destination.
    links[3].setText(grb.getString("MODIFY_COLUMN"));

    return links;
  }   //  end getNavigatorPath()


  /**
   * Sets every request attribute the page uses; the database work runs only when the cache has no
   * columnValuesMap yet.
   */
  private void prepareUIData(HttpServletRequest request)
  {
    HttpSession          session = request.getSession();
    ServletContext   context = session.getServletContext();
    Locale locale = NLSUtil.getClientLocale(request);
    ResourceBundle grb = ResourceBundle.getBundle(GroupsMsg.class.getName(), locale);
    String CACHE_KEY =  GroupManageColumnController.getCacheKey(request);
    

    //  Retrieve the memory cache.
    CacheManager cacheMgr 
      = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    Map cacheData = (Map)cacheMgr.getCachedObject(session, CACHE_KEY);
    
    //  Begin filling in UI data.
    request.setAttribute("manageColumnHeader", grb.getString("MODIFY_COLUMN"));


    if (cacheData == null)
    {
      request.setAttribute("cacheLoss", Boolean.TRUE);
      return;
    }
    
    //  Prepare all the columns.
    Map columnValuesMap = (Map)cacheData.get("columnValuesMap");
    
    // columnValuesMap marks the load as done; once it exists, later renders skip the query and
    // only rebuild the lists from the cache.
    if (columnValuesMap == null)
    {
      columnValuesMap = new HashMap();
      cacheData.put("columnValuesMap", columnValuesMap);
      
      //  Process the target types list and build master list of targetLinks plus a target
      //  type to column map.
      ArrayList typeKeyList = new ArrayList();
      // Type keys are kept in first-seen order; each key is also used as a cacheData key that maps
      // to that type's list of column keys, so these keys share the map with entries such as
      // returnUrl.
      cacheData.put("typeKeyList",typeKeyList);
      
      //  Setup the select target types list.
      List targetTypes = (List)cacheData.get("memberTypesList");
      if (targetTypes == null) { targetTypes = new ArrayList(); }
      
      int size = targetTypes.size();
      String [] targetTypesArray=new String[size];
      for (int i=0;i<size;i++){
    	  targetTypesArray[i]=(String)targetTypes.get(i);
      }
      
      if (m_log.isDebugEnabled())
      {
        m_log.debug("targetTypesArray.length="+targetTypesArray.length);
      }
      
      //  Process arrays to build column list.
      ArrayList genPropList = new ArrayList();
      ArrayList typeList = new ArrayList();
      
      // The members come from the group admin object on the request, not from the cache.
      GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
      List groupMembers = grpAdmObj.getMembers();

      int membersSize=groupMembers.size();	
      // Each row is a name and type pair, the shape the SMP_EMD_NVPAIR_ARRAY database type
      // receives.
      String [][] members = new String[membersSize][2];
      for (int i=0;i<membersSize;i++) {

        Target target = (Target)groupMembers.get(i);
        members[i][0] = target.getName();
        members[i][1] = target.getType();
      }  //  end for loop over members.
      //  Query the available columns for the member list.

      String sql = "begin em_groups_ui.get_avail_columns_list(?,?,?); end;";
    
      //  Setup connection.
      ConnectionService connSrv = 
        (ConnectionService) ServiceUtil.getService(context,ConnectionService.class.getName());
      OracleCallableStatement stmt = null;
      ResultSet result = null;
      OracleConnection conn = null;
    
      try 
      {
        conn = (OracleConnection) connSrv.getConnection(request);
        // Parameters: 1 is the group's own target type, 2 the member array, 3 an output cursor of
        // available columns.
        stmt = (OracleCallableStatement) conn.prepareCall(sql);
        stmt.clearParameters();
        ArrayDescriptor typesDesc = 
          ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
        ARRAY tgtArray = new ARRAY(typesDesc, conn, members);
        stmt.setString(1,grpAdmObj.getTargetType());
        stmt.setARRAY(2,tgtArray);
        stmt.registerOutParameter(3,OracleTypes.CURSOR);    
        stmt.execute();
      
        // Each cursor row describes one available column; fields that do not apply to a column's
        // type may be null.
        result = stmt.getCursor(3);
        while (result.next())
        {
          int columnType = result.getInt("column_type");
          String targetType = result.getString("target_type");
          String metricName = result.getString("metric_name");
          String metricColumn = result.getString("metric_column");
          String columnLabel = result.getString("column_label");
          String columnLabelNLSId = result.getString("column_label_nlsid");
          String metricGuid = result.getString("metric_guid");
          String propertyName = result.getString("property_name");
          String propertyLabel = result.getString("property_display_name");
          String propertyNLSId = result.getString("property_display_nlsid");
                    
          //  Build column key and column value array.
          String columnKey = GroupColumnInfo.getColumnKey(columnType,
                                                          targetType, 
                                                          metricName, 
                                                          metricColumn, 
                                                          propertyName);
          // The index order of this array is relied on by handleSubmitEvent and
          // getSimpleColumnDisplayName.
          String [] columnValues = {columnLabel, columnLabelNLSId, metricGuid, 
                                    propertyLabel,propertyNLSId};
          // Two rows with the same key leave the values of the later row.
          columnValuesMap.put(columnKey, columnValues); 
        
          // Calculate the target type entry key.
          String typeKey = getTargetTypeKey(columnType, targetType);
        
          // Metric (0) and property (1) columns of one member type share one key, and all type 2
          // and 3 columns share "2+3".
          if (!typeKeyList.contains(typeKey)) 
          { 
            typeKeyList.add(typeKey);
          }
        
          //  Add the column key to the type list.
          ArrayList columnList = (ArrayList)cacheData.get(typeKey);
          // Created on first use of a type key; duplicate column keys in a type's list are skipped
          // below.
          if (columnList == null)
          {
            columnList = new ArrayList();
            cacheData.put(typeKey, columnList);
          }
          if (!columnList.contains(columnKey)) 
          { 
            columnList.add(columnKey); 
          }
        
          //  If its a general property then we need to prune for that later.
          if (columnType == 2
              && !genPropList.contains(propertyName))
          { 
            // Names of general (type 2) properties, used after the loop to drop matching type 1
            // columns.
            genPropList.add(propertyName); 
          }
        
          //  Add the target type to the type list
          if ((targetType != null) && !typeList.contains(targetType)) 
          { 
            // Lists the distinct member types seen, for the pruning pass.
            typeList.add(targetType);
          }
        } 
      }
      catch (SQLException e)
      {
        m_log.error("groups: manage columns: erorr obtaining metrics="+e.getMessage());
        m_log.error(e);
        // The partial result is not kept as built, so the next request runs the query again.
        cacheData.remove("columnValuesMap");
        // The failure reaches the caller as an unchecked exception; the finally block still closes
        // the connection, statement and cursor.
        throw new IllegalStateException(e.getMessage());
      }
      finally
      {
        JDBCUtil.close(conn,stmt,result);
      }
      
      // Prune out the general property list.
      int genPropListSize=genPropList.size();
      // For each general property name, removes from each member type's list the type 1 column
      // with the same property, so it appears only under the generic entry; for a property X and
      // type host, the key getColumnKey(1, "host", null, null, "X") is taken out of
      // cacheData["host"].
      for (int i=0;i<genPropListSize;i++)
      {
        String propertyName = (String)genPropList.get(i);
      
        //  Find all the target type list keys that contain this.
        int typeListSize=typeList.size();
        for (int j=0;j<typeListSize;j++)
        {
          String tType = (String)typeList.get(j);
          // For type 1 the key is the member type itself.
          String typeKey = getTargetTypeKey(1,tType);
          // A type seen only on type 2 rows has no type 1 list and is skipped; a type seen only on
          // type 0 rows has a list, since the key for 0 and 1 is the same.
          ArrayList columnList = (ArrayList)cacheData.get(typeKey);
          if (columnList == null) { continue; }
        
          int columnListSize=columnList.size();
          for (int k=0;k<columnListSize;k++)
          {
            String columnKey = (String)columnList.get(k);
            // Only a type 1 key built with null metric name and metric column matches.
            if (columnKey.equals(GroupColumnInfo.getColumnKey(
                                     1,
                                     tType,null,null,propertyName)))
            {
              columnList.remove(k);
              // At most one entry per list is removed; stopping here also keeps the loop from
              // running past the now shorter list.
              break;
            }
          }
        }
      }
      // Stores the finished data so later renders skip the query.
      cacheMgr.setCachedObject(session, CACHE_KEY, cacheData, Long.MAX_VALUE);
    }  //  end value map == null conditional.

    List typeKeyList = (List)cacheData.get("typeKeyList");
    if (typeKeyList == null) { typeKeyList = new ArrayList(); }

    Vector targetTypeVector = new Vector();
    int typeKeyListSize=typeKeyList.size();
    for (int i=0;i<typeKeyListSize;i++)
    {
      String typeKey = (String)typeKeyList.get(i);
    
      // The drop box value is the raw type key and its text the localized label.
      String displayType = getTargetTypeDisplayName(request,typeKey);
      Link link = new Link();
      link.setName(typeKey);
      link.setText(displayType);
      targetTypeVector.add(link);
    }
    Link[] targetTypes = new Link[targetTypeVector.size()];
    targetTypeVector.copyInto(targetTypes);

    // Labels are sorted with the client locale's collation; keys and links are sorted together, so
    // each key stays paired with its link.
    Collator coll = Collator.getInstance(locale);

    CollationKey[] keys = new CollationKey[targetTypes.length];
    for (int i=0;i<targetTypes.length;i++)
    {
      keys[i] = coll.getCollationKey(targetTypes[i].getText());
    }

    SortVector.quickSortItemsByCollKey(keys,targetTypes);
    ArrayList targetTypeList = new ArrayList();
    for (int i=0;i<targetTypes.length;i++)
    {
      HashMap element = new HashMap();
      element.put("text",targetTypes[i].getText());
      element.put("value",targetTypes[i].getName());
      targetTypeList.add(element);
    }
    // Each entry is a map with "text" (label) and "value" (type key).
    request.setAttribute("targetTypes", targetTypeList);

    //  Choose default target type if not set already.
    String selectedTargetType = (String)cacheData.get("selectedTargetType"); 
    // Prefers the generic entry when present. Otherwise the first entry is used, if there is one.
    if (selectedTargetType == null)
    {
      //  See if generic is an option. If so choose that otherwise take first one.
      String genericColumnType = getTargetTypeKey(3,null);
      // getTargetTypeKey(3, null) gives "2+3", the key shared by all general and generic columns.
      if (typeKeyList.contains(genericColumnType)) 
      {
        selectedTargetType = genericColumnType;
      }
      else if (targetTypes.length > 0)
      {
        // The first entry after the locale sort, not the first type returned by the query.
        selectedTargetType = targetTypes[0].getName();
      }
    }
    // Can be null when the query returned no columns.
    request.setAttribute("selectedTargetType", selectedTargetType);
    // A null type key gives a null display name.
    String selectedTargetTypeDisplayName = getTargetTypeDisplayName(request,selectedTargetType);
    request.setAttribute("selectedTargetTypeDisplayName", selectedTargetTypeDisplayName);

    //  Set up select box to submit change.
    FirePartialAction partialAction = new FirePartialAction(TARGET_TYPE_CHANGED_EVENT,
                                                         true,
                                                         new String [] {"available","selected"});    
    // Selecting a type fires TARGET_TYPE_CHANGED_EVENT as a partial action that refreshes the
    // "available" and "selected" parts.
    request.setAttribute("onChangeTargetTypeDropBox",partialAction);


    // The selected type key is looked up directly in cacheData to get that type's column keys.
    List metricList = (List)cacheData.get(selectedTargetType);
    if ((metricList  == null) || (metricList.size() == 0))
    {
      request.setAttribute("metricListEmpty", Boolean.TRUE);
    }
    // Also sets selectedList on the request as a side effect.
    List metricNames = prepareMetricNamesUIList(selectedTargetType,metricList,request);
    // Only the available list is sorted by label; the selected list keeps the user's order.
    Collections.sort(metricNames, new HashMapStringComparator(request.getLocale(),"text"));
    request.setAttribute("metricNames", metricNames);
    request.setAttribute("nodeValue", "okNode");

    GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
    // System groups get a different instruction text.
    boolean sys = grpAdmObj.isSystem();
    if(sys)
    {      
      request.setAttribute("instructionText", grb.getString("SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT")); 
    }
    else
    {
      request.setAttribute("instructionText", grb.getString("MODIFY_COLUMN_INSTRUCTION_TEXT"));
    }  
  }   //  end prepareUIData()


  private static List prepareMetricNamesUIList(String targetType, List metricList,HttpServletRequest request)
  {
    // Builds the selected list from every chosen column of any type and returns the available
    // columns of the given type list minus those already chosen; returns null and sets cacheLoss
    // when the cache is gone.
    HttpSession          session = request.getSession();
    ServletContext   context = session.getServletContext();
    Locale locale = NLSUtil.getClientLocale(request);
    ResourceBundle.getBundle(GroupsMsg.class.getName(), locale);
    String CACHE_KEY =  GroupManageColumnController.getCacheKey(request);
    
    //  Retrieve the memory cache.
    CacheManager cacheMgr 
      = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
    Map cacheData = (Map)cacheMgr.getCachedObject(session,CACHE_KEY);
    
    if (cacheData == null)
    {
      request.setAttribute("cacheLoss", Boolean.TRUE);
      return null;
    }
    
    List selectedColumns = (List)cacheData.get("selectedColumns");
    Map columnValuesMap = (Map)cacheData.get("columnValuesMap");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("selectedColumns="+selectedColumns);
    }
    if (selectedColumns == null) 
    { 
      selectedColumns = new ArrayList(); 
      // Missing entries are created and stored so later steps find them in the cache.
      cacheData.put("selectedColumns", selectedColumns);
    }
    if (columnValuesMap == null) 
    { 
      columnValuesMap = new HashMap(); 
      cacheData.put("columnValuesMap", columnValuesMap);
    }
    
    //  Build the selected list.
    ArrayList selectedList = new ArrayList();
    int size=selectedColumns.size();
    for (int i=0;i<size;i++)
    {
      String columnKey = (String)selectedColumns.get(i);
      if (m_log.isDebugEnabled())
      {
        m_log.debug("columnKey="+columnKey);
      }
      // Passing null as the selected type makes every metric or property column show its member
      // type, for example "CPU Util (Host)", since the selected side mixes types.
      String displayName = getColumnDisplayName(request,columnKey,null,columnValuesMap);
        
      HashMap element = new HashMap();
      element.put("text", displayName);
      element.put("value", columnKey);
      selectedList.add(element);
    }
    request.setAttribute("selectedList",selectedList);
    
    //  Build the available list.
    ArrayList metricNamesList = new ArrayList();
    int metricListSize=(metricList == null) ? 0 : metricList.size();
    for (int i=0;i<metricListSize;i++)
    {
      String columnKey = (String)metricList.get(i);
      // Keeps each column on only one side of the shuttle.
      if (selectedColumns.contains(columnKey)) { continue; }
      
      String displayName = getColumnDisplayName(request,columnKey,null,columnValuesMap);

      HashMap element = new HashMap();
      element.put("text", displayName);
      element.put("value", columnKey);
      metricNamesList.add(element);
    } 

    return metricNamesList;
  }   //  end prepareMetricNamesUIList()


  private static String getTargetTypeDisplayName(HttpServletRequest request, String typeKey)
  {
    // "2+3" maps to the localized GENERIC label, a key without "||" is a member type name and is
    // localized, and a key with "||" is returned as it is.
    String displayName = null;

    if (typeKey == null) { return null; }
    if ("2+3".equals(typeKey))
    {
      ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
      displayName = grb.getString("GENERIC");
    }
    else
    {
      int sep = typeKey.indexOf("||");
      if (sep < 0)
      {
        displayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request,typeKey);
      }
      else
      {
        displayName = typeKey;
      }
    }
    return displayName;
  }   //  end getTargetTypeDisplayName()


  /**
   * Example: target "g1" and type "composite" give "groups_composite_g1_manageColumn"; with no
   * target parameter every group shares "groups_manageColumn", and a missing type yields
   * "groups_null_g1_manageColumn".
   */
  private static String getCacheKey(HttpServletRequest request)
  {
    String targetName = (String) request.getParameter("target");
    String targetType = (String) request.getParameter("type");
    if (targetName == null)
    {
      return "groups_manageColumn";
    }
    
    return "groups_" + targetType + "_" + targetName + "_manageColumn";
  }
  
  public static String getSimpleColumnDisplayName(HttpServletRequest request, String columnKey, Map columnValuesMap)
  {
      // Picks the label by column type: 0 uses the localized metric column label, then the raw
      // label, then the column name; 3 uses the generic column text, then the property name; 1 and
      // 2 use the localized property label, then the raw label, then the name.
      String [] items = GroupColumnInfo.decodeColumnKey(columnKey);
      int columnType = Integer.parseInt(items[0]);
      String tType = items[1];
      String metricName = items[2];
      String metricColumn = items[3];
      String propertyName = items[4];
      // Needs an entry for the key in the map that prepareUIData fills.
      String [] values = (String [] )columnValuesMap.get(columnKey);
      String metricColumnLabel = (String)values[0];
      String metricColumnNlsId = (String)values[1];
      String propertyDisplayName = (String)values[3];
      String propertyDisplayNlsId = (String)values[4];
        
      String displayName = null;
      if (columnType == 0)
      {
          displayName = TargetMetricUtil.getLocalizedLabel(request,
                                                           tType,
                                                           metricColumnLabel,
                                                           metricColumnNlsId);
          if (displayName == null) { displayName = ((metricColumnLabel != null)?metricColumnLabel:metricColumn); }
      }
      else if (columnType == 3)
      {
          displayName = ReorderSummaryMetricsData.getGenericColDisp(propertyName,request);
          if (displayName == null) { displayName = propertyName; }
      }
      else if (columnType == 1 
              || columnType == 2)
      {
          displayName = TargetMetricUtil.getLocalizedLabel(request,
                                                           tType,
                                                           propertyDisplayName,
                                                           propertyDisplayNlsId);
          if (displayName == null) { displayName = ((propertyDisplayName != null)?propertyDisplayName:propertyName); }
      }
      // Any other column type, or a label still null, falls back to the column key itself.
      if (displayName == null) { displayName = columnKey; }
      return displayName;    

  }
    
  /**
   * Adds the member type as a suffix, as in "CPU Util (Host)", to metric and property columns
   * whose type differs from the selected one or when no type is selected.
   */
  public static String getColumnDisplayName(HttpServletRequest request, 
                                            String columnKey, 
                                            String selectedTargetType, 
                                            Map columnValuesMap)
  {
    NLSUtil.getBundle(GroupsMsg.class.getName(), request);

    String displayName = getSimpleColumnDisplayName(request, columnKey, columnValuesMap);
    String [] items = GroupColumnInfo.decodeColumnKey(columnKey);
    int     columnType = Integer.parseInt(items[0]);
    String     tType = items[1];
    if ((selectedTargetType == null || !tType.equals(selectedTargetType))
        && (columnType == 0
            || columnType == 1))
    {
      String tTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request,tType);
      displayName += " (" + tTypeLabel + ")";
    }

    return displayName;
  }   //  end getColumnDisplayName()
 
    /**
     * Same rules as the key-based form, but reads the fields from a GroupColumnInfo and has no
     * final fallback to the key, so an unknown column type yields null.
     */
    public static String getSimpleColumnDisplayName(HttpServletRequest request, GroupColumnInfo groupColumn)
    {
        int columnType = groupColumn.getColumnType();
        String tType = groupColumn.getMemberTgtType();
        String metricName = groupColumn.getMetricName();
        String metricColumn = groupColumn.getMetricColumn();
        String propertyName = groupColumn.getPropertyName();
        String metricColumnLabel = groupColumn.getMetricColumnLabel();
        String metricColumnNlsId = groupColumn.getMetricColumnNlsId();
        String propertyDisplayName = groupColumn.getPropertyDisplayName();
        String propertyDisplayNlsId = groupColumn.getPropertyDisplayNlsId();
        String displayName = null;
        if (columnType == 0)
        {
            displayName = TargetMetricUtil.getLocalizedLabel(request,
                                                             tType,
                                                             metricColumnLabel,
                                                             metricColumnNlsId);
            if (displayName == null) { displayName = ((metricColumnLabel != null)?metricColumnLabel:metricColumn); }
        }
        else if (columnType == 3)
        {
            displayName = ReorderSummaryMetricsData.getGenericColDisp(propertyName,request);
            if (displayName == null) { displayName = propertyName; }
        }
        else if (columnType == 1 
                || columnType == 2)
        {
            displayName = TargetMetricUtil.getLocalizedLabel(request,
                                                             tType,
                                                             propertyDisplayName,
                                                             propertyDisplayNlsId);
            if (displayName == null) { displayName = ((propertyDisplayName != null)?propertyDisplayName:propertyName); }
        }
        return displayName;
    }

    /**
     * Same test as the key-based form, but puts the type label first, as in "Host: CPU Util".
     */
    public static String getColumnDisplayName(HttpServletRequest request, 
                                            GroupColumnInfo groupColumn, 
                                            String selectedTargetType 
                                            )
    {
      NLSUtil.getBundle(GroupsMsg.class.getName(), request);

      String displayName = getSimpleColumnDisplayName(request, groupColumn);

      int     columnType = groupColumn.getColumnType();
      String tType = groupColumn.getMemberTgtType();
      if ((selectedTargetType == null || !tType.equals(selectedTargetType))
          && (columnType == 0
              || columnType == 1))
      {
        String tTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(request,tType);
        displayName = tTypeLabel + ": " + displayName;
      }

      return displayName;
    }   //  end getColumnDisplayName()
    
  
  /**
   * Groups columns for the type drop box: types 0 and 1 map to the member type itself, 2 and 3 to
   * the shared "2+3", and any other type to "type||targetType", for example 5 and "host" give
   * "5||host".
   */
  private static String getTargetTypeKey(int columnType, String targetType)
  {
    if (columnType == 0
        || columnType == 1)
    {
      return targetType;
    }
    if (columnType == 3
        || columnType == 2)
    {
      return "2+3";
    }
    // A null member type leaves the part after "||" empty, giving "5||".
    return columnType + "||" + ((targetType != null)?targetType:"");
  
  }   //  end getTargetTypeKey()
  

  /**
   * Returns the header that prepareUIData puts on the request, or null if it did not run on this
   * request.
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    return (String) request.getAttribute("manageColumnHeader");
  }  //  end getPageHeader()

  /**
   * @see oracle.sysman.emSDK.svlt.PageHandler#filterPageProperties(String,java.util.Map)
   */
  public Map filterPageProperties(String path, Map candidates)
                           throws IllegalArgumentException
  {
    //  The superclass will do the heavy lifting. Just tack on the type and mbrType.
    HashMap newProps = (HashMap)super.filterPageProperties(path,candidates);

    // Keeps the type and mbrType parameters on top of what the superclass keeps; the result is
    // cast to HashMap so it can be extended.
    String type = (String) candidates.get("type");
    if (type != null) { newProps.put("type",type); }
    String mbrType = (String) candidates.get("mbrType");
    if (mbrType != null) { newProps.put("mbrType",mbrType); }

    return newProps;
  }   //  end filterPageProperties()
}   //  end class GroupManageColumnController
