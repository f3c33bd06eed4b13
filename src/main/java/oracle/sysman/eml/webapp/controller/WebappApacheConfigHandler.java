/*
 * Controls the Apache configuration pages for a web application target: login with host
 * credentials, install, site configuration, URL configuration and restart. All state lives in one
 * WebappApacheConfigData per session and "target" parameter, cached under "apacheCache" plus the
 * target name. getApacheConfigData loads it from the cache or creates it, and
 * cacheApacheConfigData writes it back. handleEvent dispatches on the "event" request parameter,
 * changes that object, and either redirects to a URL it supplies or falls through, caches it and
 * lets the base class continue. prepareData exposes the same object to the JSP as
 * "apacheConfigData".
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.data.WebappApacheConfigData;

import org.apache.log4j.Category;

/**
 * Handles user actions, and coordinates the display of the Apache
 * Configure pages.
 *
 * @see oracle.sysman.emSDK.svlt.PageHandler
 */

public class WebappApacheConfigHandler extends PageHandler implements WebappConstants
{


  // Called by Navigator to get the title for the subtabs
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest httpServletRequest  = pageInfo.getServletRequest();
    String header = null;
    String urlPath = pageInfo.getPath();    
    
    try 
    {
       // The header is chosen by page path; any other path leaves it null, as does any exception
       // from loading the data or the bundle. The result is also stored as request attribute
       // "header".
       WebappApacheConfigData configData = getApacheConfigData(pageInfo);
       if ("webapp/apacheConfigLogin".equals(urlPath))
       {
         header = configData.getConfigLoginHeader();
       }
       else if ("webapp/apacheConfig".equals(urlPath))
       {
         header = configData.getConfigApacheHeader();
       }
       else if ("webapp/apacheConfigURL".equals(urlPath))
       {
         header = configData.getConfigURLHeader();
       }
       else if ("webapp/apacheInstall".equals(urlPath) ||
                "webapp/apacheRestart".equals(urlPath))
       {
          // The install and restart pages both show the warning label from the policy message
          // bundle, in the client's locale.
          ResourceBundle policyUmsgBundle   = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
                                               NLSUtil.getClientLocale(httpServletRequest));    
	  header = policyUmsgBundle.getString("LBL_WARNING");
       }
    }
    catch (Exception e)
    {
      header = null;
    }
    
    httpServletRequest.setAttribute("header", header);
    return header;
  }


  /**
   * Handles a request event from the user and performs actions based
   * on the event.
   * @param pageInfo The PageInfo representing the state of this page's execution
   * @exception ServletException
   * @exception IOException
   */
  protected PageForward handleEvent(PageInfo pageInfo)
  			       throws ServletException, IOException
  {

    HttpServletRequest	httpServletRequest	=  pageInfo.getServletRequest();
    String		event 		 	=  httpServletRequest.getParameter("event");
    String		source 		 	=  httpServletRequest.getParameter("source");


    if (m_log.isDebugEnabled())
          m_log.debug("EVENT : " + event);

    WebappApacheConfigData    apacheConfigData =  getApacheConfigData(pageInfo);

    // Errors and login warnings are cleared only when an event arrives, so a plain page load still
    // shows the previous outcome.
    if (event != null)
    {
      apacheConfigData.resetError();
      apacheConfigData.resetLoginWarning();
    }


    // These cancels redirect to the E2E configuration URL without re-caching the data.
    if (CANCEL_LOG_IN_EVENT.equals(event) || CANCEL_INSTALL_EVENT.equals(event) || CANCEL_CONFIG_EVENT.equals(event) )

    {
      return new PageForward(apacheConfigData.getE2EConfigURL(), true);
    }

    if (CANCEL_RESTART_EVENT.equals(event))
    {
      cacheApacheConfigData(pageInfo, apacheConfigData);
      return new PageForward(apacheConfigData.getSiteConfigURL(), true);
    }

    // "doLoad" replaces the cached object with one freshly built from pageInfo; it then falls
    // through and is cached at the end of the method.
    if ("doLoad".equals(event))
    {
      //force load apache data from repository
      apacheConfigData = new WebappApacheConfigData(pageInfo);
    }

    else if (( ! apacheConfigData.getHasPrivilege()) && ( event != null))
    {
      if (! LOG_IN_EVENT.equals(event))
      {
          cacheApacheConfigData(pageInfo, apacheConfigData);
          return new PageForward(apacheConfigData.getLoginURL(), true);
      }

    }

    // On success, the user goes to site configuration if Apache is installed, otherwise to the
    // install page. On failure, a login warning is set and the privilege is cleared, and the login
    // page renders again.
    if ( LOG_IN_EVENT.equals(event))
    {
      apacheConfigData.checkPrivilege(pageInfo);

      //verify host credential permissions
      if(apacheConfigData.getHasPrivilege() && !apacheConfigData.getHasError())
      {
        if(apacheConfigData.getApacheInstalled())
        {
          //proceed to site config details page
          cacheApacheConfigData(pageInfo, apacheConfigData);
          return new PageForward(apacheConfigData.getSiteConfigURL(),true);
        }
        else
        {
            //proceed to install apache page
            cacheApacheConfigData(pageInfo, apacheConfigData);
            return new PageForward(apacheConfigData.getInstallApacheURL(), true);
        }
      }
      else
      {
          apacheConfigData.setLoginWarning();
          apacheConfigData.clearPrivilege();
      }
    }
    else if (INSTALL_APACHE_EVENT.equals(event))
    {
      //generate etc/chronos.conf
      apacheConfigData.generateChronosConf(pageInfo);

      // Installation proceeds in stages: the conf file is generated, then Apache state is read,
      // then the object is marked installed-not-restarted so the later restart event runs
      // installApache first.
      if(!apacheConfigData.getHasError())
      {
        apacheConfigData.getApacheState(pageInfo);
        if(!apacheConfigData.getHasError())
        {
          apacheConfigData.setInstalledNotRestarted();
          cacheApacheConfigData(pageInfo, apacheConfigData);
          return new PageForward(apacheConfigData.getSiteConfigURL(), true);
        }
      }
    }

    else if (APPLY_CONFIG_EVENT.equals(event))
    {
      apacheConfigData.setSelectedItemsList(pageInfo, SITE_TABLE_NAME);
      apacheConfigData.applyConfigData(pageInfo);

      // The triggering event is remembered so that the restart step knows to call
      // updateApacheConfiguration.
      if(!apacheConfigData.getHasError())
      {
        apacheConfigData.setBeforeRestartEvent(event);
        apacheConfigData.setConfirmationMsg(WebappStr.getMessage(pageInfo, "RESTART_APACHE_MSG1"));
        cacheApacheConfigData(pageInfo, apacheConfigData);
        return new PageForward(apacheConfigData.getRestartApacheURL(), true);
      }
    }

    else if (UNINSTALL_APACHE_EVENT.equals(event))
    {
        // Uninstall only records the intent and a confirmation message; uninstallApache runs when
        // the restart is confirmed.
        apacheConfigData.setBeforeRestartEvent(event);
        apacheConfigData.setConfirmationMsg(WebappStr.getMessage(pageInfo, "RESTART_APACHE_MSG2"));
        cacheApacheConfigData(pageInfo, apacheConfigData);
        return new PageForward(apacheConfigData.getRestartApacheURL(), true);
    }

    else if (ENABLE_ALL_EVENT.equals(event))
    {
      // The two boolean flags select enable-all versus disable-all for the site table rows.
      apacheConfigData.setSelectedItemsList(pageInfo, SITE_TABLE_NAME, true, false);
    }

    else if (DISABLE_ALL_EVENT.equals(event))
    {
      apacheConfigData.setSelectedItemsList(pageInfo, SITE_TABLE_NAME, false, true);
    }

    else if (RESTART_APACHE_EVENT.equals(event))
    {
       //Restart Apache
      if(apacheConfigData.getInstalledNotRestarted())
        apacheConfigData.installApache(pageInfo);

      if(apacheConfigData.getHasError())
      {
        apacheConfigData.setErrorTypeMsg(WebappStr.getMessage(pageInfo, "APPLY_APACHE_ERROR"));
      }
      else
      {
        if(APPLY_CONFIG_EVENT.equals(apacheConfigData.getBeforeRestartEvent()))
          apacheConfigData.updateApacheConfiguration(pageInfo);
        else if(UNINSTALL_APACHE_EVENT.equals(apacheConfigData.getBeforeRestartEvent()))
          apacheConfigData.uninstallApache(pageInfo);

        if(apacheConfigData.getHasError())
        {
          apacheConfigData.setErrorTypeMsg(WebappStr.getMessage(pageInfo, "APPLY_APACHE_ERROR"));
        }
        else
        {
           apacheConfigData.restartApache(pageInfo);

           if(!apacheConfigData.getHasError())
           {
             apacheConfigData.setE2EConfigURL(pageInfo);
             return new PageForward(apacheConfigData.getE2EConfigURL(), true);
           }
           else
           {
              apacheConfigData.setErrorTypeMsg(WebappStr.getMessage(pageInfo, "RESTART_APACHE_ERROR"));
           }
        }
      }
    }

    else if (SET_URLS_TO_MONITOR_EVENT.equals(event))
    {
      apacheConfigData.setSelectedItemsList(pageInfo, SITE_TABLE_NAME);
      HttpServletRequest req = pageInfo.getServletRequest();
      ServletRequestDataSet dataSet = new ServletRequestDataSet(req, SITE_TABLE_NAME);
      // The row selected in the site table decides which site's URLs are loaded into the URL
      // configuration page.
      int selectedIndex = SingleSelectionBean.getSelectedIndex(dataSet);

      // init data for url config page
      apacheConfigData.initCurrentUrlsTableData(pageInfo, selectedIndex);
      cacheApacheConfigData(pageInfo, apacheConfigData);
      return new PageForward(apacheConfigData.getUrlConfigURL(), true);
    }

    else if (DELETE_URL_EVENT.equals(event) || INSERT_BEFORE_EVENT.equals(event) || INSERT_AFTER_EVENT.equals(event))
    {
      apacheConfigData.setSelectedItemsList(pageInfo, URL_TABLE_NAME);
      HttpServletRequest req = pageInfo.getServletRequest();
      ServletRequestDataSet dataSet = new ServletRequestDataSet(req, URL_TABLE_NAME);
      // The selected row in the URL table is the anchor for the delete or the insert before/after.
      int selectedIndex = SingleSelectionBean.getSelectedIndex(dataSet);
      if (DELETE_URL_EVENT.equals(event))
      {
         apacheConfigData.deleteUrlRow(pageInfo,selectedIndex);
      }
      else if (INSERT_BEFORE_EVENT.equals(event))
      {
         apacheConfigData.insertRow(selectedIndex, true);
      }
      else
      {
         apacheConfigData.insertRow(selectedIndex, false);
      }
    }	

    else if (MOVE_UP_EVENT.equals(event) || MOVE_DOWN_EVENT.equals(event))
    {
      apacheConfigData.setSelectedItemsList(pageInfo, URL_TABLE_NAME);
      // The "source" parameter carries the row index here; a non-numeric value throws
      // NumberFormatException out of handleEvent.
      int rowIndex = Integer.parseInt(source);
      if (event.startsWith(MOVE_UP_EVENT))
      {
        apacheConfigData.moveUrl(rowIndex, true);
      }
      else
      {
        apacheConfigData.moveUrl(rowIndex, false);
      }
    }

    else if (OK_SET_URLS_EVENT.equals(event))
    {
      apacheConfigData.setSelectedItemsList(pageInfo, URL_TABLE_NAME);
      apacheConfigData.saveCurrentUrlsData(pageInfo);
      if(!apacheConfigData.getHasError())
      {
        cacheApacheConfigData(pageInfo, apacheConfigData);
        return new PageForward(apacheConfigData.getSiteConfigURL(), true);
      }
    }

    else if (CANCEL_SET_URLS_EVENT.equals(event))
    {
      //cancel current url data and move to site configuraion page
      apacheConfigData.cancelCurrentUrlsData();
      // Unlike the other redirects, this one does not re-cache the data before leaving.
      return new PageForward(apacheConfigData.getSiteConfigURL(), true);
    }

    else if ("goto".equals(event))
    {
      //set selectedindex and do goto
      apacheConfigData.setSelectedItemsList(pageInfo, source);
      // For "goto", "source" names the table whose selection is recorded and navigated.
      apacheConfigData.doGoto(pageInfo, source);
    }

    // Every event that does not redirect ends here, so changes made in place persist in the
    // session cache for the next request.
    cacheApacheConfigData(pageInfo, apacheConfigData);
    return (super.handleEvent(pageInfo));

  }


  /**
   * This method is called before prepareData. It is a hook where
   * the user can implement validation of the arguments passed to
   * the data objects that appears on this page
   * @param pageInfo The PageInfo representing the state of this page's execution
   */
  protected PageForward validate(PageInfo pageInfo)
      throws IOException, ServletException
  {
    return super.validate(pageInfo);
  }


  /**
   * Prepares data for rendering on the E2E Destination JSP
   * @param pageInfo The PageInfo representing the state of this page's execution
   */
  public final PageForward prepareData(PageInfo pageInfo)  throws ServletException, IOException
  {
    WebappApacheConfigData									apacheConfigData;
    apacheConfigData = getApacheConfigData(pageInfo);

    pageInfo.getServletRequest()
            .setAttribute(APACHE_CONFIG_DATA, apacheConfigData);

    // The data is re-cached on each render as well, keeping the session entry current.
    cacheApacheConfigData(pageInfo, apacheConfigData);

    WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());
    return (super.prepareData(pageInfo));
  }

  private void cacheApacheConfigData(PageInfo pageInfo, WebappApacheConfigData apacheData)
  {
      HttpServletRequest req = pageInfo.getServletRequest();
      // The cache key is the target name; when "target" is missing, string concatenation makes the
      // key "apacheCachenull".
      String targetName = req.getParameter("target");

      CacheManager  cacheMgr =  (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(),
      "oracle.sysman.emSDK.svc.cache.CacheManager");

      HttpSession session = req.getSession();
      // The entry is stored with the largest long value as its lifetime argument.
      cacheMgr.setCachedObject(session, APACHE_CACHE_NAME+targetName, apacheData, Long.MAX_VALUE);
  }

  private WebappApacheConfigData getApacheConfigData(PageInfo pageInfo)
                                  throws ServletException, IOException
  {
    WebappApacheConfigData        apacheConfigData;

    CacheManager  cacheMgr =  (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(),
    "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpServletRequest req = pageInfo.getServletRequest();
    HttpSession session = req.getSession();

    String targetName = req.getParameter("target");
    // On a cache miss, a new data object is built from the request.
    apacheConfigData  = (WebappApacheConfigData)cacheMgr.getCachedObject(session, APACHE_CACHE_NAME+targetName);


    if (apacheConfigData == null)
    {

     // The new object is returned but not cached here; callers cache it later through
     // cacheApacheConfigData.
     apacheConfigData = new WebappApacheConfigData(pageInfo);

    }

    return apacheConfigData;

  }


  // ---- Private Implementation ----

  /* ----- Constant Fields ----- */


  private static final Category m_log  = Category.getInstance(WebappApacheConfigHandler.class);
  /**
   * Name of the request attribute through which the JSP receives the data object.
   */
  private static final String  APACHE_CONFIG_DATA = "apacheConfigData";
  private static final String  APACHE_CACHE_NAME = "apacheCache";
  /**
   * The event constants below are compared against the "event" request parameter in handleEvent.
   */
  private static final String  INSTALL_APACHE_EVENT = "installApache";
  private static final String  CANCEL_INSTALL_EVENT = "cancelInstall";
  private static final String  UNINSTALL_APACHE_EVENT = "uninstallApache";
  private static final String  APPLY_CONFIG_EVENT = "applyConfig";
  private static final String  ENABLE_ALL_EVENT = "enableAll";
  private static final String  DISABLE_ALL_EVENT = "disableAll";
  private static final String  CANCEL_CONFIG_EVENT = "cancelConfig";
  private static final String  RESTART_APACHE_EVENT = "restart";
  private static final String  CANCEL_RESTART_EVENT = "cancelRestart";
  private static final String  LOG_IN_EVENT = "login";
  private static final String  CANCEL_LOG_IN_EVENT = "cancelLogin";
  private static final String  SET_URLS_TO_MONITOR_EVENT = "setUrlsToMonitor";
  private static final String  DELETE_URL_EVENT = "deleteUrl";
  private static final String  INSERT_BEFORE_EVENT = "insertBefore";
  private static final String  INSERT_AFTER_EVENT = "insertAfter";
  private static final String  MOVE_UP_EVENT = "moveUp";
  private static final String  MOVE_DOWN_EVENT = "moveDown";
  private static final String  OK_SET_URLS_EVENT = "setUrls";
  private static final String  CANCEL_SET_URLS_EVENT = "cancelSetUrls";
  /**
   * The two table names identify the tables whose selection is read from the request.
   */
  private static final String  URL_TABLE_NAME = "urlConfigTable";
  private static final String  SITE_TABLE_NAME = "siteConfigTable";


} // class WebappApacheConfigHandler
