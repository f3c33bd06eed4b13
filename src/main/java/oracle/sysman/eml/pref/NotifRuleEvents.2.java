package oracle.sysman.eml.pref;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.NotifMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

/**
 * Event handlers for notification rules: their e-mail addresses, cached rule
 * state and the assignment of rules and devices.
 */
public class NotifRuleEvents implements Constants
{
  private static final Category m_log = Category.getInstance(NotifRuleEvents.class);

  public static EventResult handleEmailAddrEvents( BajaContext context,
                                                   Page page,
                                                   PageEvent event )
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.handleEmailAddrEvents(): IN");
    }

    Page newPage = page;
    HttpServletRequest request = context.getServletRequest();
    NLSUtil.getBundle(NotifMsg.class.getName(), request);
    
    String lengthStr = event.getParameter( "emailAddresses:length" );
    int length = 0;
    if ( lengthStr!=null && lengthStr.length() > 0) {
      length = Integer.parseInt( lengthStr );
    }

    String emailAddr;
    String formatVal;
    String selectedVal;
    String emailsTest = "";
    boolean selectedForRemove = false;

    GenDataObjectList emailAddrList = new GenDataObjectList( false ) ;

    if(m_log.isDebugEnabled()){
      m_log.debug( "length="+ length );
    }

    DictionaryData oneRow;

    // Get the input for rows
    int k = 0;
    for (int i = 0; i < length; i++) {
      emailAddr = event.getParameter( "emailAddresses:emailAddr:"+ i );
      formatVal = event.getParameter( "emailAddresses:format:"+ i );
      selectedVal = event.getParameter( "emailAddresses:selected:"+ i );

      if(m_log.isDebugEnabled()){
        m_log.debug( "emailAddr="+ emailAddr+" formatVal="+ formatVal+" selectedVal="+ selectedVal );
      }

      HashSet parsedEmailAddrs = new HashSet();

      if( emailAddr != null && emailAddr.trim().length() > 0 ){
        emailAddr = emailAddr.trim();
        StringTokenizer tokens = new StringTokenizer(emailAddr, ", ;");

        while( tokens!=null && tokens.hasMoreTokens() )
        {
          String item = tokens.nextToken();
          // skip addresses already seen in this row, ignoring case
          if( parsedEmailAddrs.contains(item.toUpperCase()) )
            continue;

          parsedEmailAddrs.add(item.toUpperCase());

          oneRow = new DictionaryData();
          oneRow.put( "emailAddr", item );
          if( formatVal!=null && formatVal.equals("0") ) {
            oneRow.put( "long", "true" );
            oneRow.put( "short", "false" );
          }
          else {
            oneRow.put( "long", "false" );
            oneRow.put( "short", "true" );
          }
          if( selectedVal!=null && selectedVal.equals( i +"") ) {
            oneRow.put( "selected", "true" );
            if( event.getName().equals( "delete" ) ) {
              selectedForRemove = true;
              continue;
            }
            else if( event.getName().equals( "testEmails" ) )
            {
              if( emailsTest.length()==0 )
                emailsTest = item;
              else
                emailsTest += ", "+item;
            }
          }
          else {
            oneRow.put( "selected", "false" );
          }
          oneRow.put( "value", k+"" );
          emailAddrList.addItem( oneRow );
          k++;
        }
      }
    }


    // put it in request
    request.setAttribute( "emailAddrList", emailAddrList );

    // put other stuff in request attrs

    if( event.getName().equals( "addRows" ) )
    {
      request.setAttribute( "addRowActionPerformed", Boolean.TRUE );

    } // remove
    else if( event.getName().equals( "delete" ) ) {
      request.setAttribute( "deleteActionPerformed", Boolean.TRUE );

      if(m_log.isDebugEnabled()){
        m_log.debug("selectedForRemove="+selectedForRemove);
      }
      if( !selectedForRemove )
      {
        request.setAttribute( "noSelectionForDeletion", Boolean.TRUE );
      }
    }
    // test e-mails
    else if( event.getName().equals( "testEmails" ) ) {
      newPage = new Page("testResults");
      newPage.setProperty("testType", "testEmailDevice");
    }

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.handleEmailAddrEvents(): OUT");
    }

    return doLoad( context, newPage, event);
	
  } // handleEmailAddrEvents()


  // shows the detail page of the selected rule
  public static EventResult viewNotifRule( BajaContext context,
                                           Page               page,
                                           PageEvent          event )
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.viewNotifRule(): IN");
    }

    String returnUrl = "";
    String retPageName = BajaUtil.getServletContextPath(context, page.getName());
    returnUrl = PageUtil.getDestination(retPageName, null, null);

    String selectedIndex = 
      event.getParameter( "notifRuleTable:selected" );
    String ruleName =
      event.getParameter( "notifRuleTable:notifRuleName:"+selectedIndex );
    String ruleOwner = 
      event.getParameter( "notifRuleTable:notifRuleOwner:"+selectedIndex ); 
    if(m_log.isDebugEnabled()){
      m_log.debug( "selectedIndex: "+selectedIndex );
      m_log.debug( "ruleName: "+ruleName );
      m_log.debug( "ruleOwner: "+ruleOwner );
      m_log.debug( "returnUrl: "+returnUrl );
    }
    Page newPage = new Page( "pref/notifRuleDetail" );
    newPage.setProperty( "notifRuleName", ruleName);
    newPage.setProperty( "notifRuleOwner", ruleOwner);
    newPage.setProperty( "returnUrl", returnUrl);

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.viewNotifRule(): OUT");
    }
    return doLoad( context, newPage, event);
  }



  // starts the create flow with a fresh rule cache and redirects to the general page
  public static EventResult createNewNotifRule(BajaContext context,
                                               Page        page,
                                               PageEvent   event)
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.createNewNotifRule(): IN");
    }           

    NotifRulesPref.resetCachedObject(context, "notifRuleCache");

    ServletContext servletContext =
              (ServletContext)context.getService(ServletContext.class, null);

    HashMap cacheData = new HashMap();
    cacheData.put("MODE", "MODE_CREATE");
    NotifRule.setCachedObject(servletContext, 
                     context.getServletRequest().getSession(), 
                     "notifRuleCache", cacheData);

    String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext)+"/";
    String url = URLUtil.getURL( consoleServletPath+"notif/ruleGeneral", null);
    if(m_log.isDebugEnabled()){
      m_log.debug("consoleServletPath="+consoleServletPath);
      m_log.debug("url="+url);
    }

    return new EventResult( RedirectUtils.getRedirectPage( url ) );

  } 


  // creates a new rule based on the selected one
  public static EventResult createLikeNotifRule(BajaContext context, Page page, PageEvent event)
  { 
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.createLikeNotifRule(): IN");
    }
    
    NotifRulesPref.resetCachedObject(context, "notifRuleCache");

    return createEditNotifRule( context, page, event, "create" );
  }


  // edits the selected rule
  public static EventResult editNotifRule(BajaContext context, Page page, PageEvent event)
  { 

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.editNotifRule(): IN");
    }
    
    NotifRulesPref.resetCachedObject(context, "notifRuleCache");

    return createEditNotifRule( context, page, event, "edit");
  }





  // shared by create-like and edit: loads the selected rule into the cache
  // and redirects to the general page, or reports why it could not be loaded
  private static EventResult createEditNotifRule( BajaContext context, Page page, PageEvent event, String mode)
  { 

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.createEditNotifRule(): IN");
    }
    
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    String currentOwner = NotifRulesPref.getCurrentOwner(context);

    if(m_log.isDebugEnabled()){
      m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);
    }

    String selectedIndex = 
      event.getParameter( "notifRuleTable:selected" );
    String ruleName =
      event.getParameter( "notifRuleTable:notifRuleName:"+selectedIndex );
    String ruleOwner = 
      event.getParameter( "notifRuleTable:notifRuleOwner:"+selectedIndex ); 
    if(m_log.isDebugEnabled()){
      m_log.debug( "selectedIndex: "+selectedIndex );
      m_log.debug( "ruleName: "+ruleName );
      m_log.debug( "ruleOwner: "+ruleOwner );
    }

    Page newPage;
    
    if (!currentOwner.equals(ruleOwner) && 
        !LoginUtil.isUserPrivileged(context)) {
      
      newPage = new Page("pref/notifRuleConfirmation");
      newPage.setProperty("notifRuleName", ruleName);
      newPage.setProperty("notifRuleOwner", ruleOwner);
      newPage.setProperty("hasPrivileges", "false");
      newPage.setProperty("operation", "edit");
    }

    else{

    Exception ex = getNotifRuleDetailData(context, null, ruleName, ruleOwner, null, "editMode");

    if( ex == null ) 
    {
      HashMap cacheData =(HashMap)NotifRulesPref.getCachedObject(context, "notifRuleCache");
      if (mode.equals("create")) {
        cacheData.put("GENERAL_NAME", "");
        cacheData.put("MODE", "MODE_CREATE");
      }
      else {
        cacheData.put("MODE", "MODE_EDIT");
      }

      ServletContext servletContext = 
                (ServletContext)context.getService(ServletContext.class, null);

      String consoleServletPath = EMServletUtil.getConsoleServletPath(servletContext)+"/";
      String url = URLUtil.getURL( consoleServletPath+"notif/ruleGeneral", null);

      return new EventResult( RedirectUtils.getRedirectPage( url) );
      
    }
    // failed
    else
    {
      newPage = new Page( "pref/configNotifRules" );
      String updateMsg;
      String errMsg = "";

      
      updateMsg = nrb.getString("EDIT_RULE_DB_ERR");
      
      if( ex instanceof SQLException)
      {
        int sqlCode = ((SQLException)ex).getErrorCode();
        if(m_log.isDebugEnabled()){
          m_log.debug("sqlCode: "+sqlCode);
        }
        if( sqlCode == 20204 ) {
          Object[] args = { ruleOwner };
          String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(userDoesNotExistMsg, args);
        }
        else if( sqlCode == 20300 )
        {
          Object[] args = { ruleName };
          String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
          errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
        }
        else if( sqlCode == 20221 )
        {
          Object[] args = { "SUPER_USER" };
          String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
          errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
        }
        else{
          errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
        }
      }
      else
      {
        errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
      }

      request.setAttribute( "updateSucceeded", "false");
      request.setAttribute( "updateMessage", updateMsg );
      request.setAttribute( "updateFailedMessage", errMsg );
    } 

    } // else

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.createEditNotifRule(): OUT");
    }
    return doLoad( context, newPage, event);
  }




  // shows the delete confirmation page for the selected rule
  public static EventResult confirmDelete( BajaContext context,
                                           Page                   page,
                                           PageEvent               event )
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.confirmDelete(): IN");
    }

    String currentOwner = NotifRulesPref.getCurrentOwner(context);

    if(m_log.isDebugEnabled()){
      m_log.debug("CURRENT USER NAME FROM SESSION: "+currentOwner);
      m_log.debug("event.getName(): "+event.getName());
    }

    Page newPage = new Page( "pref/notifRuleConfirmation" );

    String selectedIndex = 
      event.getParameter( "notifRuleTable:selected" );
    String ruleName =
      event.getParameter( "notifRuleTable:notifRuleName:"+selectedIndex );
    String ruleOwner = 
      event.getParameter( "notifRuleTable:notifRuleOwner:"+selectedIndex ); 

    HttpServletRequest request = context.getServletRequest();
    String ruleOwnerId = 
          NotifRulesPref.convertUserNametoHash(request, "NOTIF_USER_NAMES_CACHE", ruleOwner);
    String publicRule = 
      event.getParameter( "notifRuleTable:makePublicCheckbox:"+selectedIndex ); 

    newPage.setProperty("notifRuleName", ruleName);
    newPage.setProperty("notifRuleOwner", ruleOwnerId);
    newPage.setProperty("operation", "delete");

    // only the rule owner or a privileged user may delete a rule
    if (!currentOwner.equals(ruleOwner) && !LoginUtil.isUserPrivileged(context)) {
      newPage.setProperty( "hasPrivileges", "false");
    }
    else {
      newPage.setProperty( "hasPrivileges", "true");
    }


    if(m_log.isDebugEnabled()){
      m_log.debug( "selectedIndex: "+selectedIndex );
      m_log.debug( "ruleName: "+ruleName );
      m_log.debug( "ruleOwner: "+ruleOwner );
      m_log.debug( "publicRule: "+publicRule );


      m_log.debug("NotifRuleEvents.confirmDelete(): OUT");
    }
    return doLoad( context, newPage, event);
  }
 





  // deletes the rule once the user has confirmed
  public static EventResult deleteNotifRule(BajaContext context, Page page, PageEvent event)
  { 
    
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.deleteNotifRule(): IN");
    }
    
    HttpServletRequest request = context.getServletRequest();
    ResourceBundle nrb = NLSUtil.getBundle(NotifMsg.class.getName(), request);

    Page newPage = new Page( "pref/configNotifRules" );

    String ruleName = PageUtil.getDecodedProperty(page, "notifRuleName");
    String ruleOwner = PageUtil.getDecodedProperty(page, "notifRuleOwner");
  
    if(m_log.isDebugEnabled()){
      m_log.debug( "ruleName: "+ruleName );
      m_log.debug( "ruleOwner: "+ruleOwner );
    }

    if( event.getName().equals("Yes") )
    {
      Exception ex = deleteNotifRuleData(context, page, event);

      if(ex != null)
      {
        String updateMsg;
        String errMsg = "";

        updateMsg = nrb.getString("DELETE_RULE_DB_ERR");

        if( ex instanceof SQLException)
        {
          int sqlCode = ((SQLException)ex).getErrorCode();
          if(m_log.isDebugEnabled()){
            m_log.debug("sqlCode: "+sqlCode);
          }
          if( sqlCode == 20204 ) {
            Object[] args = { ruleOwner };
            String userDoesNotExistMsg = nrb.getString("USER_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(userDoesNotExistMsg, args);
          }
          else if( sqlCode == 20300 )
          {
            Object[] args = { ruleName };
            String ruleDoesNotExistMsg = nrb.getString("RULE_DOES_NOT_EXIST_ERR_MSG");
            errMsg = MessageFormat.format(ruleDoesNotExistMsg, args);
          }
          else if( sqlCode == 20221 )
          {
            Object[] args = { "SUPER_USER" };
            String insufficientPrivErrMsg = nrb.getString("INSUFFICIENT_PRIV_ERR_MSG");
            errMsg = MessageFormat.format(insufficientPrivErrMsg, args);
          }
          else{
            errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
          }
        }
        else
        {
          errMsg = nrb.getString("INTERNAL_ERR_MSG")+"\n"+ex.getMessage();
        }

        request.setAttribute( "updateSucceeded", "false");
        request.setAttribute( "updateMessage", updateMsg );
        request.setAttribute( "updateFailedMessage", errMsg );
      } 
      else
      {
        request.setAttribute("updateSucceeded", "true");
        request.setAttribute("updateMessage", nrb.getString("CONFIRMATION"));
        request.setAttribute("updateSucceededMessage", 
          MessageFormat.format(nrb.getString("DELETE_NOTIF_RULE_SUCCESS_MSG"), ruleName));
      }
    }

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.deleteNotifRule(): OUT");
    }
    return doLoad( context, newPage, event);
  }





  // opens the assignment of devices to rules with fresh caches
  public static EventResult assignDevices(BajaContext context,
                                          Page        page,
                                          PageEvent   event)
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.assignDevices(): IN");
    }

    HttpServletRequest request = context.getServletRequest();
    String numOfRules = 
      event.getParameter( "notifRuleTable:length" );
    if (numOfRules == null || numOfRules.trim().equals("0") ) {
      request.setAttribute( "noRules", Boolean.TRUE);
    }



    page.getName();

    Page newPage = new Page("pref/assignDevicesToRules");

    // reset the caches
    String cacheName = "assignDevicesToRules";
    if(m_log.isDebugEnabled()){
      m_log.debug( "resetting cache: "+cacheName );	
    }
    NotifRulesPref.resetCachedObject(context, cacheName);

    cacheName = "assignRulesToDevices";
    if(m_log.isDebugEnabled()){
      m_log.debug( "resetting cache: "+cacheName );	
    }

    NotifRulesPref.resetCachedObject(context, cacheName);

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.assignDevices(): OUT");
    }
    return doLoad( context, newPage, event);
  }


  
  // handles "Cancel" on the assignment pages and "No" on the assignment
  // confirmation page
  public static EventResult cancelAssignData(BajaContext context,
                                          Page        page,
                                          PageEvent   event)
  {
    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.cancelAssignData(): IN");
    }


    String pageName = page.getName();

    Page newPage = new Page("pref/configNotifRules");
    String cacheName = "";


    if( pageName.equals("pref/assignDevicesToRules") || pageName.equals("pref/assignRulesToDevices") )
    {
      if( event.getName().equals("Cancel") )
      {
        // reset the caches
        cacheName = "assignDevicesToRules";
        if(m_log.isDebugEnabled()){
          m_log.debug( "resetting cache: "+cacheName );	
        }
        NotifRulesPref.resetCachedObject(context, cacheName);
        cacheName = "assignRulesToDevices";
        if(m_log.isDebugEnabled()){
          m_log.debug( "resetting cache: "+cacheName );	
        }
        NotifRulesPref.resetCachedObject(context, cacheName);
      }
    }

    else if( pageName.equals("pref/assignDataConfirmation") && event.getName().equals("No") ){

      String fromPage = page.getProperty("fromPage");
      if( fromPage.equals("ruleView"))
      {
        cacheName = "assignDevicesToRules";
        newPage = new Page("pref/assignRulesToDevices");
      }
      else if( fromPage.equals("deviceView"))
      {
        cacheName = "assignRulesToDevices";
        newPage = new Page("pref/assignDevicesToRules");
      }

      // reset the cache
      if(m_log.isDebugEnabled()){
        m_log.debug( "resetting cache: "+cacheName );	
      }
      NotifRulesPref.resetCachedObject(context, cacheName);

    }
   

    if(m_log.isDebugEnabled()){
      m_log.debug("NotifRuleEvents.cancelAssignData(): OUT");
    }
    return doLoad( context, newPage, event);
  }






} // NotifRuleEvents
