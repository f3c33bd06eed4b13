package oracle.sysman.eml.admin.rep.blackout;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.msg.MessageUtil;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BlackoutEvents
{
  private static final Category m_log = Category.getInstance(BlackoutEvents.class);

/**
 * Processes the Delete request for the selected blackout.
 */
       public static EventResult doDelete (BajaContext context, Page page,
                                           PageEvent event)
{
 HttpServletRequest request = context.getServletRequest();
 ServletRequestDataSet dataSet = new ServletRequestDataSet(context.getServletRequest(),
                                                                "M");
 int index = SingleSelectionBean.getSelectedIndex(dataSet);
 String blackoutID = null;
 if(index != -1) {
      blackoutID = (String)dataSet.getItem(index).selectValue(null, "name");
 }
 /*
  * Terminate event processing if no row selected.
  */
 if (blackoutID != null)
 {
   // The selected row's value is "name|creator|createdThru", so with "B1|admin|" the name is "B1",
   // the creator "admin" and createdThru "". It needs at least two '|' characters or substring
   // throws, and the name itself cannot contain '|' because the first bar ends it.
   String blackoutName = blackoutID.substring(0, blackoutID.indexOf('|'));
   // Drop the name and its bar so the next two lines split only "creator|createdThru".
   blackoutID = blackoutID.substring(blackoutID.indexOf('|')+1, blackoutID.length());
   String blackoutCreator = blackoutID.substring(0, blackoutID.indexOf('|'));
   String blackoutCreatedThru = blackoutID.substring(blackoutID.indexOf('|')+1, blackoutID.length());


   /*
    * Check if user has privilege on the blackout selected.
    * If not, the confirmation page displays an error explaining
    * that the operation is not allowed.
    */
   Page newPage = page;
   // The returned code picks the outcome: 1 allows the delete, and any other value chooses the
   // error text in the else branch below.
   int priv = checkOperationPrivs(context, blackoutName, blackoutCreator, blackoutCreatedThru, "delete");

   if (m_log.isDebugEnabled())
       m_log.debug("Can the user delete this blackout: " + priv);

   ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

   // Only code 1 goes on to the confirmation page as a question. Every other code reuses the same
   // page in a message-only mode.
   if(priv == 1)  /* User has 'delete' priv */
   {
     newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

     // The action property is what doConfirmSubmit later uses to choose between the delete and
     // stop handlers.
     newPage.setProperty("action", "delete");

     newPage.setProperty("blkName", blackoutName);
     newPage.setProperty("blkCreator", blackoutCreator);
     // createdThru is read back by doSubmitDelete to decide whether the third procedure argument
     // is bound as NULL.
     if (blackoutCreatedThru != null)
        newPage.setProperty("createdThru", blackoutCreatedThru);

     // Redirecting here, instead of rendering directly, carries the page properties through to the
     // confirmation page.
     Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
     return doNull(context, redirectPage, event); // The page to be displayed
   }
   else /* User does not have 'delete' priv. */
   {
      /*
        * Since this operation is not allowed, show the confirmation page
        * with a message explaining why the user cannot do it.
        */
      newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

      // The message is passed as request attributes instead of page properties because this path
      // renders without a redirect. question "false" makes the confirmation page show only the
      // message.
      request.setAttribute("question", "false");
      request.setAttribute("action", "delete");

      // Each known code maps to its own message key. Any code not listed falls back to the generic
      // no-privilege text, the same as -1.
      if (priv == -1)  /* user has no priv.on the blackout */
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_DELETE_PRIVS"), blackoutName));
      }
      else if (priv == 20709)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NOT_CREATED_BY"), blackoutName));
      }
      else if (priv == 20703)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), blackoutName));
      }
      else if (priv == 20712)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("INV_STATE_FOR_DEL"), blackoutName));
      }
      else if (priv == 20714)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_PRIVS_ON_SEL_TARGETS"), blackoutName));
      }
      else if (priv == 20715)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_PRIVS_ON_HOST_TARGETS"), blackoutName));
      }
      else
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_DELETE_PRIVS"), blackoutName));
      }

      // The unchanged page is rendered with the message attributes set above.
      return doNull(context, newPage, event);
    }
  }

  // No row was selected, so no new page is chosen.
  return null;
}

/**
 * Processes the Stop buttonImage.
 */
       public static EventResult doStop (BajaContext context, Page page,
                                         PageEvent event)
   {
    HttpServletRequest request = context.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(context.getServletRequest(),
                                                                "M");
    int index = SingleSelectionBean.getSelectedIndex(dataSet);
    String repeatStr = null;
    String blackoutID = null;
    /*  Begin Agent blackout strings */
    String strTargetName = "";
    String strTargetType = "";
    String strFullBlackout = "";
    /*  End Agent blackout strings */

    if(index != -1) {
         blackoutID = (String)dataSet.getItem(index).selectValue(null, "name");
          repeatStr = (String)dataSet.getItem(index).selectValue(null, "repeat");
    }

    /*
     * Terminate event processing if no row selected.
     */
    if (blackoutID != null)
    {
      // Same "name|creator|createdThru" layout as in doDelete, with the same rule of at least two
      // '|' characters.
      String blackoutName = blackoutID.substring(0, blackoutID.indexOf('|'));
      blackoutID = blackoutID.substring(blackoutID.indexOf('|')+1, blackoutID.length());
      String blackoutCreator = blackoutID.substring(0, blackoutID.indexOf('|'));
      String blackoutCreatedThru = blackoutID.substring(blackoutID.indexOf('|')+1, blackoutID.length());


      /*  Begin Agent blackout */
      strTargetName = (String)dataSet.getItem(index).selectValue(null, "targetName");
      strTargetType = (String)dataSet.getItem(index).selectValue(null, "targetType");
      strFullBlackout = (String)dataSet.getItem(index).selectValue(null, "fullBlackout");
      /*  End Agent blackout */


      /*
       * Check if user has privilege on the blackout selected.
       * If not, the confirmation page displays an error explaining
       * that the operation is not allowed.
       */
      Page newPage = page;
      // Starts as the no-privilege code, but one of the two branches below always overwrites it.
      int priv = -1;

      /* Check if the blackout was created through the Agent; if so, user
          * should not be able to stop it. */
      if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)
          priv = 20710;
      else
          priv = checkOperationPrivs(context, blackoutName, blackoutCreator, blackoutCreatedThru, "stop");

      if (m_log.isDebugEnabled())
          m_log.debug("Can the user stop this blackout: " + priv);
      ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

      if(priv == 1)  /* User has 'stop' priv */
      {
        newPage = new Page("admin/rep/blackout/blackoutDelConfirm");
        newPage.setProperty("action", "stop");

        newPage.setProperty("blkName", blackoutName);
        newPage.setProperty("blkCreator", blackoutCreator);
        // Stored under "blkCreatedThru", unlike the "createdThru" key doDelete uses. doSubmitStop
        // does not read it.
        newPage.setProperty("blkCreatedThru", blackoutCreatedThru);

        /* Begin Agent blackout */
        newPage.setProperty("targetName", strTargetName);
        newPage.setProperty("targetType", strTargetType);
        newPage.setProperty("fullBlackout", strFullBlackout);
        /* End Agent blackout */

        if (repeatStr != null && repeatStr.equals("true"))
            newPage.setProperty("repeat", "true");
        Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
        return doNull(context, redirectPage, event); // The page to be displayed
      }
      else /* User does not have 'stop' priv. */
      {
          /*
           * Show the confirmation page with a message
           * explaining why the user cannot do it.
           */
          newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

          request.setAttribute("question", "false");
          request.setAttribute("action", "stop");

          // Same code-to-message mapping as doDelete, plus 20710 for Agent-created blackouts and
          // 20713 for the stop-specific state error.
          if (priv == -1)  /* user has no priv.on the blackout */
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_STOP_PRIVS"), blackoutName));
          }
          else if (priv == 20709)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NOT_CREATED_BY"), blackoutName));
          }
          else if (priv == 20703)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), blackoutName));
          }
          else if (priv == 20710)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("AGENT_CREATED"), blackoutName));
          }
          else if (priv == 20713)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("INV_STATE_FOR_STOP"), blackoutName));
          }
          else if (priv == 20714)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_PRIVS_ON_SEL_TARGETS"), blackoutName));
          }
          else if (priv == 20715)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_PRIVS_ON_HOST_TARGETS"), blackoutName));
          }
          else
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_STOP_PRIVS"), blackoutName));
          }

          return doNull(context, newPage, event); // The page to be displayed
      }
    }

    return null;
  }

/**
 * Dispatches the confirmed action ("delete" or "stop") stored on the page.
 */
   public static EventResult doConfirmSubmit(BajaContext context, Page page,
                                        PageEvent event)
   {
     // The action was set as a page property by doDelete or doStop. Any other value, including
     // null, does nothing.
     String action = page.getProperty("action");

     if ("delete".equals(action))
       return doSubmitDelete(context, page, event);
     else if ("stop".equals(action))
       return doSubmitStop(context, page, event);
     else
       return null;
  }


 public static EventResult doSubmitDelete (BajaContext context, Page page,
                                        PageEvent event)
 {
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession(true);
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    String blkName = page.getProperty("blkName");
    String blkCreator = page.getProperty("blkCreator");
    String blkCreatedThru = page.getProperty("createdThru");

    // selView defaults to "history" when the session has none.
    String selView = (String)session.getAttribute("selView");
    if(selView == null)
       selView = "history";

    Exception ex = null;
     /*
      *Delete the blackout
     */

     ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
    try
    {
      String sql =
          "begin mgmt_blackout_ui.delete_blackout(?,?,?); end; ";
          ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
          ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
          conn = (OracleConnection)connSrv.getConnection(request);


        stmt = (OracleCallableStatement)conn.prepareCall(sql);
        stmt.clearParameters();

        stmt.setString(1, blkName);
        stmt.setString(2, blkCreator);
        // A null or empty createdThru is sent as a SQL NULL VARCHAR rather than an empty string.
        if (blkCreatedThru == null || blkCreatedThru.length() == 0) /* not agent created blkout */
           stmt.setNull(3, java.sql.Types.VARCHAR);
                else
           stmt.setString(3, blkCreatedThru);
        stmt.execute();
        // The commit is explicit, so a failure before this line is undone by the rollback in the
        // catch block.
        conn.commit();

     }
    catch(Exception e)
   {
 String message = MessageFormat.format(rb.getString("ERROR_DELETING"),
   new Object[]{blkName, e.getMessage()});
 m_log.error(message, e);

     // On failure the same page is shown again in message-only mode, using the same attributes the
     // confirmation page reads in doDelete.
     request.setAttribute("message", message);
     request.setAttribute("question", "false");
     request.setAttribute("action", "delete");

     ex = e;
     try {
        // conn is still null here if getting the connection failed, and the resulting exception is
        // caught and logged by the inner handler.
        conn.rollback();
     } catch (Exception anye) {
        m_log.error("Exception rolling back: "+anye.getMessage(), anye);
     }
   }
   finally
   {
      // Runs on success and on failure, so the connection and statement are always released.
      JDBCUtil.close(conn, stmt);
   }


   CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

   // Both caches are cleared even after a failure, so the next listing is rebuilt from the
   // repository.
   cacheMgr.resetCachedObject(session, BlackoutData.getBlkCacheName(request, page));
   cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());

 /* Handle exceptions */
   if (ex != null) {
            // The success message is stored only when the delete went through.
            return doNull(context, page, event);
   }

   /*
    * Store the success message for the blackoutsMain page.
    */
   session.setAttribute("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_DELETE_SUCCESS"),
       new Object[]{blkName}));
   Page newPage = new Page("admin/rep/blackout/blackoutsMain");

   Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
    // A null event is passed because the redirect starts a new request for the main page.
    return doNull(context, redirectPage, null); // Show the confirmation message on
                                       // the blackoutsMain page
 }

 /*
 * End the blackout
 */

public static EventResult doSubmitStop (BajaContext context, Page page,
                                        PageEvent event)    {

  HttpServletRequest request = context.getServletRequest();
  HttpSession session = request.getSession(true);
  OracleConnection conn = null;
  OracleCallableStatement stmt = null;

  String blkName = page.getProperty("blkName");

  String blkCreator = page.getProperty("blkCreator");

  String selView = (String)session.getAttribute("selView");
  if (selView == null)
     selView = "history";

  /*Begin agent blackout */
  /* Get back target & target type */
  String strTargetName = page.getProperty("targetName");
  // Only SQLException is caught here. Other exceptions from the lookup or call leave the method
  // after the finally block closes resources.
  page.getProperty("targetType");
  /* End agent blackout */

  Exception ex = null;

  ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
  String strMessage = "";
  try {
      ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
      conn = (OracleConnection)connSrv.getConnection(request);


      /* Stop the blackout in the repository and
       * log an error in case of failure
       */
      String sql =
      "begin mgmt_blackout_ui.stop_blackout(?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(sql);

      stmt.clearParameters();
      stmt.setString(1, blkName);
      stmt.setString(2, blkCreator);
      stmt.execute();
      conn.commit();

  } catch (SQLException e) {
      String message = "";
      // The wording names the target when one is known, and otherwise names the blackout.
      if ((strTargetName != null) && (!"".equals(strTargetName)))
      {
           message = MessageFormat.format(rb.getString("ERROR_STOPPING_BLACKOUT"),
                   new Object[]{strTargetName,e.getMessage() });
      }
        else
      {
           message = MessageFormat.format(rb.getString("ERROR_STOPPING"),
                  new Object[]{blkName, e.getMessage()});
      }

      m_log.error(message, e);

      request.setAttribute("message", message); /* show the error */
      request.setAttribute("question", "false");
      request.setAttribute("action", "stop");

      ex = e;
      try {
          conn.rollback();
      } catch (Exception anye) {
          m_log.error("Exception rolling back: "+anye.getMessage(), anye);
      }
  }
  finally {
      JDBCUtil.close(conn, stmt);
  }


 CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
 ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
 // Only the main list cache is dropped here, on failure and on success alike.
 cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
   if (ex != null) {
       return doNull(context, page, event);
  }

  Page newPage = null;
  String returnUrl = page.getProperty("returnUrl");
  if (m_log.isDebugEnabled())
      m_log.debug("Return Url Blackout: " + returnUrl);

  // Built before the branch because both return paths below use it.
  String stopSuccessMsg = MessageFormat.format(rb.getString("BLKOUT_TARGET_STOP_SUCCESS"),
          new Object[] { strTargetName });
  Page redirectPage = null;

  // Without a return URL the message goes into the session and the user is sent to blackoutsMain.
  if (returnUrl == null) {
      /* No return URL; go back to the blackoutsMain page */
      if ((strMessage != null) && (!"".equals(strMessage)))
      {
          session.setAttribute("confirmMsg", strMessage);
      }
  else if ((strTargetName != null) && (!"".equals(strTargetName)))
      {
          session.setAttribute("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_TARGET_STOP_SUCCESS"),
            new Object[]{ strTargetName }));
      }
      else
      {
          session.setAttribute("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_STOP_SUCCESS"),
            new Object[]{ blkName }));
      }
      newPage = new Page("admin/rep/blackout/blackoutsMain");
      redirectPage = RedirectUtils.getRedirectPage(context, newPage);
  }
  else {
       /* Return URL set on the page; redirect there with the success message */
       String strTargetDest = "";
       // A return URL outside the context path is treated as relative and prefixed. For example,
       // "x.jsp" with context "/em" and servlet "/console" becomes "/em/console/x.jsp".
       if(!isInContextPath(returnUrl, request.getContextPath())) {
           strTargetDest = request.getContextPath()+request.getServletPath()+"/"+returnUrl;
       } else {
           strTargetDest = returnUrl;
        }

       String pageMsgBox = page.getProperty("returnPageMsgBox");
       // The message travels either as an InterPageMessage appended to the URL, or through the
       // page message box when returnPageMsgBox is "true".
       if(!"true".equals(pageMsgBox)) {
            /* Not Using PageMsgBox */
            MessageManager mm = MessageManager.getInstance(session);
            InterPageMessage ipm = new InterPageMessage();
            HashMap resultMap = new HashMap();
            resultMap.put("updateResult","true");
            resultMap.put("updateSucceededMessage",  stopSuccessMsg);
            ipm.setBody(resultMap);
            strTargetDest = mm.appendToURL(strTargetDest, ipm);
       } else {
          /* Using the New PageMsgBox */
           PageMsgBoxData pageMsgBoxData = MessageUtil.getPageMsgBoxData(request);
           pageMsgBoxData.setMessage( "confirmation", stopSuccessMsg);
           MessageUtil.setDestinationPageMsgBoxData(request, pageMsgBoxData);
           strTargetDest = MessageUtil.appendPageMsgBoxDataToURL(request, strTargetDest);
        }
       redirectPage = RedirectUtils.getRedirectPage(strTargetDest);
   }

   return doNull(context, redirectPage, null);

  }

  /**
   * With contextPath "/em": "/em", "/em/a", "/em?x" and "/em#y" are inside, while "/emx" and
   * "/other" are not.
   */
  private static boolean isInContextPath(String url, String contextPath)
  {
    if (contextPath == null)
      contextPath = "";
    if (!url.startsWith(contextPath))
      return false;
    String rest = url.substring(contextPath.length());
    // With an empty context path, only paths starting with a single "/" count. "//host" and
    // "/\\host" are rejected because they would name another host.
    if (contextPath.length() == 0)
      return rest.startsWith("/") && !rest.startsWith("//") && !rest.startsWith("/\\");
    // The character after the prefix must be '/', '?' or '#', so a path that only shares the
    // prefix's letters is not accepted.
    return rest.length() == 0 || "/?#".indexOf(rest.charAt(0)) >= 0;
  }


public static EventResult doSelectType (BajaContext context, Page page, PageEvent event) {
    HttpServletRequest request = context.getServletRequest();

    String intType = event.getParameter("selectAType");
    request.setAttribute("selectedType", intType);

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();


    // The cache may be absent on the first post, so an empty dictionary is used and saved at the
    // end.
    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

    if (cacheData == null)
      cacheData = new DictionaryData();
    HashMap oldSelectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

    /*
    * New sets of selected targets passed
    * Clear selected targets cached
    * New list passed as a string
    */
    HashMap targetLabels = (HashMap)cacheData.selectValue(null, "targetLabels");
    if (targetLabels == null)
          targetLabels = new HashMap();

    HashMap typeLabels = (HashMap)cacheData.selectValue(null, "typeLabels");
    if (typeLabels == null)
          typeLabels = new HashMap();

    // The value has the form "target|type;target|type", for example "db1|t1;h1|t2" gives two rows.
    String selectedItems = event.getParameter("targets:trailing:items");



    /* Save other form data on the SELECT TYPE post. */

    String blkName = event.getParameter("blkName");
    String blkComm = event.getParameter("blkComm");
    String blkReason = event.getParameter("blkReason");

    String newReason = event.getParameter("purposeChkBox");
    if (newReason != null && newReason.equals("checked"))
        cacheData.put("checked", Boolean.TRUE);

    String newReasonString = event.getParameter("newPurpose");
    if (newReasonString != null)
        cacheData.put("newPurpose", newReasonString);



    // A blank form value falls back to the name already held on the page.
    if (blkName == null)
        blkName = page.getProperty("blkName");
    /* Save the form values in the cache. */
    cacheData.put("blkName",  (blkName != null)?blkName:"");
    cacheData.put("blkComm",  (blkComm != null)?blkComm:"");
    cacheData.put("blkReason",  (blkReason != null)?blkReason:"");

    /* Save checkbox to run jobs or not. */
        String runJobs = event.getParameter("jobsChkBox");
        // The flag is written on every post, so an unchecked box clears an earlier check.
        if (runJobs != null && runJobs.equals("jobsChecked"))
      cacheData.put("jobsChecked", Boolean.TRUE);
        else
      cacheData.put("jobsChecked", Boolean.FALSE);



    StringTokenizer tokens = null;

    if (selectedItems != null)
        tokens =  new StringTokenizer(selectedItems, ";");

    GenDataObjectList selectedList = new GenDataObjectList(false);

    /* Old selected ids saved as the prop. indicating
    * that this was the default at the time of showing the
    * the list, the user could have then checked or unchecked
    */
    HashMap selectedIDs = new HashMap();
    ArrayMap oneRow = new ArrayMap(2,2);
    while (tokens != null && tokens.hasMoreTokens()) {

          String item = tokens.nextToken();

          // Each token needs a '|' or substring throws. The text before the first bar is the
          // target key and the rest is the type.
          String target = item.substring(0, item.indexOf('|'));

          // The display label falls back to the raw target name when no label is cached.
          String targetDispName = (String)targetLabels.get(target);

          if (targetDispName == null)
              targetDispName= target;

          String type = item.substring(item.indexOf('|')+1, item.length());

          oneRow = new ArrayMap(2,2);
          oneRow.put("targetName", targetDispName);
          oneRow.put("actualTypeName", type);
          oneRow.put("selectedID", item);

          selectedList.addItem(new DictionaryData(oneRow));
          /* get old value of this */
          String prop = null;
          // Keeps each item's earlier selection state. New items get "na", and items no longer
          // posted are dropped.
          if (oldSelectedIDs != null)
             prop = (String)oldSelectedIDs.get(item);
          if (prop != null)
             selectedIDs.put(item, prop);
          else
             selectedIDs.put(item, "na");
    }

    DictionaryData selTargetData = new DictionaryData();
    selTargetData.put("actualData", selectedList);
    // "S" holds the row list for display and "selTargets" holds the per-item states that the next
    // post reads back.
    cacheData.put("S", selTargetData);
    cacheData.put("selTargets", selectedIDs);

    if (m_log.isDebugEnabled())
        m_log.debug("Selected IDS -> "+selectedIDs);

    // The cache is stored under the page-specific name, the same name doSubmitDelete resets.
    cacheMgr.setCachedObject(session, BlackoutData.getBlkCacheName(request, page), cacheData);
    return doNull(context, page, event);
}

}
