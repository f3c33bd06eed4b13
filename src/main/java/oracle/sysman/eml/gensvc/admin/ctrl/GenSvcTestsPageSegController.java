package oracle.sysman.eml.gensvc.admin.ctrl;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.chronos.data.TxnPersistenceInterface;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.TestsPageViewBean;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.eml.gensvc.test.util.MetadataUtil;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.resources.website.WebsiteResourceBundle;
import oracle.sysman.util.chronos.ChronosLinkUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * GenSvcTestsPageSegController is the controller for the GenSvcTestsPageSegment.
 */
public class GenSvcTestsPageSegController extends GenSvcPageSegController 
{
  /**
   * Default ctor.
   */
  public GenSvcTestsPageSegController()
  {
  }


   /**
   * This overriden implementation will get the TestsPageViewBean
   * content for the data table.
   *
   * @param psc The page segment context.
   * @param usePrivateCache true to use private cache.
   * @return The TestsPageViewBean or null if not found.
   */
  protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
  {
    // When private caching is off, a bean is always rebuilt from the current service data, so
    // edits held in a cached bean are not seen.
    HttpServletRequest request = psc.getHttpServletRequest();
    String psType = psc.getPageSegmentType();

    PageViewBean bean = GenSvcUtil.getPageViewBean(request, psType);

    // A cached bean is reused only when private caching is on and one exists; otherwise a fresh
    // TestsPageViewBean is built and returns null if no service data is found.
    if (!usePrivateCache || bean == null)
    {
      GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);

      bean = (serviceData != null) ? new TestsPageViewBean(serviceData) : null;

      // Only a non-null bean is cached, so a missing service leaves the cache untouched and the
      // next call tries again.
      if (usePrivateCache && bean != null)
        GenSvcUtil.setPageViewBean(request, psType, bean);
    }

    return bean;
  }


  /**
   * This overriden implementation reads the key test check boxes of the tests table
   * and stores their state in the TestsPageViewBean.
   *
   * @param psc The page segment context.
   */
  protected void updateForm(PageSegmentContext psc)
  {
    Object object = psc.getPageSegmentBean();
    HttpServletRequest request = psc.getHttpServletRequest();

    // Checkbox state is copied into the bean only when the utility reports no form update is
    // required; the superclass update runs either way.
    if (object instanceof TestsPageViewBean && !GenSvcUtil.updateFormRequired(request))
    {
      TestsPageViewBean bean = (TestsPageViewBean)object;
      String tableId = "tests";

      String sLength = request.getParameter(tableId + ":length");
      if (sLength != null && sLength.length() > 0)
      {
        // A non-numeric length parameter throws NumberFormatException out of this method; an empty
        // or absent one skips the loop.
        int iLength = Integer.parseInt(sLength);
        for (int i = 0; i < iLength; i++)
        {
          // check if Test is a key test
          String isKey = request.getParameter(tableId + ":" + "keyTest" + ":" + i);
          // An unchecked box sends no parameter, so absence means "not key"; with length 3 and
          // only "tests:keyTest:1" present, rows 0 and 2 become non-key and row 1 key.
          bean.setIsKey(i, (isKey != null));
        }
      }
    }


    super.updateForm(psc);
  }


  /**
   * This overriden implementation will handle the 'addTest', 'removeTest', and 'verifyTest', events
   * by creating the appropriate next page dialog.
   *
   * @param psc The page segment context.
   * @return The PageForward or null will invoke the default processing of the event
   */
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    Object object = psc.getPageSegmentBean();
    PageForward newPage = null;

    if (object instanceof TestsPageViewBean)
    {
      HttpServletRequest request = psc.getHttpServletRequest();
      TestsPageViewBean bean = (TestsPageViewBean)object;
      String tableId = "tests";

      String event = request.getParameter("event");

      if (event != null)
      {
        // Table events such as sorting or paging are checked first, so an event name that is also
        // a table event never reaches the test actions below.
        if (GenSvcUtil.isTableEvent(request, tableId))
        {
          GenSvcUtil.handleTableEvent(request, tableId, bean.getTableData());
        }
        // Handle non-table events
        else if ("addTest".equals(event))
        {
          newPage = handleAddEvent(request, bean);
        }
        else if ("GenSvcTestsPageSegControllerconfirmationYes".equals(event))
        {
          newPage = handleConfirmationEvent(request);
        }
        else
        {
          // get the selected row index
          int selectedIndex = GenSvcUtil.getSingleSelectionIndex(request, tableId);
          // Row actions need exactly one selected row; -1 means none, and the event falls through
          // to the superclass.
          if (selectedIndex != -1)
          {
            Test test = bean.getTest(selectedIndex);
            if (test != null)
            {
              String testNameArray[] = new String[1];
              testNameArray[0] = test.getName();

              if ("removeTest".equals(event))
                newPage = handleRemoveEvent(request, bean, test);
              else if ("verifyTest".equals(event))
                newPage = handleVerifyTestEvent(request, test);
              else if ("enableTest".equals(event))
                newPage = handleEnableEvent(request, test);
              else if ("disableTest".equals(event))
                newPage = handleDisableEvent(request, test);
              else if ("editTest".equals(event))
                newPage = handleEditEvent(request, bean, test);
              else if ("viewTest".equals(event))
                newPage = handleViewEvent(request, bean, test);
            }
          }
        }
      }
    }

    // A null result from any handler, including unknown events, hands the request to the default
    // processing.
    if (newPage != null)
      return newPage;
    else
      return super.handleEvent(psc);
  }


  /**
   * Completes a removal after the user confirms: the test and event name travel in the map stored
   * on the confirmation page, not in the request parameters.
   */
  private PageForward handleConfirmationEvent(HttpServletRequest request)
  {
    PageForward newPage = null;

    InterPageMessage ipm = MessageManager.peekMessage(request);
    if (ipm != null)
    {
      ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);
      if (cpData != null)
      {
        Object message = cpData.getObject();

        if (message instanceof Map)
        {
          Map map = (Map)message;
          String event = (String)map.get("event");
          Test test = (Test)map.get(Test.class.getName());

          // Only "removeTest" is acted on; any other stored event yields null and default
          // processing.
          if (event != null && "removeTest".equals(event))
            newPage = handleConfirmedRemoveEvent(request, test);
        }
      }
    }

    return newPage;
  }


  /**
   * Handle the 'removeTest' event by asking the user for confirmation.
   *
   * @param request the servlet request
   * @param bean the TestsPageViewBean
   * @param test the test to remove
   * @return the confirmation page, or null
   */
  private PageForward handleRemoveEvent(HttpServletRequest request, TestsPageViewBean bean, Test test)
  {
    // Rejects key tests before asking for confirmation, so a key test never reaches the delete
    // path.
    if (test == null)
      return null;

    // check if this test is a key test, if so, we cannot remove it
    if (test.getIsKey())
    {
      String message = GenSvcUtil.getLocalizedString(request, "REMOVE_KEY_TXN_ERR_MSG", WebsiteResourceBundle.class.getName(), "You cannot remove a key service test.");
      GenSvcUtil.showError(request, message);
      return null;
    }

    // Construct the page forward with the confirmation handler data
    PageForward newPage = null;
    PageInfo pageInfo   = GenSvcUtil.getPageInfo(request);
    if (pageInfo != null)
    {
      // we add the test as well as the event so when confirmation button is pressed,
      // we could perform what we want to do.
      Map message = new HashMap(2);

      // These two keys are read back by handleConfirmationEvent; the keys must match on both
      // sides.
      message.put("event", "removeTest");
      message.put(Test.class.getName(), test);

      // use resource bundle strings for all NLS text
      String textArg[] = new String[2];
      // remove test confirmation message, insert name of test & NLS description of the test type.
      textArg[0] = test.getName();
      String targetType = bean.getGenServiceTargetConfigData().getTargetType();
      textArg[1] = MetadataUtil.getNLSTestType(request, targetType, test.getType());

      String text = GensvcStr.getMessage(request, "CONFIRM_REMOVE_TEST_MSG", textArg);

      // The handler name given here is the prefix of the "confirmationYes" event checked in
      // handleEvent.
      newPage = GenSvcUtil.getConfirmationPage(pageInfo, text, "GenSvcTestsPageSegController", message);
    }

    return newPage;
  }


  /**
   * Deletes the test's transaction. The result table is empty or null on success; anything else is
   * treated as failure and rolled back.
   */
  private PageForward handleConfirmedRemoveEvent(HttpServletRequest request, Test test)
  {
    if (test == null)
      return null;

    Hashtable result = null;

    String testNameArray[] = new String[1];
    // remove test confirmation message, insert name of test.
    testNameArray[0] = test.getName();

    // delete test
    OracleConnection conn = null;
    try
    {
      TransactionData transactionData = test.getTransactionData();
      // With no transaction data no connection is opened, and the finally block runs with a null
      // connection.
      if (transactionData != null)
      {
        conn = GenSvcUtil.getConnection(request);
        transactionData.setLocaleFromRequest(request);

        TxnPersistenceInterface txnPI = transactionData.getPersistenceInterface();
        // Mode 2 is used for deletion, and mode 1 is used for disabling in handleDisableEvent.
        result = txnPI.processStopDelete(2, conn);

        if (result == null || result.isEmpty())
          GenSvcUtil.showConfirmation(request, GensvcStr.getMessage(request, "TESTS_BCNS_TEST_REMOVED_MSG", testNameArray));
        else
        {
          String message = (String) result.get("mainText");
          if (message != null)
          {
            GenSvcException exception = new GenSvcException(message);
            GenSvcUtil.handleException(request, exception);
          }
        }
      }
    }
    catch(GenSvcException ex)
    {
      GenSvcUtil.handleException(request, ex);
    }
    finally
    {
      // The commit or rollback decision depends only on the result table. An exception thrown
      // before a result is set still leads to a commit.
      if (result == null || result.isEmpty())
        GenSvcDBUtil.commit(conn);
      else
        JDBCUtil.forceTransactionRollback(conn);

      JDBCUtil.close(conn);
    }

    return null;
  }


  /**
   * Forwards to the interactive test page with the test's transaction id, so it can be run against
   * beacons.
   */
  private PageForward handleVerifyTestEvent(HttpServletRequest request, Test test)
  {
    if (test == null)
      return null;

    Map params = new HashMap(7);
    GenSvcUtil.prepareDefaultProperties(request, params);

    // prepare return url
    GenSvcUtil.prepareReturnURL(request, params);

    // pass txn id
    params.put("txnId", test.getTransactionId());
    PageForward newPage = GenSvcUtil.getPageForward(request, "gensvc/admin/gensvcInteractiveTest", params, null, true);

    return newPage;
  }


  /**
   * Starts monitoring for a disabled test. An already-enabled test only produces a message, and no
   * connection is opened.
   */
  private PageForward handleEnableEvent(HttpServletRequest request, Test test)
  {
    if (test == null)
      return null;

    Hashtable result = null;

    String testNameArray[] = new String[1];
    testNameArray[0] = test.getName();

    // enable test
    OracleConnection conn = null;
    try
    {
      TransactionData transactionData = test.getTransactionData();
      if (transactionData != null)
      {
        if (test.getIsEnabled())
        {
          // Test already enabled -> inform user.
          GenSvcUtil.showConfirmation(request, GensvcStr.getMessage(request, "TESTS_BCNS_TEST_ALREADY_ENABLED_MSG", testNameArray));
        }
        else
        {
          conn = GenSvcUtil.getConnection(request);
          transactionData.setLocaleFromRequest(request);

          TxnPersistenceInterface txnPI = transactionData.getPersistenceInterface();
          result = txnPI.processStartMonitor(conn);

          // The bean flag is set even when the result reports an error, and the rollback in the
          // finally block does not reset it.
          test.setIsEnabled(true);

          // Tell the user that the test was enabled successfully.
          if (result == null || result.isEmpty())
            GenSvcUtil.showConfirmation(request, GensvcStr.getMessage(request, "TESTS_BCNS_TEST_ENABLED_MSG", testNameArray));
          else
          {
            String message = (String) result.get("mainText");
            if (message != null)
            {
              GenSvcException exception = new GenSvcException(message);
              GenSvcUtil.handleException(request, exception);
            }
          }
        }
      }
    }
    catch(GenSvcException ex)
    {
      GenSvcUtil.handleException(request, ex);
    }
    finally
    {
      // Same rule as removal: an empty or null result commits, and any entries roll back.
      if (result == null || result.isEmpty())
        GenSvcDBUtil.commit(conn);
      else
        JDBCUtil.forceTransactionRollback(conn);

      JDBCUtil.close(conn);
    }

    return null;
  }


  /**
   * Stops monitoring without deleting. Unlike enable, the connection is opened before the state
   * checks, even when nothing is changed.
   */
  private PageForward handleDisableEvent(HttpServletRequest request, Test test)
  {
    if (test == null)
      return null;

    Hashtable result = null;

    String testNameArray[] = new String[1];
    testNameArray[0] = test.getName();

    // disable test
    OracleConnection conn = null;
    try
    {
      conn = GenSvcUtil.getConnection(request);
      TransactionData transactionData = test.getTransactionData();
      if (transactionData != null)
      {
        if (test.getIsEnabled())
        {
          transactionData.setLocaleFromRequest(request);

          TxnPersistenceInterface txnPI = transactionData.getPersistenceInterface();
          result = txnPI.processStopDelete(1, conn);

          // The flag is cleared before the result is checked, so the bean shows the test as
          // disabled even if the stop failed and was rolled back.
          test.setIsEnabled(false);

          if (result == null || result.isEmpty())
            GenSvcUtil.showConfirmation(request, GensvcStr.getMessage(request, "TESTS_BCNS_TEST_DISABLED_MSG", testNameArray));
          else
          {
            String message = (String) result.get("mainText");
            if (message != null)
            {
              GenSvcException exception = new GenSvcException(message);
              GenSvcUtil.handleException(request, exception);
            }
          }
        }
        else
        {
          // Test already disabled -> inform user.
          GenSvcUtil.showConfirmation(request, GensvcStr.getMessage(request, "TESTS_BCNS_TEST_ALREADY_DISABLED_MSG", testNameArray));
        }
      }
    }
    catch(GenSvcException ex)
    {
      GenSvcUtil.handleException(request, ex);
    }
    finally
    {
      if (result == null || result.isEmpty())
        GenSvcDBUtil.commit(conn);
      else
        JDBCUtil.forceTransactionRollback(conn);

      JDBCUtil.close(conn);
    }

    return null;
  }


  /**
   * The test type comes from the request parameter, since no test exists yet. Mode 1 opens the
   * configuration wizard for adding a test.
   */
  private PageForward handleAddEvent(HttpServletRequest request, TestsPageViewBean bean)
  {
    if (bean == null)
      return null;
    // Extract return url from http request
    String returnUrl = GenSvcUtil.getReturnURL(request);

    // create a test message. Indicate that we are adding a test.
    TestUIIntgMessage message = new TestUIIntgMessage("gensvcMode", returnUrl);
    message.setTestType(request.getParameter("testType"));

    // create a bread crumbs to be displayed in Add Test Config Wizard page.
    Vector breadCrumbs = new Vector();

    Link link = new Link();

    // add BCN list page
    String linkName = "gensvc/admin/gensvcTestsBcns";
    GenSvcUtil.prepareDefaultProperties(request, link);
    link.setName(linkName);
    // Builds the target links ahead of the tests-and-beacons crumb, so the breadcrumb order is
    // target first, then the list page.
    ChronosLinkUtil.addCSMTargetLinks(request.getSession().getServletContext(), request, link, breadCrumbs, true, linkName);

    // add "Service Tests and Beacons" bread crumb
    GenSvcLinkFactory.addTestsBcnsPageLink(request, breadCrumbs);

    message.setBreadCrumbs(breadCrumbs);

    message.setTypeMetaVer(bean.getGenServiceTargetConfigData().getTypeMetaVer());

     // Go to the Add Test Config Wizard page
    PageForward newPage = TestUIIntgUtil.getTestConfigPage(request, message, 1);

    return newPage;
  }


  /**
   * Opens the test configuration page in mode 2 for the selected test. The breadcrumbs are built
   * the same way as in the add path.
   */
  private PageForward handleEditEvent(HttpServletRequest request, TestsPageViewBean bean, Test test)
  {
    if ( bean == null || test == null )
    {
      return null;
    }

    // Extract return url from http request
    String returnUrl = GenSvcUtil.getReturnURL(request);
    // create a test message. Indicate that we are editing a test.
    TestUIIntgMessage message = new TestUIIntgMessage("gensvcMode", returnUrl);
    message.setTestId(test.getTransactionId());
    message.setTestType(test.getType());
    message.setTypeMetaVer(bean.getGenServiceTargetConfigData().getTypeMetaVer());

    // create a bread crumbs to be displayed in Edit Test Config Wizard page.
    Vector breadCrumbs = new Vector();
    Link link = new Link();

    // add BCN list page
    String linkName = "gensvc/admin/gensvcTestsBcns";
    GenSvcUtil.prepareDefaultProperties(request, link);
    link.setName(linkName);
    ChronosLinkUtil.addCSMTargetLinks(request.getSession().getServletContext(), request, link, breadCrumbs, true, linkName);

    // add "Service Tests and Beacons" bread crumb
    GenSvcLinkFactory.addTestsBcnsPageLink(request, breadCrumbs);

    message.setBreadCrumbs(breadCrumbs);

    // Go to the Test Config page in edit mode
    return TestUIIntgUtil.getTestConfigPage(request, message, 2);
  }


  /**
   * Same as edit, but with mode 3 for read-only viewing.
   */
  private PageForward handleViewEvent(HttpServletRequest request, TestsPageViewBean bean, Test test)
  {
    if ( bean == null || test == null )
    {
      return null;
    }

    // Extract return url from http request
    String returnUrl = GenSvcUtil.getReturnURL(request);
    // create a test message. Indicate that we are viewing a test.
    TestUIIntgMessage message = new TestUIIntgMessage("gensvcMode", returnUrl);
    message.setTestId(test.getTransactionId());
    message.setTestType(test.getType());
    message.setTypeMetaVer(bean.getGenServiceTargetConfigData().getTypeMetaVer());

    // create a bread crumbs to be displayed in the Test Config page.
    Vector breadCrumbs = new Vector();
    Link link = new Link();

    // add BCN list page
    String linkName = "gensvc/admin/gensvcTestsBcns";
    GenSvcUtil.prepareDefaultProperties(request, link);
    link.setName(linkName);
    ChronosLinkUtil.addCSMTargetLinks(request.getSession().getServletContext(), request, link, breadCrumbs, true, linkName);

    // add "Service Tests and Beacons" bread crumb
    GenSvcLinkFactory.addTestsBcnsPageLink(request, breadCrumbs);

    message.setBreadCrumbs(breadCrumbs);

    // Go to the Test Config page in view mode
    return TestUIIntgUtil.getTestConfigPage(request, message, 3);
  }


  static private final Category m_log = Category.getInstance(GenSvcTestsPageSegController.class);
}
