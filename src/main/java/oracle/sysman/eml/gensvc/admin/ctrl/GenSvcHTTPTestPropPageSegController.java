package oracle.sysman.eml.gensvc.admin.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.chronos.admin.InvalidArgumentException;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.admin.data.ui.HTTPTestPropUIBean;
import oracle.sysman.eml.gensvc.util.TestUIIntgMessage;
import oracle.sysman.eml.gensvc.util.TestUIIntgUtil;

import org.apache.log4j.Category;

/**
 * Controller class for HTTPTestPropPageSeg
 */

public class GenSvcHTTPTestPropPageSegController extends GenSvcPageSegController
{
  /*
  * Override the updateform()
  */

  @Override
  protected void updateForm(PageSegmentContext psc)
  {
    Object obj = psc.getPageSegmentBean();
    HttpServletRequest request = psc.getHttpServletRequest();

    // Form values are copied into the bean only when GenSvcUtil.updateFormRequired returns false
    // for this request; the parent update always runs afterwards.
    if(obj instanceof HTTPTestPropUIBean && !GenSvcUtil.updateFormRequired(request))
    {
      HTTPTestPropUIBean b = (HTTPTestPropUIBean)obj;
      String option = request.getParameter("HTTPTestOption");

      // A missing option leaves the bean's current choice as it is; a value other than the two
      // known ones is ignored.
      if(option != null)
      {
        if("HTTPTestOptionBasic".equals(option))
        b.setHTTPBasicOption();

        if("HTTPTestOptionAdvanced".equals(option))
        b.setHTTPAdvancedOption();

      }

      String url = request.getParameter("basicURL");

      if(url != null)
      {
        // The URL is trimmed so leading or trailing spaces from the form are not stored with it.
        url = url.trim();
        b.setHTTPBasicURL(url);
      }

      // The step is built only after the option and URL are set, so it reflects this request's
      // values.
      b.createStep(request);
    }

    super.updateForm(psc);
  }


  /**
   * Handle the events raised from the page segment
   * @param psc PageSegmentConext
   * @return page forward object pointing to the next page to be displayed
   */

  @Override
  protected PageForward handleEvent(PageSegmentContext psc)
  {
    Object object = psc.getPageSegmentBean();
    PageForward page = null;

    if(object instanceof HTTPTestPropUIBean)
    {
      HTTPTestPropUIBean uibean = (HTTPTestPropUIBean)object;
      HttpServletRequest request = psc.getHttpServletRequest();
      String event = request.getParameter("event");

      if(m_log.isDebugEnabled())
        m_log.debug("GenSvcHTTPTestPropPageSegController.handleEvent: " + event);

      if(event != null)
      {
        if("createTransactionEvent".equals(event))
          page = handleCreateTransactionEvent(request, uibean);
        else if("editTransactionEvent".equals(event))
          page = handleEditTransactionEvent(request, uibean);
        else if("recordTransactionEvent".equals(event))
          page = handleRecordTransactionEvent(request, uibean);
        else if("processTransactionEvent".equals(event))
          page = handleProcessTransactionEvent(request, uibean);
        else if("processTxnAndEditEvent".equals(event))
          page = handleProcessTransactionEventAndEdit(request,uibean);
      }
    }

    // Unknown, missing or unhandled events, and every handler that returns null, go to the parent
    // controller.
    if(page == null)
      page = super.handleEvent(psc);
    return page;
  }

  /**
   * Function to handle recordTransactionEvent
   * @param request HttpServletRequest
   * @param uibean HTTPTestPropUIBean
   * @return PageForward to the transaction record page, null otherwise
   */

  private PageForward handleRecordTransactionEvent(HttpServletRequest request, HTTPTestPropUIBean uibean)
  {
    Test test = uibean.getTest();
    GenServiceTargetConfigData sdata = uibean.getServiceData();

    // Without both a test and service data no message can be built, so null is returned and the
    // parent handles the event.
    if(test != null && sdata != null)
    {
      // The record page is told to come back with processTxnAndEditEvent, so the recorded
      // transaction is stored and the config page opens right after.
      request.setAttribute("event", "processTxnAndEditEvent");

      String returnURL = GenSvcUtil.getReturnURL(request);
      
      TestUIIntgMessage txnmsg = new TestUIIntgMessage("gensvcWizardMode", returnURL);
      // A copy is sent so that changes made on the record page do not touch the test until they
      // are returned and saved.
      txnmsg.setTransactionData(test.getTransactionData().getCopy());
      txnmsg.setTypeMetaVer(sdata.getTypeMetaVer());

      PageForward page = TestUIIntgUtil.getTestRecordPage(request, txnmsg); 
      return page;
    }

    return null;
  }

  /**
   * Handle createTransactionEvent
   * @param request HttpServletRequest
   * @param uibean HTTPTestPropUIBean
   * @return PageForward to navigate to the transaction module config page
   */

  private PageForward handleCreateTransactionEvent(HttpServletRequest request, HTTPTestPropUIBean uibean)
  {
    return handleModifyTransactionEvent(request, uibean);
  }

  /**
   * Handle editTransactionEvent
   * @param request HttpServletRequest
   * @param uibean HTTPTestPropUIBean
   * @return PageForward
   */

  private PageForward handleEditTransactionEvent(HttpServletRequest request, HTTPTestPropUIBean uibean)
  {
    return handleModifyTransactionEvent(request, uibean);
  }

  /**
   * Private helper function to hadnle both create txn event and edit txn event
   * @param request HttpServletRequest
   * @param uibean HTTPTestPropUIBean
   * @return PageForward to the transaction module config page
   */

  private PageForward handleModifyTransactionEvent(HttpServletRequest request, HTTPTestPropUIBean uibean)
  {
    Test test = uibean.getTest();
    GenServiceTargetConfigData sdata = uibean.getServiceData();

    if(test != null && sdata != null)
    {
      // The config page is told to come back with processTransactionEvent, which stores its result
      // and then falls through to the parent handler.
      request.setAttribute("event", "processTransactionEvent");

      String returnURL = GenSvcUtil.getReturnURL(request);
      
      TestUIIntgMessage txnmsg = new TestUIIntgMessage("gensvcWizardMode", returnURL);
      // A copy is sent so the test keeps its current transaction if the user leaves the config
      // page without saving.
      txnmsg.setTransactionData(test.getTransactionData().getCopy());
      txnmsg.setTypeMetaVer(sdata.getTypeMetaVer());

      PageForward page = TestUIIntgUtil.getTestConfigPage(request, txnmsg, 1);
      return page;
    }

    return null;
  }

  /**
   * Function to handle processTxnAndEditEvent event
   * @param request HttpServletRequest
   * @param bean HTTPTestPropUIBean
   * Also, navigate to the transaction module config page
   */

  private PageForward handleProcessTransactionEventAndEdit(HttpServletRequest request, HTTPTestPropUIBean bean)
  {
    TransactionData txndata = TestUIIntgUtil.getTransactionDataFromRequest(request);
    if(txndata != null)
    {
      // save TransactionData to the test
      Test test = bean.getTest();
      if(test != null)
      {
        try
        {
          test.setTransactionData(txndata);
          bean.setHTTPAdvancedOptionRecorded();
        }
        catch(InvalidArgumentException ide)
        {
          // On a rejected transaction the error goes to the request and the advanced-recorded
          // option is not set; the config page is still opened.
          GenSvcUtil.handleException(request, ide);
        }
      }

      // redirect to the transaction module config page
      return handleModifyTransactionEvent(request, bean);
    }

    // A request with no transaction data returns null, leaving navigation to the parent
    // controller.
    return null;
  }

  /**
   * Function to handle processTransactionEvent event
   * @param request HttpServletRequest
   * @param bean HTTPTestPropUIBean
   */

  private PageForward handleProcessTransactionEvent(HttpServletRequest request, HTTPTestPropUIBean bean)
  {
    TransactionData txndata = TestUIIntgUtil.getTransactionDataFromRequest(request);
    if(txndata != null)
    {
      // save TransactionData to the test
      Test test = bean.getTest();
      if(test != null)
      {
        try
        {
          test.setTransactionData(txndata);
          bean.setHTTPAdvancedOptionRecorded();
        }
        catch(InvalidArgumentException ide)
        {
          GenSvcUtil.handleException(request, ide);
        }
      }
    }

    // Always null, so after saving the parent controller decides which page comes next.
    return null;
  }

  /**
   * The logger is registered under GenSvcTestPropPageSegController, not this class, so its output
   * appears under that category.
   */
  private static final Category m_log 
    = Category.getInstance(GenSvcTestPropPageSegController.class);
}
