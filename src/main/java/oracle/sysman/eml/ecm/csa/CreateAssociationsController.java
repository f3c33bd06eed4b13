/*
 * Serves the page that lists the targets associated with a collection tag, and handles the events
 * that add, remove, sort and page through those associations. prepareData builds the breadcrumb
 * and return links from request parameters and sets privilege flags; on a plain load with no event
 * it builds a fresh CollectionTagAssocBean from the database. handleEvent dispatches on the
 * "event" parameter to target selection, association creation, delete confirmation, sort and page
 * navigation. The table bean is kept in the HTTP session under a key made from
 * SEARCH_COLLECTION_BEAN plus the tag, so sort and goto events reuse the populated table across
 * requests. Creation calls a stored procedure with two parallel string arrays, while deletion only
 * stores the selected indices and bean in the session and forwards to a separate confirm page.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Class which controls the association (and deletion) of targets with CSA Collection tags.
 * 
 */
public class CreateAssociationsController extends PageHandler
{

  /**
   * Session key under which handleDelete stores the int[] of selected row indices for the delete
   * confirm page to read.
   */
  public static final String DELETE_EVENT_LIST_KEY = "eml_ecm_csa_delete_association_list";

  /**
   * Session key for the table bean that was on screen when the rows were selected, so the indices
   * stored under DELETE_EVENT_LIST_KEY can be resolved against the same rows and ordering.
   */
  public static final String DELETE_EVENT_BEAN_KEY = "eml_ecm_csa_delete_association_bean";

  /**
   * Prefix of the per-tag session key for the table bean; the tag is appended, so tag "T" gives
   * this string followed by "T" and each tag keeps its own cached table.
   */
  private final static String SEARCH_COLLECTION_BEAN = 
    "oracle.sysman.eml.ecm.csa.CollectionTagAssocBean";

  /**
   * Overriden method.
   * 
   * @see oracle.sysman.emSDK.svlt.PageHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    request.getSession();
    ConnectionService connSrv = 
      (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    // The trailing slash lets relative page paths be appended directly to the console path.
    String consoleServletPath = EMServletUtil.getConsoleServletPath(context) + "/";

    // Starts empty; on a plain load it is replaced by populateTable's result, and with no tag it
    // receives the not-found message.
    Hashtable errors = new Hashtable();    
    String breadDest;
    String breadText;
    ResourceBundle rb = 
      NLSUtil.getBundle(CSAResourceBundle.class.getName(),
                                        pageInfo.getServletRequest());

    // if this is an action (delete/create/goto/sort)
    // the association table is not rebuilt here
    String event = request.getParameter("event");
    
    String collectionTag = request.getParameter("collectionTag");
    // The tag is echoed to the request even when null or empty, so the page can always read the
    // attribute.
    request.setAttribute("collectionTag", collectionTag);

    ArrayMap linkProps = new ArrayMap();
    linkProps.put("event", "doLoad");
    // The breadcrumb points back to the target associations list with event=doLoad so that page
    // reloads its data.
    breadDest = 
        PageUtil.getDestination(consoleServletPath + 
                                "admin/rep/targetAssociations", null, linkProps);


    breadText = rb.getString("CURRENT_ASSOC_HDR");  
    request.setAttribute("breadText", breadText);
    request.setAttribute("breadDest", breadDest);

    String returnDest = "";
    ArrayMap returnLinkProps = new ArrayMap();    
    
    // A non-empty searchBeanID means the user arrived from a search or chart drilldown; its
    // parameters are carried so the return link restores that view.
    String searchBeanID = request.getParameter("searchBeanID");      

    // if the return URL is provided, populate this in the request
    if (searchBeanID != null && !searchBeanID.equals(""))
    { 
      String page = request.getParameter("page");
      String slice = request.getParameter("slice");
      String other = request.getParameter("other");
      String chart = request.getParameter("chart");
      
      returnLinkProps.put("searchBeanID", searchBeanID);
      returnLinkProps.put("page", page);
      request.setAttribute("page" ,page);
      request.setAttribute("searchBeanID", searchBeanID);
      
      // if chart is not empty, set up chart slice 
      if (chart != null && !chart.equals(""))
      {
        // Chart, slice and other are forwarded only when chart is non-empty; otherwise the return
        // goes to the search results page with just searchBeanID and page.
        returnLinkProps.put("chart", chart);      
        returnLinkProps.put("slice", slice);        
        returnLinkProps.put("other", other);   
        request.setAttribute("chart", chart);      
        request.setAttribute("slice", slice);        
        request.setAttribute("other", other);        
        returnDest =
          PageUtil.getDestination(consoleServletPath + "ecm/csa/CSAChartDrilldown", 
                                  null, returnLinkProps);      
      }
      else
      {
          returnDest =
            PageUtil.getDestination(consoleServletPath + "ecm/csa/searchCSACollections", 
                                    null, returnLinkProps);            
      }
    }
    // if there is no return URL, set it to be breadDest
    else
    {
      // With no origin information, the return link is the same as the breadcrumb.
      returnDest = breadDest;
    }
    
    request.setAttribute("returnDest", returnDest);

    // this flag is set to true if the user is privileged
    // to add or edit associations
    boolean hasPrivs = LoginUtil.isUserPrivileged(request);
        
    // check that the privilege is present.
    if (hasPrivs)
    {
      // disableSelect is always the inverse of hasPrivs, so the table's selection column is
      // disabled for unprivileged users; handleEvent re-checks the privilege for each changing
      // event.
      request.setAttribute("hasPrivs", true);
      request.setAttribute("disableSelect", false);      
    }
    else
    {
      request.setAttribute("hasPrivs", false);
      request.setAttribute("disableSelect", true);      
    }

    // a collection tag is given
    if (collectionTag != null && !collectionTag.equals(""))
    {
      // set the header text containing the tagname
      String header = MessageFormat.format(rb.getString("HDR_COLLECTION_TAG"), collectionTag);
      request.setAttribute("headerText", header);
      
      // if the event is null, build the association table
      if (event == null)
      {
        // Only a plain load (no event) rebuilds the table here, replacing any session copy for
        // this tag; events either reuse the session copy or rebuild it themselves.
        CollectionTagAssocBean bean = new CollectionTagAssocBean(request); 
        bean.setCollectionTag(collectionTag);
        // populateTable returns a Hashtable of message texts; null or empty means the table loaded
        // without error.
        errors = bean.populateTable(connSrv, pageInfo);
       
        // add error message to request
        if (errors != null && !errors.isEmpty()) 
        {
          request.setAttribute("errors", errors);
        }

        // set the bean
        setCollectionTagAssocBean(request, bean, collectionTag);
      }

      // Help topic failures are only traced, so a missing topic never stops the page from
      // rendering.
      try
      {
        Help.setHelpTopic(request, "inv_cs_csa_collectiontags_associations");
      }
      catch (Exception h)
      {
        Trace.displayException(h);
      }
      
      try
      {
        OnlineHelp.setJSPHelpTopic(pageInfo);
      }
      catch (HelpNoTopicFoundException h)
      {
        Trace.displayException(h);
      }
      
      return super.prepareData(pageInfo);        
    }
    
    // if collection tag not specified
    errors.put("titleText", rb.getString("HDR_COLLECTOR_NOT_FOUND"));
    errors.put("mainText", rb.getString("COLLECTOR_NOT_FOUND"));

    // add error message to request
    request.setAttribute("errors", errors);
    
    return super.prepareData(pageInfo);    
  }
 
  /**
   * Returns the session's table bean for the tag, creating and populating one when none is cached.
   * A newly built bean is stored in the session even when population reports errors, so later
   * calls reuse it rather than querying again.
   */
  protected CollectionTagAssocBean getCollectionTagAssocBean(PageInfo pageInfo, 
                                                                String collectionTag)
  {
    CollectionTagAssocBean bean;
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    
    String sessionObj = SEARCH_COLLECTION_BEAN + collectionTag;
      
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = 
      (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
    Hashtable sErrors = new Hashtable();
       
    bean = (CollectionTagAssocBean)session.getAttribute(sessionObj);

    if (bean == null)
    {
      bean = new CollectionTagAssocBean(request);
      sErrors = bean.populateTable(connSrv, pageInfo);
      if (sErrors != null && !sErrors.isEmpty()) 
      {
        request.setAttribute("errors", sErrors);
      } 

      session.setAttribute(sessionObj, bean);
    }
    // Page info is refreshed on every call, because a cached bean outlives the request it was
    // built in.
    bean.setPageInfo(pageInfo);
    return bean;
  }
  
  /**
   * Stores the bean under the per-tag session key, overwriting any earlier one, and exposes it on
   * the request as "collectionTagAssocBean".
   */
  protected void setCollectionTagAssocBean(HttpServletRequest request,
                                              CollectionTagAssocBean bean,
                                              String collectionTag)
  {  
    HttpSession session = request.getSession(true);
    String sessionObj = SEARCH_COLLECTION_BEAN + collectionTag;
    
    session.setAttribute(sessionObj, bean);
    request.setAttribute("collectionTagAssocBean", bean);
    
  } 
  
  /**
   * 
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    ResourceBundle rb = 
      NLSUtil.getBundle(CSAResourceBundle.class.getName(),
                                        pageInfo.getServletRequest());
    boolean hasPrivs = LoginUtil.isUserPrivileged(request);     
    Hashtable errors = new Hashtable();
    String collectionTag = request.getParameter("collectionTag");
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = 
      (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());

    request.setAttribute("collectionTag", collectionTag);

    // skip the collection tag check for the target selection event
    if (event == null || !event.equals("initializeTargetSelection") )
    {
      // check that a tag is specified
      if (collectionTag == null || collectionTag.equals(""))
      {
        errors.put("titleText", rb.getString("HDR_COLLECTOR_NOT_FOUND"));
        errors.put("mainText", rb.getString("COLLECTOR_NOT_FOUND"));
  
        // add error message to request
        request.setAttribute("errors", errors);
        
        return super.handleEvent(pageInfo);            
      }
  
      // When "deleted" parses as an integer it is the count shown in the confirmation; for
      // deleted=3 and tag T the DELETE_ASSOCS_CONFIRM_MSG text is formatted with "3" and "T".
      // Non-numeric values are ignored.
      String deleted = request.getParameter("deleted");
      if (deleted != null && !"".equals(deleted))
      {
        try
        {
          Integer.parseInt(deleted);
          String delMsg = MessageFormat.format(rb.getString("DELETE_ASSOCS_CONFIRM_MSG"),
                                               deleted,
                                               collectionTag); 
          request.setAttribute("confMsg", delMsg);
          request.setAttribute("renderConf", "yes");   
        }
        catch (NumberFormatException e)
        {
          // not a count: no confirmation message
        }
      }        
    }
    
    // Events that change associations require hasPrivs; a denied event sets the no-privilege error
    // and returns null instead of forwarding.
    if (event != null)
    {
      if (event.equals("initializeTargetSelection"))
      {  
        if (hasPrivs)
        {
          return handleInitializeTargetSelection(pageInfo);
        }
        else
        {
          errors.put("titleText", rb.getString("HDR_NO_PRIVS"));
          errors.put("mainText", rb.getString("MSG_NO_PRIVS"));
          
          // add error message to request
          request.setAttribute("errors", errors);
          return null;              
        }
      }
      else if (event.equals("processSelectedTargets"))
      {  
        if (hasPrivs)
        {
          return handleProcessSelectedTargets(pageInfo);
        }
        else
        {
          errors.put("titleText", rb.getString("HDR_NO_PRIVS"));
          errors.put("mainText", rb.getString("MSG_NO_PRIVS"));
          
          // add error message to request
          request.setAttribute("errors", errors);
          return null;              
        }
      }
      else if (event.equals("deleteConfirm"))
      {
        if (hasPrivs)
        {
          return handleDelete(pageInfo);
        }
        else
        {
          errors.put("titleText", rb.getString("HDR_NO_PRIVS"));
          errors.put("mainText", rb.getString("MSG_NO_PRIVS"));
          
          // add error message to request
          request.setAttribute("errors", errors);
          return null;              
        }
        
      }        
      else if (event.equals("deteleExpired"))
      {
        // the session expired: rebuild the table and report the expiry
        CollectionTagAssocBean bean = new CollectionTagAssocBean(request); 
        bean.setCollectionTag(collectionTag);
  
        errors = bean.populateTable(connSrv, pageInfo);
  
        // Population errors take precedence: the session-expired message is shown only when the
        // rebuild succeeded.
        if ((errors == null) || (errors.isEmpty()))
        {
          errors = new Hashtable();
          errors.put("titleText", rb.getString("SESSION_EXPIRED_HEADER"));
          errors.put("mainText", rb.getString("SESSION_EXPIRED"));
        }
        request.setAttribute("errors", errors);        
      }          
      else if(event.equals("sort"))
      {
        // Sort and goto carry no privilege check; they only change the ordering or start index of
        // the cached bean.
        handleSort(pageInfo);
      }        
      else if(event.equals("goto"))
      {
        handleGoto(pageInfo);       
      }    
    }
   
    // Every path that does not forward returns null, including unknown event names.
    return null;
  }
  
  private void handleGoto(PageInfo pageInfo) throws ServletException, IOException 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletContext();
    request.getSession();   
                   
    CollectionTagAssocBean bean;         
    String collectionTag = request.getParameter("collectionTag");
    String value = request.getParameter("value");
    
    // Reuses the session bean, or builds one if the session lost it.
    bean = getCollectionTagAssocBean(pageInfo, collectionTag);
    if (value != null)
    {
      // A missing value resets to start index 1; a non-numeric value makes parseInt throw
      // NumberFormatException out of this method.
      bean.setStartIndex(Integer.parseInt(value));  
    }
    else
    {
      bean.setStartIndex(1);
    }
    
    // Writing the bean back also puts it on the request for rendering.
    setCollectionTagAssocBean(request, bean, collectionTag);    
  }  
  
  
  private void handleSort(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    pageInfo.getServletContext();
    request.getSession(); 

    CollectionTagAssocBean bean;
    String collectionTag = request.getParameter("collectionTag");
    String value = request.getParameter("value");
    
    bean = getCollectionTagAssocBean(pageInfo, collectionTag);

    // if a column is given, toggle its sort order
    if (value != null)
    {
      // Toggles the column: if it is currently "ascending" it is sorted descending, otherwise
      // (null, unsorted or descending) ascending. Repeated clicks on one column thus alternate
      // ascending, descending, ascending.
      int columnIndex = Integer.parseInt(value);
      String state = bean.getColumnSortingStatusString(columnIndex);         
      if (state == null || !state.equals("ascending"))
      {
        bean.sort(columnIndex, true);
      }
      else
      {
        bean.sort(columnIndex, false);
      }   
    }
    
    // The bean is stored again even when no column was given, so the page still gets it on the
    // request.
    setCollectionTagAssocBean(request, bean, collectionTag);
                        
  }  

  /**
   * This function is called to delete the associations
   * @param pageInfo
   * @return
   */
  protected PageForward handleDelete(PageInfo pageInfo)
  {    
    HttpServletRequest request = pageInfo.getServletRequest();
    
    HttpSession session = request.getSession(true);

    // Extract the table reference.
    ServletRequestDataSet selectDS = new ServletRequestDataSet(request, "targetListTable");
            
    String collectionTag = request.getParameter("collectionTag");
    String chart = request.getParameter("chart");
    String searchBeanID = request.getParameter("searchBeanID");
    String page = request.getParameter("page");
    String slice = request.getParameter("slice");          
    String other = request.getParameter("other");
    
    // get the indices of the selected rows
    int[] selections = SelectionUtils.getSelectedIndices(selectDS);
    
    // With nothing selected a warning is shown and the cached table is redisplayed; nothing is
    // deleted and no forward happens.
    if (selections == null || selections.length == 0)
    {
      Hashtable warnings = new Hashtable();
      ResourceBundle rb =
        NLSUtil.getBundle(CSAResourceBundle.class.getName(), request);
      warnings.put("titleText", rb.getString("NO_ITEMS_TITLE"));
      warnings.put("mainText", rb.getString("NO_ITEMS_MSG"));

      // add warning message to request
      request.setAttribute("warnings", warnings);

      // set/populate the bean in the request
      CollectionTagAssocBean bean;
      bean = getCollectionTagAssocBean(pageInfo, collectionTag);
      setCollectionTagAssocBean(request, bean, collectionTag);
      
      return null;      
    }
    else
    {            
      CollectionTagAssocBean bean;
      bean = getCollectionTagAssocBean(pageInfo, collectionTag);
      String consoleServletPath = 
        EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/";

      // set the list of selected indices in the session for use by the 
      // confirm page.
      session.setAttribute(DELETE_EVENT_LIST_KEY, selections);
      
      // save the displayed bean in the session for use by the confirm page
      session.setAttribute(DELETE_EVENT_BEAN_KEY, bean);             

      // Forwards to the confirm page with type=association and the tag and origin parameters;
      // encodeParam turns null values into empty strings.
      return 
        new PageForward(consoleServletPath + "ecm/csa/deleteConfirm" + 
              "?type=" + "association" + "&" + 
              "collectionTag" + "=" +  encodeParam(collectionTag) + "&" + 
              "searchBeanID" + "=" +  encodeParam(searchBeanID)  + "&" + 
              "chart" + "=" +  encodeParam(chart) + "&" +
              "slice" + "=" +  encodeParam(slice) + "&" +
              "other" + "=" +  encodeParam(other) + "&" +                  
              "page" + "=" +  encodeParam(page), true);
    }
  }    

  /**
   * This function sets up the target selection page
   * @param pageInfo
   * @return
   */
  protected PageForward handleInitializeTargetSelection(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    
    NLSUtil.getBundle(CSAResourceBundle.class.getName(),
                                        pageInfo.getServletRequest());
    String collectionTag = request.getParameter("collectionTag");
    CollectionTagAssocBean assocBean;
   
    // The association table is cached and put on the request before leaving for the picker.
    assocBean = getCollectionTagAssocBean(pageInfo, collectionTag);
    setCollectionTagAssocBean(request, assocBean, collectionTag);

    String chart = request.getParameter("chart");
    String searchBeanID = request.getParameter("searchBeanID");
    String page = request.getParameter("page");
    String slice = request.getParameter("slice");
    String other = request.getParameter("other");
    
    // Null parameters become empty strings so the return URL always carries every key.
    chart = chart != null ? chart : "";
    slice = slice != null ? slice : ""; 
    page = page != null ? page : "";
    other = other!= null ? other : "";
    searchBeanID = searchBeanID != null ? searchBeanID : ""; 
         
    String consoleServletPath = 
         EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) + "/";
    // A multi-select target picker; its return URL leads to associateTargets with the tag and
    // origin parameters so the originating view is kept after selection.
    TargetSelectionUIBean bean = new TargetSelectionUIBean(); 
    bean.setAllowOnlySingleSelection(false); // Allow multi target selection
          
    bean.setReturnURL(
          consoleServletPath + "admin/rep/associateTargets" + "?" + 
          "collectionTag" + "=" +  encodeParam(collectionTag) + "&" + 
          "searchBeanID" + "=" +  encodeParam(searchBeanID) + "&" + 
          "chart" + "=" +  encodeParam(chart) + "&" +
          "slice" + "=" +  encodeParam(slice) + "&" +
          "other" + "=" +  encodeParam(other) + "&" +                  
          "page" + "=" +  encodeParam(page));

    // The picker URL is built from the configured UI bean, published on the request and forwarded
    // to.
    String pageName = TargetSelectionUtil.getTargetSelectionURL(request, bean);

    request.setAttribute("targetselectionURL", pageName);
    return new PageForward(pageName, true);
  }

  /**
   * This function actually associates the selected targets with CSA collection tags
   * @param pageInfo
   * @return
   */
  protected PageForward handleProcessSelectedTargets(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle rb = 
      NLSUtil.getBundle(CSAResourceBundle.class.getName(),
                                        pageInfo.getServletRequest());
    ServletContext context = pageInfo.getServletContext();
    ConnectionService connSrv = 
      (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());    
    String collectionTag = request.getParameter("collectionTag");

    // When no selection bean is present nothing is written to the database, but the table is still
    // rebuilt below.
    TargetSelectionUIBean targetSelectionUIBean = 
      TargetSelectionUtil.getTargetSelectionUIBean(request);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;    
    Hashtable errors = new Hashtable();    
    if (targetSelectionUIBean != null)
    {
      try
      {
        conn = (OracleConnection)connSrv.getConnection(request);                            
        String query = 
                         "begin " + 
                           "mgmt_ecm_csa_pkg.create_target_association(?,?); " + 
                         "end;";
        
        stmt = (OracleCallableStatement)conn.prepareCall(query);
        
        ArrayList selectedTargets = targetSelectionUIBean.getSelectedTargets();      
        // The two arrays are parallel and equal in length: appIDs repeats the tag once per target,
        // so targets G1 and G2 with tag T give [G1, G2] and [T, T].
        String targetGuids[] = new String[selectedTargets.size()];
        String appIDs[] = new String[selectedTargets.size()];
        
        for (int i = 0; i < selectedTargets.size(); i++)
        {
          SelectedTarget target = (SelectedTarget)selectedTargets.get(i);
          targetGuids[i] = target.getTargetGUID();
          appIDs[i] = collectionTag;
        }
        
        // Both arrays use the database collection type VARCHAR2_TABLE and bind to the procedure's
        // two parameters in order.
        ArrayDescriptor targetListDesc =
          ArrayDescriptor.createDescriptor("VARCHAR2_TABLE", conn);
        ARRAY targetGuidsArray = new ARRAY(targetListDesc, conn, targetGuids);
        
        ArrayDescriptor appIDListDesc =
          ArrayDescriptor.createDescriptor("VARCHAR2_TABLE", conn);
        ARRAY appIDsArray = new ARRAY(appIDListDesc, conn, appIDs);
        
        stmt.clearParameters();
        stmt.setARRAY(1, targetGuidsArray);
        stmt.setARRAY(2, appIDsArray);

        stmt.execute();
        // Commit runs only after execute succeeds; a failure before it is rolled back in the catch
        // blocks.
        conn.commit();
        
        // set the message in the request with the number of associations made and collection tag name
        request.setAttribute("confMsg", MessageFormat.format(rb.getString("CREATE_ASSOCS_CONFIRM_MSG"), 
                             Integer.toString(selectedTargets.size()), collectionTag));
        
        request.setAttribute("renderConf", "yes");   
      }
      catch (SQLException e)
      {                 
        // If the rollback itself fails, its message replaces the original mainText.
        errors.put("titleText", rb.getString("SQL_ERROR"));
        errors.put("mainText", e.getMessage());

        try 
        {
          if (conn != null)
          {
            conn.rollback();
          }
        }  
        catch (SQLException se) 
        {
          errors.put("mainText", se.getMessage());  
        }
      }
      catch (Exception e)
      {                 
        // Any other exception is reported under the same SQL_ERROR title and also rolled back.
        errors.put("titleText", rb.getString("SQL_ERROR"));
        errors.put("mainText", e.getMessage());

        try 
        {
          if (conn != null)
          {
            conn.rollback();
          }
        }  
        catch (SQLException se) 
        {
          errors.put("mainText", se.getMessage());  
        }      
      }
      finally
      {        
        // Closed in finally on success and failure alike, statement before connection.
        JDBCUtil.close(stmt);
        JDBCUtil.close(conn);
      }       
    }
        
    // set/populate the bean
    CollectionTagAssocBean bean = new CollectionTagAssocBean(request); 
    bean.setCollectionTag(collectionTag);  
      
    // build the association table if no error encountered up to this point    
    if (errors == null || errors.isEmpty())
    { 
      errors = bean.populateTable(connSrv, pageInfo);     
    }
    setCollectionTagAssocBean(request, bean, collectionTag);  
    
    // add error message to request
    if (errors != null && !errors.isEmpty()) 
    {
      // Errors here go under "createErrors" rather than "errors".
      request.setAttribute("createErrors", errors);
    }
    
    return null;
  }

  private static String encodeParam(String value)
  {
    // Null becomes an empty string so a built query string never carries the literal text "null".
    return value == null ? "" : URLUtil.encode(value);
  }

  @Override
  public String getPageHeader(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();   
    String collectionTag = request.getParameter("collectionTag");
    
    ResourceBundle rb = 
      NLSUtil.getBundle(CSAResourceBundle.class.getName(),
                                        request);
    
    // Same header text as prepareData; with no tag parameter MessageFormat renders the argument as
    // "null".
    String header = MessageFormat.format(rb.getString("HDR_COLLECTION_TAG"), collectionTag);
  
    return header;
  }  
}
