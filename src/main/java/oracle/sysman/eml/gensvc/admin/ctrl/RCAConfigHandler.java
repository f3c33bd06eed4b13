package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.ui.RCAConfigBean;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * This class is the controller for the Root Cause Analysis Configuration page.
 */
public class RCAConfigHandler extends PageHandler
{
  // a flag to indicate if we need to populate the service data (instance of
  // GenServiceTargetConfigData class )from the database
  private static final String POPULATE_SERVICE_DATA = "populateServiceData";
  /**
   * Request attribute that carries the bean cached by a previous visit, so prepareData can copy
   * its perform RCA flag into the fresh bean built for this visit.
   */
  private static final String OLD_RCA_CONFIG_BEAN = "oldRCAConfigBean";

  /**
   * Get the page header for the page.
   *
   * @param pageInfo
   *          the current PageInfo object for this page; will be non-null
   * @return the page header, or null if one could not be obtained
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // Falls back to the English header text when the resource bundle gives no entry for the key.
    return GenSvcUtil.getLocalizedString(request, "RCA_CONFIG_PAGE_HEADER", GensvcResourceBundle.class.getName(),
        "Root Cause Analysis Configuration");
  }

  /**
   * Do the initialisation and validation of the request, including POST events.
   *
   * <p>
   * This method performs <u>normal input validation</u>. This method must <b>not</b>change the
   * state of the database.
   *
   * <p>
   * Generateservice needs not to validate anything on this page
   *
   * @param pageInfo
   *          the PageInfo object for this request; will be non-null
   * @return the PageForward to the next processing step, or null to stay at the current step
   * @throws IOException
   *           if an I/O error occurs
   * @throws ServletException
   *           if an error occurs
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    String targetName = GenSvcUtil.getTargetName(request);
    String targetType = GenSvcUtil.getTargetType(request);

    // A missing name or type only records an error; processing continues, and the bean further
    // down is not created, so later steps see a null bean.
    if (targetName == null)
    {
      GenSvcUtil.handleException(request, new GenSvcException(2));
    }
    else if (targetType == null)
    {
      GenSvcUtil.handleException(request, new GenSvcException(3));
    }

    String currentPage = request.getParameter("currentPage");

    RCAConfigBean uiBean = null;

    String event = request.getParameter("event");
    // Anything not posted from this page and not coming back from the confirmation page counts as
    // a fresh arrival. The cached bean is then moved into the request and evicted, so the next
    // block builds a new one from the database.
    if (!"gensvc/admin/gensvcRCAConfig".equals(currentPage) && !"confirmationYes".equals(event)
        && !"confirmationNo".equals(event))
    {
      // we have just come in from another page, so keep the old bean in the request
      // and drop it from the cache
      RCAConfigBean oldBean = this.getRCAConfigBean(request);
      if (oldBean != null)
      {
        request.setAttribute(OLD_RCA_CONFIG_BEAN, oldBean);
        clearRCAConfigBean(request);
      }
    }
    else
    {// request posted from this page, or event is confirmationYes or confirmationNo

      uiBean = getRCAConfigBean(request);
      if (uiBean != null)
      {
        // sync checkbox status
        String performRCA = request.getParameter("performRCAOption");
        // An unchecked checkbox sends no parameter at all, so anything other than "enable",
        // including null, means RCA is off.
        if (performRCA != null && performRCA.equals("enable"))
        {
          uiBean.setPerformRCA(true);
        }
        else
        {
          uiBean.setPerformRCA(false);
        }
      }
    }

    // Runs on a fresh arrival, or when the cache entry has been lost. The flag tells prepareData
    // to load the stored settings before the page renders.
    if (uiBean == null && targetName != null && targetType != null)
    {
      GenServiceTargetConfigData serviceData = new GenServiceTargetConfigData(targetName, targetType);
      uiBean = new RCAConfigBean(serviceData);
      request.setAttribute(POPULATE_SERVICE_DATA, "true");
      this.setRCAConfigBean(request, uiBean);
    }

    return null;
  }

  /**
   * The default event handler for this page <br>
   * Called from PageHandler.service ONLY on a POST request after validate() method is called.
   * <p>
   * This implementation does the following:
   * <p>
   * <ul>
   * <li>Gets the "event" parameter. If non-null, the following is done:
   * <ul>
   * <li>If a table event is detected, calls GenSvcUtil.handleTableEvent().
   * <li>If this is a "confirmationYes" or "confirmationNo" event, calls handleConfirmationEvent()
   * <li>If this is a "cancel" event, calls handleCancel()
   * <li>If this is an "ok" event, calls handleOK()
   * <li>If this is an "enable" or "disable" event, sets the perform RCA flag and saves it
   * <li>Otherwise does nothing
   * </ul>
   * If at this point there was no previous action taken, calls the super class'
   * <code>handleEvent</code> method to allow default handling of the event.
   * </ul>
   *
   * @param pageInfo
   *          the PageInfo object for this request; will be non-null
   * @return the PageForward to the next processing step, or null to stay at the current step
   * @throws IOException
   *           if an I/O error occurs
   * @throws ServletException
   *           if an error occurs
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    PageForward newPage = null;

    // tell the help helper what help topic to use specific for this page
    GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

    RCAConfigBean bean = this.getRCAConfigBean(request);

    if (event != null)
    {
      // Table events are tested first, so a table action takes priority over any other event
      // value. The bean is assumed non-null here.
      if (GenSvcUtil.isTableEvent(request, "RCAConfigBean.keyComps"))
      {
        GenSvcUtil
            .handleTableEvent(request, "RCAConfigBean.keyComps", bean.getTableData());
      }
      else
      {// non table event
        if ("confirmationYes".equals(event))
        {
          newPage = handleConfirmationEvent(pageInfo, true);
        }
        else if ("confirmationNo".equals(event))
        {
          newPage = handleConfirmationEvent(pageInfo, false);
        }
        else
        {// non confirmation events

          if ("cancel".equals(event))
          {
            newPage = handleCancel(pageInfo);
          }
          else if ("ok".equals(event))
          {
            newPage = handleOK(pageInfo);
          }
          else if ("enable".equals(event)) // from the overlib buttons
          {
            // The overlib buttons save at once without the disable confirmation that handleOK asks
            // for. A null bean here would throw.
            RCAConfigBean uiBean = getRCAConfigBean(request);
            uiBean.setPerformRCA(true);
            newPage = handleConfirmedOKEvent(pageInfo);
          }
          else if ("disable".equals(event)) // from the overlib buttons
          {
            RCAConfigBean uiBean = getRCAConfigBean(request);
            uiBean.setPerformRCA(false);
            newPage = handleConfirmedOKEvent(pageInfo);
          }
        }
      }
    }

    if (newPage != null)
    {
      return newPage;
    }

    // Falls through to the superclass only when no handler produced a forward, including when a
    // handler returned null to stay on the page.
    return super.handleEvent(pageInfo);
  }

  /**
   * Handle the confirm.jsp page event confirmationYes or confirmationNo. Retrieve the required
   * <code>ConfirmationPageData</code> from the request and call the
   * <code>handleConfirmedOKEvent</code>
   *
   * @param pageInfo
   *          the PageInfo object for this request
   * @param isYesEvent
   *          true if handling confirmationYes event, false if handling confirmationNo event
   * @return the PageForward to the next processing step, or null to stay at the current step
   */
  private PageForward handleConfirmationEvent(PageInfo pageInfo, boolean isYesEvent)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward newPage = null;
    ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);
    // check if the user clicked "yes" on the confirmation page
    if (cpData != null && isYesEvent)
    {
      Object message = cpData.getObject();
      if (message instanceof Map)
      {
        Map map = (Map) message;
        String event = (String) map.get("event");
        if (event != null)
        {
          // Only a confirmed "ok" continues the save; any other stored event is ignored.
          if ("ok".equals(event))
          {
            // Continue with the original event if we get a "Yes" on the confirm page
            // for the ok event
            newPage = handleConfirmedOKEvent(pageInfo);
          }
        }
      }
    }

    return newPage;
  }

  /**
   * Handle a request to cancel and return to the Monitoring Config tab.
   * 
   *
   * @param pageInfo
   *          PageInfo object associated with the handler context
   * @return forward to Monitoring Config tab
   */
  private PageForward handleCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // clear the in-memory RCAConfigBean
    clearRCAConfigBean(request);

    // Passes no event and no message, so the return page shows no confirmation text.
    return getReturnPage(pageInfo, null, null);
  }

  /**
   * Handle an ok action from this page. If Root Cause Analysis is being disabled, the user is
   * asked for confirmation first.
   *
   * @param pageInfo
   *          PageInfo object associated with the handler context
   * @return the PageForward to the next processing step, or null to stay at the current step.
   */
  private PageForward handleOK(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // if error, stay on the current page to display error message regarding
    if (GenSvcUtil.hasError(request))
    {
      return null;
    }

    RCAConfigBean bean = this.getRCAConfigBean(request);

    // Asks for confirmation only when the flag was changed and its new value is off. Turning RCA
    // on, or leaving it unchanged, saves directly.
    if (bean != null && bean.isPerformRCAChanged() && !bean.getServiceData().getPerformRCA())
    {
      // ask the user to confirm for disabiling Root Cause Analysis
      Map message = new HashMap(1);
      // The confirmation page sends this map back, and handleConfirmationEvent reads "event" from
      // it to resume the save.
      message.put("event", "ok"); // put the action to be comfimred
      String text = GenSvcUtil.getLocalizedString(request,
          "CONFIRM_UNCHECK_PERFORM_RCA_MSG", GensvcResourceBundle.class
              .getName(), null);

      return GenSvcUtil.getConfirmationPage(pageInfo, text, "", message);
    }

    // Root Cause Analysis is not being disabled, continue
    return this.handleConfirmedOKEvent(pageInfo);
  }

  /**
   * Handle an ok action from this page that has been confirmed by the user.
   *
   * @param pageInfo
   *          PageInfo object associated with the handler context
   * @return forward to the confirmation page
   */
  private PageForward handleConfirmedOKEvent(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // if error, stay on the current page to display error message regarding
    if (GenSvcUtil.hasError(request))
    {
      // Checked both before and after the save, so validation errors and database errors each keep
      // the user on the page with the bean still cached.
      return null;
    }

    // save data to database
    saveRCAConfigToDatabase(request);

    // if error, stay on the current page to display error message regarding
    if (GenSvcUtil.hasError(request))
    {
      return null;
    }

    // clear in-memory RCAConfigBean
    this.clearRCAConfigBean(request);

    // The redirect target gets the current page properties so it keeps the target context.
    String redirectURL = URLUtil.getURL(ServletUtil
        .getServletContextPath(request, "metrics/target/confirm"),
        pageInfo.getProperties(), null);

    return new PageForward(redirectURL, true);

  }

  /**
   * Save the Root Cause Analysis Config data to database
   *
   * @param request
   */
  private void saveRCAConfigToDatabase(HttpServletRequest request)
  {
    OracleConnection conn = null;
    RCAConfigBean bean = this.getRCAConfigBean(request);
    // Commit only when the data was actually written. A null bean, null service data, or an
    // exception all roll back.
    boolean success = false;

    try
    {
      conn = GenSvcUtil.getConnection(request);

      if (bean != null)
      {
        // get the service data
        GenServiceTargetConfigData serviceData = bean.getServiceData();
        if (serviceData != null)
        {
          serviceData.setSvcDtlsForRCAConfig(conn);
          success = true;
        }
      }
    }
    catch (GenSvcException ex)
    {
      GenSvcUtil.handleException(request, ex);
    }
    finally
    {
      if (success)
      {
        GenSvcDBUtil.commit(conn);
      }
      else
      {
        // Runs even when no connection was obtained, because getConnection may have thrown first.
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(conn);
    }
  }

  /**
   * Get the service data for Root cause Analysis Config.
   *
   * @param request
   */
  private void getRCAConfigFromDatabase(HttpServletRequest request)
  {
    OracleConnection conn = null;
    RCAConfigBean bean = this.getRCAConfigBean(request);

    try
    {
      conn = GenSvcUtil.getConnection(request);

      if (bean != null)
      {
        // get the service data
        GenServiceTargetConfigData serviceData = bean.getServiceData();
        if (serviceData != null)
        {
          serviceData.getSvcDtlsForRCAConfig(conn);
        }
      }
    }
    catch (GenSvcException ex)
    {
      GenSvcUtil.handleException(request, ex);
    }
    finally
    {
      // Read-only access, so the connection is closed without any commit or rollback.
      JDBCUtil.close(conn);
    }
  }

  private String getRCAConfigBeanCacheKey(HttpServletRequest request)
  {
    String tgtName = GenSvcUtil.getTargetName(request);
    String tgtType = GenSvcUtil.getTargetType(request);
    if (tgtName != null && tgtType != null)
    {
      // The key is built from target name, type and bean class, so each target keeps its own
      // cached bean. Without both name and type there is no key, and get, set and clear do
      // nothing.
      return CacheHelper.getCachedObjectKey(tgtName, tgtType, RCAConfigBean.class);
    }
    return null;
  }

  private RCAConfigBean getRCAConfigBean(HttpServletRequest request)
  {
    String key = getRCAConfigBeanCacheKey(request);
    if (key != null)
    {
      Object bean = CacheHelper.getCachedObject(request.getSession().getServletContext(), request, key);
      // A wrong-typed or missing cache entry is treated as absent.
      if (bean instanceof RCAConfigBean)
        return (RCAConfigBean) bean;
    }

    return null;
  }

  private void setRCAConfigBean(HttpServletRequest request, RCAConfigBean bean)
  {
    String key = getRCAConfigBeanCacheKey(request);
    if (key != null && bean != null)
    {
      CacheHelper.setCachedObject(request.getSession().getServletContext(), request, key, bean);
    }
  }

  private void clearRCAConfigBean(HttpServletRequest request)
  {
    String key = getRCAConfigBeanCacheKey(request);
    if (key != null)
    {
      CacheHelper.cleanCache(request.getSession().getServletContext(), request, key);
    }
  }

  /**
   * Prepare model data for this page <br>
   * Called from PageHandler.service() method before the associated JSP is forwarded to.
   *
   * This method puts the model data into the request for the JSPs.
   *
   * Possible errors for this page are:
   * <ol>
   * <li>database errors
   * <li>general error
   * </ol>
   *
   * @param pageInfo
   *          the PageInfo object for this request; will be non-null
   * @throws IOException
   *           if an I/O error occurs
   * @throws ServletException
   *           if an error occurs
   * @return the PageForward to the next processing step
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    request.setAttribute("pageHeader", getPageHeader(pageInfo));
    request.setAttribute("currentPage", "gensvc/admin/gensvcRCAConfig");

    GenSvcUtil.prepareReturnURL(pageInfo);

    OracleConnection conn = null;
    RCAConfigBean bean = getRCAConfigBean(request);

    try
    {
      if (bean != null)
      {
        // get performRCA option from database if we are coming in the first time
        String populateData = (String)request.getAttribute(POPULATE_SERVICE_DATA);
        // Loads from the database only on the request that created the bean, so unsaved edits on
        // later posts are not overwritten.
        if ("true".equals(populateData))
        {
          GenServiceTargetConfigData serviceData = bean.getServiceData();
          if (serviceData != null)
          {
            conn = GenSvcUtil.getConnection(request);
            serviceData.getSvcDtlsForRCAConfig(conn);

            // inform the bean that service data has been populated from database
            // so that it would synchronise its UI value with the database value
            bean.setDoPopulateData(true);
          }
        }

        // when coming from another page, take over the perform RCA flag of the old bean
        RCAConfigBean oldBean = (RCAConfigBean)request.getAttribute(OLD_RCA_CONFIG_BEAN);
        // The old bean's flag is applied after the database load, so it wins over the stored value
        // for this render.
        if (oldBean != null)
        {
          GenServiceTargetConfigData serviceData = oldBean.getServiceData();
          if (serviceData != null)
          {
            boolean isPerformRCA = serviceData.getPerformRCA();
            bean.setPerformRCA(isPerformRCA);
          }

        }

        bean.prepareData(request);
        // prepare the data model for table so jsp tag for table can display from the bean
        request.setAttribute("bean", bean.getProperties());
      }
    }
    catch (GenSvcException ex)
    {
      GenSvcUtil.handleException(request, ex);
    }
    finally
    {
      // Closes the connection only if it was opened, which happens only on the populate path.
      JDBCUtil.close(conn);
    }
    // The superclass runs even after an error, so the page still renders with the error message.
    return super.prepareData(pageInfo);
  }

  /**
   * Utility to get a return page forward to take the user to the URL specified by the
   * "returnUrl" request parameter, or to the Monitoring Config page if none is given.
   *
   */
  private PageForward getReturnPage(PageInfo pageInfo, String event, String // the return event, if any
      message) // the confirmation message, if any
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String returnUrl = request.getParameter("returnUrl");
    // A blank or whitespace-only returnUrl is treated as absent and replaced by the Monitoring
    // Config page URL.
    if (returnUrl == null || returnUrl.trim().length() == 0)
    {
      Map props = new HashMap();
      GenSvcUtil.prepareDefaultProperties(request, props);
      returnUrl = URLUtil.getURL("gensvc/view/gensvcMntrConfig", props);

    }

    return GenSvcUtil.getReturnPage(request, event, message, returnUrl);
  }
}
