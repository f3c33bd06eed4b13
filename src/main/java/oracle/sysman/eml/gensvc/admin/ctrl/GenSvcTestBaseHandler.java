/*
 * Abstract page handler behind the create, edit and view pages for a service test, keeping a
 * TestPageUIBean in a cache keyed by target name, target type and the bean class. When a request
 * carries an integration message, instantiatePageSegmentContexts builds a fresh bean through
 * createTestPageUIBean, which picks the mode from the event parameter and checks privileges over a
 * database connection. validate turns away requests with no cached bean or no privilege, and
 * handleEvent then dispatches on the event parameter to cancel, edit, continue, OK with optional
 * confirmation, or interactive test verification. prepareData sets the request attributes that
 * decide which buttons render, and the save path commits or rolls back before clearing the cache
 * and returning to the caller.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.controller.TxnControllerUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.admin.data.ui.InteractiveTestViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestGenUIBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestPageUIBean;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * GenSvcTestBaseHandler :
 * Handler Class for all the UI handler's in GenSvc 
 */

public abstract class GenSvcTestBaseHandler extends PageHandler
{

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#getPageHeader(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // The header is chosen from the cached bean's mode. Edit and view append the test name, so in
    // those modes the bean's Test must be non-null. Any other mode, or no cached bean, yields an
    // empty header.
    TestPageUIBean testBean = getTestPageUIBean(request);

    if (testBean != null)
    {
      String mode = testBean.getMode();
      ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
      if ("createMode".equals(mode))
      {
        return rb.getString("CREATE_SERVICE_TEST");
      }
      if ("editMode".equals(mode))
      {
        return rb.getString("EDIT_SERVICE_TEST") +  ": " + testBean.getTest().getName();
      }
      if ("viewMode".equals(mode))
      {
        return rb.getString("VIEW_SERVICE_TEST") +  ": " + testBean.getTest().getName();
      }
    }
    return "";
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#instantiatePageSegmentContexts(java.lang.String, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
                                                                HttpServletRequest request,
                                                                HttpServletResponse response)
  {
    PageSegmentContext[] pgSegCtx = super.instantiatePageSegmentContexts(path, request, response);
    // The superclass builds the segments first, and the cache is reseeded only when the request
    // carries an integration message. If building fails, initCache stores nothing, so a previously
    // cached bean stays in place.
    TestUIIntgMessage intgMessage = TestUIIntgUtil.peekTestUIIntgMessageFromRequest(request);
    if (intgMessage != null)
    {
      initCache(request, intgMessage);
    }
    return pgSegCtx;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#validate(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException,
                                                           ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    TestPageUIBean bean = getTestPageUIBean(request);
    // Without a cached bean, every event except cancel goes to the cache-expired page. Cancel is
    // let through so handleCancel can still send the user back, falling back to the returnUrl
    // parameter.
    if ((bean == null) && !("cancel".equals(event)))
      return GenSvcUtil.getCacheExpiredPage(request, 
                                            "gensvc/admin/gensvcTestsBcns");
    // A bean built without privilege (see createTestPageUIBean) sends the user to an error page
    // aimed at the integration message's return URL. This relies on that message having been set
    // on the bean.
    if ((bean != null) && (!bean.getHasPrivilege())) {
        return GenSvcUtil.getErrorPage(request,
          bean.getTestUIIntgMessage().getReturnUrl(),null);
    }
    return super.validate(pageInfo) ;
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#handleEvent(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
                                                              ServletException
  {
    PageForward newPage = null ;
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    // Event names are matched case-sensitively. A handler that returns null falls through to the
    // superclass handleEvent, which also receives any event not listed here.
    if ("cancel".equals(event))
    {
      newPage =  handleCancel(pageInfo);
    }
    else if ("Edit".equals(event))
    {
      newPage =  handleEdit(pageInfo);
    }
    else if ("continue".equals(event))
    {
      newPage =  handleContinue(pageInfo);
    }
    else if ("ok".equals(event))
    {
      newPage =  handleUnconfirmedOK(pageInfo);
    }
    else if ("confirmationYes".equals(event))
    {
      newPage =  handleConfirmationEvent(pageInfo, true);
    }
    else if ("confirmationNo".equals(event))
    {
      newPage =  handleConfirmationEvent(pageInfo, false);
    }
    else if("performTest".equals(event))
    {
      newPage = handleVerifyTestEvent(pageInfo.getServletRequest());
    } 
    if (newPage != null)
    {
      return newPage;
    }
    return super.handleEvent(pageInfo);
  }



/*******************************************************************************************************
  *@Description : this method is called when the 'Verify Test' command button is clicked. It forwards the user to
  * the Interactive Test page.
  * @param request - HTTPrequest object
  * @return newPage - PageForward object to forward the page to the Interactive Test UI
  */

  private PageForward handleVerifyTestEvent(HttpServletRequest request)
  {
    PageForward newPage = null;
    TestPageUIBean bean = getTestPageUIBean(request);
    // Returns null when there is no cached bean or no test, leaving the event to the superclass.
    if(bean == null)
        return null;
    Test test = bean.getTest();
    if(test != null)
    {
        TransactionData txnData = null;
        txnData = test.getTransactionData();
        GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, true);
        Map params = new HashMap();
        // The return URL is built from default transaction-controller properties so that the
        // interactive test page can come back here.
        Map returnParams = new HashMap();
        TxnControllerUtil.prepareDefaultProperties(request, returnParams);
        String newReturnURL = GenSvcUtil.getReturnURL(request, returnParams);
        
        GenSvcUtil.prepareDefaultProperties(request, params);
        params.put("returnUrl", newReturnURL);
        OracleConnection conn = null;
          try
          {
              // The type metadata version is loaded only when a connection is obtained. A
              // GenSvcException is recorded on the request and null is returned, and the finally
              // block closes the connection in both the success and the failure case.
              conn = GenSvcUtil.getConnection(request);
              if (conn != null)
              {
                  serviceData.populateTypeMetaVer(conn);
              }
          }
          catch(GenSvcException e)
          {
              GenSvcUtil.handleException(request, e);
              return null;
          }
        finally
       {
         JDBCUtil.close(conn);
       }
        // The forward carries the test's transaction data and the service's metadata version under
        // the interactive test bean's keys.
        params.put(InteractiveTestViewBean.TEST_DATA, txnData);
        params.put(InteractiveTestViewBean.TYPE_META_VER, serviceData.getTypeMetaVer());
        newPage = GenSvcUtil.getPageForward(request,"gensvc/admin/gensvcInteractiveTest", params, null, false);
    }
    return newPage;
  }

  /**
   * @param pageInfo
   * @return
   */
  private PageForward handleConfirmationEvent(PageInfo pageInfo, boolean confirmed)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    PageForward newPage = null ;
    // The confirmation page hands back the map that handleUnconfirmedOK stored, holding an event
    // and a returnUrl. The returnUrl is copied to a request attribute whether or not the user
    // confirmed.
    ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);
    if (cpData != null)
    {
      Object message = cpData.getObject();
      if (message instanceof Map)
      {
        Map map = (Map)message;
        String event = (String)map.get("event");
        String returnUrl = (String)map.get("returnUrl");
        request.setAttribute("returnUrl", returnUrl);
        // Only a confirmed "ok" leads to a save. A "No" answer, or any other stored event, returns
        // null, so the superclass handleEvent decides the page.
        if (event != null && "ok".equals(event))
        {
          if (confirmed)
          {
            newPage = handleOK(pageInfo);
          }
        }
      }
    }
    return newPage;
  }

  /**
   * @param pageInfo
   * @return
   */
  private PageForward handleUnconfirmedOK(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    TestPageUIBean pageBean = getTestPageUIBean(request);
    // Errors already recorded on the request stop the flow, and the same page is shown again.
    if (GenSvcUtil.hasError(request))
    {
      return null;
    }
    TestGenUIBean bean = pageBean.getTestGenUIBean();
    // The mode here is read from the nested TestGenUIBean rather than from the page bean, which is
    // where the rest of this class reads it.
    String pageMode = bean.getMode();
    // View mode has nothing to save, so OK behaves like cancel.
    if ("viewMode".equals(pageMode))
    {
      return handleCancel(pageInfo);
    }
    if ("editMode".equals(pageMode))
    {
      // Edits need confirmation. The event and return URL go into a two-entry map that
      // handleConfirmationEvent reads back once the user answers. Create mode, and any other mode,
      // saves at once.
      Map message = new HashMap(2);
      message.put("event", "ok");
      message.put("returnUrl", request.getParameter("returnUrl"));
      
      String text = GenSvcUtil.getLocalizedString(request, "CONFIRM_CHANGE_TEST_MSG", GensvcResourceBundle.class.getName(), null);
      return  GenSvcUtil.getConfirmationPage(pageInfo, text, "", message);
    }
    return handleOK(pageInfo);
  }

  /**
   * @param pageInfo
   * @return
   */
  private PageForward handleCancel(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    TestUIIntgMessage intgMessage = getTestUIIntgMessage(request);
    // The integration message's return URL takes precedence over the request parameter. Clearing
    // the cache before forwarding means the next entry rebuilds the bean from scratch.
    String returnUrl = intgMessage != null ? intgMessage.getReturnUrl() : request.getParameter("returnUrl");
    // cleanup
    clearCache(request);
    return GenSvcUtil.getReturnPage(request, returnUrl);
  }

  /**
   * @param pageInfo
   * @return
   */
  private PageForward handleContinue(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    if (GenSvcUtil.hasError(request))
    {
      return null;
    }
    TestPageUIBean bean = getTestPageUIBean(request);
    if (bean != null)
    {
    TestUIIntgMessage intgMessage = bean.getTestUIIntgMessage();
    if (intgMessage != null)
    {
      // Continue is the button shown when the caller supplied transaction data (see prepareData).
      // It hands the test's transaction data back through TestUIIntgUtil instead of saving it
      // here.
      PageForward newPage = TestUIIntgUtil.getReturnPage(request, intgMessage,bean.getTest().getTransactionData());
      // The cache is cleared only when a return page was produced, so a null result keeps the bean
      // available for another attempt.
      if (newPage != null)
      {
        // cleanup
        clearCache(request);
      }
      return newPage;
    }
    }
    return null;

  }

  /**
   * @param request
   */
  protected void clearCache(HttpServletRequest request)
  {
      // This is a protected hook paired with initCache. The base version removes only the cached
      // page bean.
      clearTestPageUIBean(request);
  }

  /**
   * @param request
   */
  protected void initCache(HttpServletRequest request, TestUIIntgMessage intgMessage)
  {
    // A null bean leaves whatever was cached before untouched.
    TestPageUIBean bean = createTestPageUIBean(request);
    if (bean != null)
    {
      setTestPageUIBean(request, bean);
    }
  }

    /**
     * @param request
     * @param test
     * @return
     */
    protected Hashtable doSaveTest(HttpServletRequest request, Test test, OracleConnection conn) throws GenSvcException
    {
      // This is an overridable save step. handleOK treats any non-null, non-empty returned table
      // as a failure, and handleOK, not this method, commits or rolls back and then closes conn.
      return test.saveTest(conn);
    }

  /**
   * @param pageInfo
   * @return
   */
  private PageForward handleOK(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    if (GenSvcUtil.hasError(request))
    {
      return null;
    }

    Hashtable result = null;
    TestPageUIBean bean = getTestPageUIBean(request);
    if (bean != null)
    {
      String mode = bean.getMode();
      // View mode skips the save but still falls through to the success return below, with a null
      // message.
      if (!"viewMode".equals(mode))
      {
        Test test = bean.getTest();
        if (test != null)
        {
          OracleConnection conn = null;
          boolean saveFailed = false;
          try
          {
            conn = GenSvcUtil.getConnection(request);
            result = doSaveTest(request, test, conn);
            // A non-empty result carrying a "mainText" string is shown as an error and the page
            // stays. The finally block still runs and rolls back.
            if (result != null && !result.isEmpty())
            {
            String message = (String) result.get("mainText");
            if (message != null)
            {
            GenSvcUtil.showError(request, message);
            return null;
            }
            }
          }
          catch (GenSvcException ex)
          {
            // On exception the save is marked as failed, so the finally block rolls back
            // whatever the connection holds before closing it.
            saveFailed = true;
            GenSvcUtil.handleException(request, ex);
            return null;
          }
          finally
          {
            // Any non-empty result map, even one without "mainText", counts as a failed save and
            // rolls the transaction back, as does an exception; otherwise a null or empty result
            // is committed.
            if (saveFailed || (result!= null && !result.isEmpty()))
            {
              //In case of error, rollback
              JDBCUtil.forceTransactionRollback(conn);    
            }
            else
            {
              //No errors, so commit
              GenSvcDBUtil.commit(conn);
            }
            JDBCUtil.close(conn);
          }
        }
      }
    }
    
    // The integration message is read before clearCache because it lives on the cached bean, which
    // clearing removes.
    TestUIIntgMessage intgMessage = getTestUIIntgMessage(request);
    String[] args = new String[]{bean.getTest().getName()};
    String message = null;
    // The success message depends on the mode. For example, creating a test named T produces
    // CREATE_TEST_SUCCESS_MSG with T as its argument.
    if ("createMode".equals(bean.getMode()))
    {
      message = GensvcStr.getMessage(request, "CREATE_TEST_SUCCESS_MSG", args);
    }
    else if ("editMode".equals(bean.getMode()))
    {
      message = GensvcStr.getMessage(request, "CHANGE_TEST_SUCCESS_MSG", args);
    }
    String returnUrl = intgMessage != null ? intgMessage.getReturnUrl() : request.getParameter("returnUrl");
    // cleanup
    clearCache(request);
    // Returns to the caller with the "showConfirmation" flag and the success message. The cache
    // has just been cleared, so later entries build a new bean.
    return GenSvcUtil.getReturnPage(request, "showConfirmation", message, returnUrl);
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#prepareData(oracle.sysman.emSDK.svlt.PageInfo)
   */
  protected PageForward prepareData(PageInfo pageInfo) throws IOException,
                                                              ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The header is computed here and exposed as a request attribute for the page to render.
    request.setAttribute("pageHeader", getPageHeader(pageInfo));

    TestUIIntgMessage intgMessage = getTestUIIntgMessage(request);
    if (intgMessage != null)
    {
      // When the caller supplied transaction data, the page offers Continue, which hands the data
      // back, instead of OK, which saves it to the database.
      if (intgMessage.getTransactionData() != null)
      {
        request.setAttribute("showContinueButton", Boolean.TRUE);
        request.setAttribute("showOKButton", Boolean.FALSE);
      }
      else
      {
        request.setAttribute("showContinueButton", Boolean.FALSE);
        request.setAttribute("showOKButton", Boolean.TRUE);
      }
      request.setAttribute("returnUrl", intgMessage.getReturnUrl());
      String navMode = intgMessage.getNavMode();
      // Verify Test is hidden in the template, template-apply and wizard navigation modes. Without
      // an integration message it is hidden as well.
      boolean isTemplateOrWizard = "templateMode".equals(navMode) || "templateApplyMode".equals(navMode) || "gensvcWizardMode".equals(navMode);
      request.setAttribute("showVerifyTestButton", !isTemplateOrWizard);
    }
    else
    {
      request.setAttribute("showContinueButton", Boolean.FALSE);
      request.setAttribute("showOKButton", Boolean.TRUE);
      request.setAttribute("showVerifyTestButton", Boolean.FALSE);
    }
    TestPageUIBean testBean = getTestPageUIBean(request);
    if(testBean != null )
    {
     String pageMode = testBean.getMode();
        // Create and edit modes show Cancel without Edit. View mode hides Cancel and shows Edit
        // only when the edit-privilege check in createTestPageUIBean passed.
        if ("createMode".equals(pageMode))
        {
          request.setAttribute("showCancel", Boolean.TRUE);
          request.setAttribute("showEdit", Boolean.FALSE);
        }
        else if ("editMode".equals(pageMode))
        {
          request.setAttribute("showCancel", Boolean.TRUE);
          request.setAttribute("showEdit", Boolean.FALSE);
        }
        else if ("viewMode".equals(pageMode))
        {
          request.setAttribute("showCancel", Boolean.FALSE);
          if (testBean.getHasEditPrivilege())
          {
          request.setAttribute("showEdit", Boolean.TRUE);
          }
          else
          {
          request.setAttribute("showEdit", Boolean.FALSE);
          }
        }
    
    }

  // The superclass runs last, after all button attributes are set.
  return  super.prepareData(pageInfo);
  }

  /* (non-Javadoc)
   * @see oracle.sysman.emSDK.svlt.PageHandler#filterPageProperties(java.lang.String, java.util.Map)
   */
  public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
  {
   Map props =  super.filterPageProperties(path, candidates);

    // The "type" property is kept even when the superclass filter drops it, copied from the
    // candidates if it is present there.
    Object targetTypeObj = props.get("type");
    if (targetTypeObj == null)
    {
      targetTypeObj = candidates.get("type");
      if (targetTypeObj != null)
      {
        props.put("type", targetTypeObj);
      }
    }
    
    return props;
  }

  

  /**
   * @param request
   * @return
   */
  private TestUIIntgMessage getTestUIIntgMessage(HttpServletRequest request)
  {
    // The message lives on the cached bean, so this returns null once the cache has been cleared
    // or has expired.
    TestPageUIBean bean = getTestPageUIBean(request);
    if (bean != null)
    return bean.getTestUIIntgMessage();
    return null;
  }

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageHandler#getNavigatorPath(oracle.sysman.emSDK.svlt.PageInfo)
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
      ServletContext context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();
      Link link = new Link();
      GenSvcUtil.prepareDefaultProperties(request, link);
      // The current page's link, labelled with the page header, always ends the path.
      link.setText(getPageHeader(pageInfo));
      link.setName(pageInfo.getPath());
      TestUIIntgMessage intgMessage = getTestUIIntgMessage(request);
      Vector vect = new Vector();
      if (intgMessage != null)
      {
      // Breadcrumbs from the caller take precedence, and wizard target links are added only when
      // there are none. For example, two breadcrumbs give a three-link path.
      Vector breadCrumbs = intgMessage.getBreadCrumbs();
      if (breadCrumbs != null)
      {
        vect.addAll(intgMessage.getBreadCrumbs());
      }
      else if ("gensvcWizardMode".equals(intgMessage.getNavMode()))
      {
        GenSvcLinkFactory.addJSPTargetLinks(context, request, link, vect, false, link.getName());
      }
      }
      vect.addElement(link);
      Link[] path = new Link[vect.size()];
      vect.copyInto(path);
      return path;
  
    }
    
    
    //Cache related methods
    
    /**
     * @param request
     * @return
     */
    private String getTestPageUIBeanCacheKey(HttpServletRequest request)
    {
      // A missing target name becomes empty so that a key can still be formed. Because the key
      // combines name, type and the bean class, pages for the same target share one cached bean.
      String targetName = GenSvcUtil.getTargetName(request);
      if (targetName == null)
      {
        targetName = "";
      }
      String targetType = GenSvcUtil.getTargetType(request);
      return CacheHelper.getCachedObjectKey(targetName, targetType, TestPageUIBean.class);
    }
    
    /**
     * @param request
     * @return
     */
    protected TestPageUIBean getTestPageUIBean(HttpServletRequest request)
    {
      String cacheKey = getTestPageUIBeanCacheKey(request);
      if (cacheKey == null)
      {
        return null;
      }
      // Anything cached under the key that is not a TestPageUIBean is treated as absent.
      Object bean = CacheHelper.getCachedObject(request.getSession().getServletContext(), request, cacheKey);
      if (bean instanceof TestPageUIBean)
      {
        return (TestPageUIBean)bean;
      }
      return null;
    }
    
    /**
     * @param request
     * @param bean
     */
    private void setTestPageUIBean(HttpServletRequest request, TestPageUIBean bean)
    {
      String cacheKey = getTestPageUIBeanCacheKey(request);
      if (cacheKey != null && bean != null)
      {
        // Null beans and null keys are never stored.
        CacheHelper.setCachedObject(request.getSession().getServletContext(), request, cacheKey, bean);
      }
    } 
    
    /**
     * @param request
     */
    private void clearTestPageUIBean(HttpServletRequest request)
    {
      String cacheKey = getTestPageUIBeanCacheKey(request);
      if (cacheKey != null)
      {
        CacheHelper.cleanCache(request.getSession().getServletContext(), request, cacheKey);
      }
    } 
    
    /**
     * @param request
     * @return
     */
    private TestPageUIBean createTestPageUIBean(HttpServletRequest request)
    {
      // A bean is built only when the request carries an integration message; otherwise this
      // returns null.
      TestUIIntgMessage intgMessage = TestUIIntgUtil.getTestUIIntgMessageFromRequest(request);
      TestPageUIBean testBean = null;
      String event = request.getParameter("event");
      String testType = null;
      String targetName = GenSvcUtil.getTargetName(request);
      String targetType = GenSvcUtil.getTargetType(request);
      String testId = null;
      TransactionData txnData = null;


      // Values from the message override those taken from its transaction data and from the
      // request. For example, transaction data of type A combined with a message test type B
      // yields testType B.
      if (intgMessage != null)
      {
        txnData = intgMessage.getTransactionData();
        if (txnData != null)
        {
          testType = txnData.getType();
          testId = txnData.getId();
        }
        if (intgMessage.getTargetName() != null)
        {
          targetName = intgMessage.getTargetName();
        }
        if (intgMessage.getTargetType() != null)
        {
          targetType = intgMessage.getTargetType();
        }
        if (intgMessage.getTestType() != null)
        {
          testType = intgMessage.getTestType();
        }
        if (intgMessage.getTestId() != null)
        {
          testId = intgMessage.getTestId();
        }
        
      }
      if ( intgMessage != null)
      {
        // Transaction data supplied by the caller is used directly, with no database checks.
        // Privilege is granted and edit privilege is withheld, which hides the Edit button in view
        // mode.
        if (txnData != null)
        {
          testBean = new  TestPageUIBean(new Test(txnData));
          testBean.setHasPrivilege(true);
          testBean.setHasEditPrivilege(false);
        }
        else
        {
              try {
                if (testType == null)
                {
                  // A missing test type stops the build. handleException records the error,
                  // txnData stays null, and no bean is created.
                  throw new GenSvcException("Missing TestType");
                }
                txnData = new TransactionData(targetName, targetType);
                txnData.setLocaleFromRequest(request);
                txnData.setType(testType);
                txnData.setId(testId);
                // Only Create checks privilege and fills in default thresholds and properties. An
                // event other than Create, Edit or View builds no bean at all.
                if ("Create".equals(event))
                {
                        OracleConnection conn = null;
                  try 
                  {
                    conn = GenSvcUtil.getConnection(request);
                    // privilege level 3: create
                    String error = GenSvcUtil.checkUserPrivs(request,targetName, targetType, 3, conn);
                    if (error != null)
                    {
                        GenSvcUtil.showError(request, error);
                    }
                    else
                    {
                      MetadataUtil.populateDefaultThresholds(txnData, request);
                      MetadataUtil.populateDefaultProperties(txnData, request);
                    }
                    
                    testBean = new TestPageUIBean(new Test(txnData));
                    // On a privilege error the bean is still built but flagged as lacking
                    // privilege, so validate sends the user to the error page.
                    testBean.setHasPrivilege(error == null);
                  } 
                  catch (MetaDataException ex) 
                            {
                                GenSvcUtil.handleException(request, ex);
                        } 
                  catch (GenSvcException ex) 
                  {
                   GenSvcUtil.handleException(request, ex);
                  } 
                          finally
                  {
                    JDBCUtil.close(conn);
                  }
                }
                } catch (InvalidArgumentException ex) {
                 GenSvcUtil.handleException(request, new GenSvcException(ex));
                }
                catch (GenSvcException ex) 
                {
                 GenSvcUtil.handleException(request, ex);
                }
                // This is skipped when building txnData above failed before it was created.
                if (txnData != null && ("Edit".equals(event)|| "View".equals(event)))
                {
                      OracleConnection conn = null;
                    boolean hasEditPrivilege = false;
                  try {
                      conn = GenSvcUtil.getConnection(request);
                      // privilege level 4: edit, 6: view
                      String privError = GenSvcUtil.checkUserPrivs(request, targetName, targetType, 4, conn);
                      if (privError == null) hasEditPrivilege = true;
                      if ("View".equals(event) && privError != null)
                      {
                          privError = GenSvcUtil.checkUserPrivs(request, targetName, targetType, 6, conn);
                      }
                      // Details are loaded only when a check passed. A "mainText" in the result is
                      // shown as an error, but the bean is still built.
                      if (privError != null)
                      {
                          GenSvcUtil.showError(request, privError);
                      }
                      else
                      {
                          txnData.setLocaleFromRequest(request);
                          TxnPersistenceInterface txnPI = txnData.getPersistenceInterface();
                          Hashtable result = txnPI.retrieveTxnDetails(conn);
                          if (result != null)
                          {
                              String message = (String)result.get("mainText");
                              if (message != null)
                              {
                                  GenSvcUtil.showError(request, message);
                              }
                          }
                      }
                    // An exception from the checks or the retrieval skips this line, leaving
                    // testBean null, and the connection is closed in every case.
                    testBean = new TestPageUIBean(new Test(txnData));
                    testBean.setHasPrivilege(privError == null);
                    testBean.setHasEditPrivilege(hasEditPrivilege);
                  }
                  catch (MetaDataException ex) {
                      GenSvcUtil.handleException(request, ex);
                  } 
                  catch (GenSvcException ex) 
                  {
                   GenSvcUtil.handleException(request, ex);
                  } 
                  finally
                    {
                        JDBCUtil.close(conn);
                    }
                }
        }
        // The mode follows the event. The bean also records the integration message, which later
        // handlers use for return URLs and navigation.
        if (testBean != null)
        {
          testBean.setTestUIIntgMessage(intgMessage);
          testBean.setTargetType(targetType);
          testBean.setTestType(request, testType);
          if ("Create".equals(event))
          {
            testBean.setMode("createMode");
          }
          else if ("Edit".equals(event))
          {
            testBean.setMode("editMode");
          }
          else if ("View".equals(event))
          {
            testBean.setMode("viewMode");
          }
        }
        
      }
      return testBean;
    }
    
    protected void updatePageMode(HttpServletRequest request,String mode)
    {
      // A null mode leaves the cached bean unchanged.
      if(mode != null)
      {
        TestPageUIBean testBean = getTestPageUIBean(request);
        testBean.setMode(mode); 
      }
    }
    
    private PageForward handleEdit(PageInfo pageInfo)
    {
      HttpServletRequest request = pageInfo.getServletRequest();
      TestPageUIBean testBean = getTestPageUIBean(request);
      if(testBean != null)
      {
        // A viewed test switches to edit mode only for users with edit privilege. Returning null
        // lets the superclass handleEvent render the same page, now in edit mode.
        if("viewMode".equals(testBean.getMode()) && testBean.getHasEditPrivilege())
       {
          updatePageMode(request,"editMode");
       }
      }
      
      return null;
    }
}
