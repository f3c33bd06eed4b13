/*
 * Builds page forwards that carry a TestUIIntgMessage to the test configuration, recorder,
 * playback and threshold pages, and reads such messages back on the receiving page. Each public
 * page method picks a target path and decides whether an "event" query parameter is wanted, then
 * delegates to getPage. getPage fills a query map and a property map, copies the target name and
 * type into the message's transaction data, and appends the message to the URL through the
 * session's MessageManager. Receiving pages read the message back with the get or peek helpers.
 * getReturnPage sends the user to the message's return URL, attaching an optional reply body in
 * the same way.
 */
package oracle.sysman.eml.gensvc.util;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TestUIIntgUtil

{

  /**
   * Used only by getPage, to note at debug level that the target name or type could not be copied
   * into the transaction data.
   */
  private static final Category m_log = Category.getInstance(TestUIIntgUtil.class);

  /**
   * Browser navigation modes that one should use
   */

  public static final String GENSVC_WIZARD_MODE   = "gensvcWizardMode";
  /**
   * Of these modes, only GENSVC_WIZARD_MODE changes the URL built here, where getPage adds
   * wizardMode=true; the others only travel inside the message as its navMode.
   */
  public static final String GENSVC_MODE          = "gensvcMode";
  public static final String WEBAPP_WIZARD_MODE   = "webappWizardMode";
  public static final String WEBAPP_MODE          = "webappMode";
  public static final String TEMPLATE_MODE        = "templateMode";
  public static final String TEMPLATE_APPLY_MODE  = "templateApplyMode";
  public static final String ADHOC_MODE           = "adhocMode";

  /**
   * List of actions that one can take when using the testConfigPage function.
   */

  public static final int CREATE_ACTION = 1;
  /**
   * getPage maps these codes to the event parameter: 1 gives Create, 2 gives Edit, 3 gives View
   * and 5 gives playback; 4 and any other value add no event.
   */
  public static final int EDIT_ACTION   = 2;
  public static final int VIEW_ACTION   = 3;
  public static final int RECORD_ACTION = 4;
  public static final int PLAY_ACTION   = 5;

  /**
   * Method for returning page forwards for Threshold configuration pages
   */

  public static PageForward getTestMonitoringSettingsPage(HttpServletRequest request,
                                                          TestUIIntgMessage message)
  {
    // addActionEvent is false, so EDIT_ACTION has no effect and the thresholds page opens with no
    // event parameter.
    return getPage(request,
                   message,false,
                   EDIT_ACTION,
                   null,
                   "gensvc/test/configThresholds");
  }

  public static PageForward getTestMonitoringSettingsPage(HttpServletRequest request,
                                                          TestUIIntgMessage message,
                                                          int action)
  {
    // Only VIEW_ACTION adds an event (event=View); every other action, CREATE_ACTION included,
    // reaches the thresholds page without one.
    if (action == VIEW_ACTION)
    {
      return getPage(request,
                     message,true,
                     action,
                     null,
                     "gensvc/test/configThresholds");
    }
    else
    {
      return getPage(request,
                     message,false,
                     action,
                     null,
                     "gensvc/test/configThresholds");
    }
  }

  /**
   * Method for returning page forwards for Recorder pages
   */

  public static PageForward getTestRecordPage(HttpServletRequest request,
                                              TestUIIntgMessage message)
  {
    // addActionEvent is true, but RECORD_ACTION maps to no event, so the URL carries only txnId,
    // the additional entries and the properties.
    return getPage(request,
                   message,
                   true,
                   RECORD_ACTION,
                   null,
                   "monitoring/website/txn/txnRecord");
  }

  /**
   * Method for returning page forwards for DHTML|HTTP Play test pages
   */

  public static PageForward getTestPlayPage(HttpServletRequest request,
                                            TestUIIntgMessage message,
                                            int action,
                                            Map additionalParams)
  {
    // additionalParams go into the query after the event, so an "event" key in them overrides it:
    // PLAY_ACTION with {"event":"x"} yields event=x.
    return getPage(request, message,
                   true, action,
                   additionalParams,
                   "monitoring/website/txn/txnPlay");
  }

  /**
   * Method for returning page forwards for test configuration pages
   */

  public static PageForward getTestConfigPage(HttpServletRequest request,
                                              TestUIIntgMessage message,
                                              int action)
  {
    // The message is required; getPage dereferences it without a check.
    if (message == null)
    {
      throw new NullPointerException("navMessage is missing");
    }

    // Get test type
    String testType = null;
    // The transaction data's type wins over the message's test type: with txnData type "DHTML" and
    // testType "HTTP", DHTML is used.
    if (message.getTransactionData() != null)
    {
      testType = message.getTransactionData().getType();
    }
    else
    {
      testType = message.getTestType();
    }

    if (testType == null)
    {
      throw new NullPointerException("testType is missing");
    }

    // HTTP and DHTML tests share the txnGenProps page; any other non-null type goes to the generic
    // gensvcTest page.
    if ("HTTP".equals(testType))
    {
      return getPage(request, message,
                     true, action,
                     null,
                     "monitoring/website/txn/txnGenProps");
    }
    else if ("DHTML".equals(testType))
    {
      return getPage(request, message,
                     true, action,
                     null,
                     "monitoring/website/txn/txnGenProps");
    }
    else if (testType != null)
    {
      return getPage(request, message,
                     true, action,
                     null,
                     "gensvc/admin/gensvcTest");
    }

    return null;
  }


  /**
   * Builds the page forward to the given path, passing the message along
   * through the message manager.
   */

  private static PageForward getPage(HttpServletRequest request,
                                     TestUIIntgMessage message,
                                     boolean addActionEvent,
                                     int action,
                                     Map additionalParams,
                                     String path)
  {
    // Property for passing parameters
    Map props = new HashMap(4);
    // query holds URL parameters (event, additional entries, txnId), while props holds the default
    // properties plus target and type; getURL receives them as separate maps.
    Map query = new HashMap(3);
    
    if (addActionEvent)
    {
      // Add Action
      if (action == CREATE_ACTION)
      {
        query.put("event", "Create");
      }
      else if (action == EDIT_ACTION)
      {
        query.put("event", "Edit");
      }
      else if (action == VIEW_ACTION)
      {
        query.put("event", "View");
      }
      else if (action == RECORD_ACTION)
      {
        // Recording needs no event
      }
      else if (action == PLAY_ACTION)
      {
        query.put("event", "playback");
      }
    }

    // Add additional Parameters
    if (additionalParams != null)
    {
      // Added before txnId, so the message's test id replaces any txnId supplied here.
      query.putAll(additionalParams);
    }

    // Add the test id as parameter
    if (message.getTestId() != null)
    {
      query.put("txnId", message.getTestId());
    }

    // Add All default properties
    GenSvcUtil.prepareDefaultProperties(request, props);
    
    if (message.getTargetName() != null)
    {
      // Put after prepareDefaultProperties, so the message's target name and type replace
      // same-named default entries.
      props.put("target", message.getTargetName());
    }
    if (message.getTargetType() != null)
    {
      props.put("type", message.getTargetType());
    }

    // Set the mode of this page
    if (GENSVC_WIZARD_MODE.equals(message.getNavMode()))
    {
      props.put("wizardMode", "true");
    }

    // getTransactionData returns the message's own object, so the target fields set here are seen
    // by the receiving page through the attached message.
    if (message.getTransactionData() != null)
    {
      TransactionData txnData = message.getTransactionData();
      try
      {
        if (message.getTargetName() != null)
        {
          txnData.setTargetName(message.getTargetName());
        }
        if (message.getTargetType() != null)
        {
          txnData.setTargetType(message.getTargetType());
        }
      }
      catch (InvalidArgumentException ex)
      {
        // A failure is only logged; the forward is still built, and if setTargetName throws,
        // setTargetType is skipped.
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Cannot set target/type in TestUIIntgUtil");
        }
      }
    }

    MessageManager mm = MessageManager.getInstance(request.getSession());
    // The whole TestUIIntgMessage becomes the body, so the receiving page can read it back with
    // getTestUIIntgMessageFromRequest or peekTestUIIntgMessageFromRequest.
    InterPageMessage ipm = new InterPageMessage();

    ipm.setBody(message);

    // Get the URL
    String url = GenSvcUtil.getURL(request, path, props, query);

    // Append the message to the URL
    url = mm.appendToURL(url, ipm);

    // Get the new PageForward & set the new page state
    PageForward newPage = GenSvcUtil.getPageForward(request, url,
                                                    null, null,
                                                    true);

    return newPage;
  }

  /**
   * Calls consumeMessage whatever the pending message holds; returns its body only when it is a
   * TransactionData, otherwise null.
   */
  public static oracle.sysman.eml.chronos.data.TransactionData
  getTransactionDataFromRequest(HttpServletRequest request)
  {
    // Try to get the data from message manager
    InterPageMessage ipm = MessageManager.consumeMessage(request);
    oracle.sysman.eml.chronos.data.TransactionData txnData = null;
    if (ipm != null)
    {
      Object body = ipm.getBody();
      if (body instanceof TransactionData)
      {
        txnData = (TransactionData)body;
      }
    }
    return txnData;
  }

  /**
   * Uses peekMessage only, never consumeMessage; returns null when there is no message or its body
   * is not a TestUIIntgMessage.
   */
  public static TestUIIntgMessage
  peekTestUIIntgMessageFromRequest(HttpServletRequest request)
  {
    // Try to get the data from message manager
    InterPageMessage ipm = MessageManager.peekMessage(request);
    TestUIIntgMessage intgMessage = null;
    if (ipm != null)
    {
      Object msgBody = ipm.getBody();
      if (msgBody instanceof TestUIIntgMessage)
      {
        intgMessage = (TestUIIntgMessage)msgBody;
      }
    }
    return intgMessage;
  }

  public static TestUIIntgMessage
  getTestUIIntgMessageFromRequest(HttpServletRequest request)
  {

    TestUIIntgMessage intgMessage = null;

    // consumeMessage is called only after peekMessage finds a message; the result is null when
    // there is no message or its body is of another type.
    if (MessageManager.peekMessage(request) != null)
    {
      // Try to get the data from message manager
      InterPageMessage ipm = MessageManager.consumeMessage(request);
      if (ipm != null)
      {
        Object msgBody = ipm.getBody();
        if (msgBody instanceof TestUIIntgMessage)
        {
          intgMessage = (TestUIIntgMessage)msgBody;
        }
      }
    }
    return intgMessage;
  }

  public static PageForward getReturnPage(HttpServletRequest request,
                                          TestUIIntgMessage message,
                                          Object body)
  {
    // With no message, the return URL comes from the "returnUrl" request parameter instead.
    String returnUrl = (message != null) ?
        message.getReturnUrl() : request.getParameter("returnUrl");

    if (returnUrl != null)
    {
      // The URL is resolved against the servlet context path before the body is appended.
      returnUrl = ServletUtil.getServletContextPath(request, returnUrl);

      // Add data
      if (body != null)
      {
        // Add message data to message manager
        InterPageMessage ipm = new InterPageMessage();
        // The reply body travels like the outgoing message, appended to the URL through the
        // session's MessageManager.
        ipm.setBody(body);

        MessageManager mm = MessageManager.getInstance(request.getSession());
        returnUrl = mm.appendToURL(returnUrl, ipm);
      }

      PageForward returnPage = new PageForward(returnUrl, true);
      return returnPage;
    }
    else
    {
      // Null when neither the message nor the request supplies a return URL.
      return null;
    }
  }
}
