/*
 * Handles the events of the progress demos home page. handleEvent reads the request's event
 * parameter and, for a demo event, sends it to one of fifteen builder methods. Each builder makes
 * a new ProcessingCode instance, attaches it to a new ProcessBean, sets the steps, messages,
 * buttons and navigation, stores the bean with storeData and asks ProgressPageUtils for the
 * forward to the progress page. For the progressSuccess, progressError, progressCancel and
 * progressReturn events, getResultString gets a ProcessBean from
 * ProgressPageUtils.getProcessBean(request) and the summary it builds is put into request
 * attributes. The static logger is the class's only field, so every value a call needs travels
 * through the request.
 */
package oracle.sysman.emSDKsamples.uifwk.page.prog;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.apache.log4j.Category;

/**
 * Controller for the Progress Demos Home page.
 */
public class ProgDemosController extends PageHandler
{
  /** Reference to log4j */
  private static final Category log = Category.getInstance(ProgDemosController.class);

  // ============================
  // methods from parent class
  // ============================

  /**
   * Dispatches the request's "event" parameter to the matching demo handler.
   *
   * @param pageInfo  {@link PageInfo}
   * @return PageForward  {@link PageForward}
   * @throws IOException
   * @throws ServletException
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws IOException, ServletException
  {
    // The request is the only channel in both directions: the event name is read from it here, and
    // builders and the result branch write into it through storeData,
    // getPageForwardForProgressPage and setAttribute.
    HttpServletRequest request = pageInfo.getServletRequest();
    // Stays null unless a builder branch matches, so the progress* events and any unknown event
    // return null.
    PageForward pageForward = null;
    // getParameter returns null when the parameter is absent; every test below calls equals on a
    // string literal with eventName as the argument, so a null name matches nothing and causes no
    // exception.
    String eventName = request.getParameter("event");

    // ============================
    // Handle the event
    // ============================

    // Basic Progress Page Demo pages
    if("basicSuccess".equals(eventName))
    {
      // Builds the plain single-step progress page; this branch stands alone and is not part of
      // the chain that starts on the next test.
      pageForward = handleBasicSuccess(request);
    }

    // Starts the if / else-if chain covering basicReturn, the three step cases and the progress*
    // result events; only one branch of this chain can run for a given name.
    if("basicReturn".equals(eventName))
    {
      pageForward = handleBasicReturn(request);
    }

    // Step Progress Page Case I pages
    else if("step1Success".equals(eventName))
    {
      pageForward = handleStep1Success(request);
    }
    else if("step1Error1".equals(eventName))
    {
      pageForward = handleStep1Error1(request);
    }
    else if("step1Error2".equals(eventName))
    {
      pageForward = handleStep1Error2(request);
    }
    else if("step1Cancel".equals(eventName))
    {
      pageForward = handleStep1Cancel(request);
    }
    else if("step1Return".equals(eventName))
    {
      pageForward = handleStep1Return(request);
    }

    // Step Progress Page Case II pages
    else if("step2Success".equals(eventName))
    {
      // Case II builders give the bean one method name through setMethodName, turn on
      // client-updated status and add three steps whose name argument is null.
      pageForward = handleStep2Success(request);
    }
    else if("step2Error1".equals(eventName))
    {
      pageForward = handleStep2Error1(request);
    }
    else if("step2Error2".equals(eventName))
    {
      pageForward = handleStep2Error2(request);
    }
    else if("step2Cancel".equals(eventName))
    {
      pageForward = handleStep2Cancel(request);
    }
    else if("step2Return".equals(eventName))
    {
      pageForward = handleStep2Return(request);
    }

    // Step Progress Page Case III pages
    else if("step3Success".equals(eventName))
    {
      // Case III builders set a method name and client-updated status but add no steps at all, so
      // the bean's step list is left as the ProcessBean constructor leaves it.
      pageForward = handleStep3Success(request);
    }
    else if("step3Error1".equals(eventName))
    {
      pageForward = handleStep3Error1(request);
    }
    else if("step3Error2".equals(eventName))
    {
      pageForward = handleStep3Error2(request);
    }
    else if("step3Cancel".equals(eventName))
    {
      pageForward = handleStep3Cancel(request);
    }
    else if("step3Return".equals(eventName))
    {
      pageForward = handleStep3Return(request);
    }

    // Handle success/error/cancel/return events for a Progress Page
    else if("progressSuccess".equals(eventName) || "progressError".equals(eventName) ||
            "progressCancel".equals(eventName) || "progressReturn".equalsIgnoreCase(eventName))
    {
      // Only three of the names must match exactly; "progressReturn" is compared with
      // equalsIgnoreCase, so "PROGRESSRETURN" or "progressreturn" also reaches this branch.
      String resultString = getResultString(eventName, request);
      request.setAttribute("resultString", resultString);
      request.setAttribute("showResultString", "true");
    }

    // Null for the progress* result events; those pass their output only through the two request
    // attributes set above.
    return pageForward;
  }

  // ============ Helper Methods ==============
  private PageForward handleBasicSuccess(HttpServletRequest request)
  {
    // A new ProcessingCode instance is made for every request, so no processing state is shared
    // between runs or users through this controller.
    Object processingObject = new ProcessingCode();

    // Every builder follows the same order: create the bean, configure it fully, then storeData,
    // then getPageForwardForProgressPage. Each setter runs before storeData, so whatever storeData
    // records from the bean already carries the complete setup.
    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    // A single step makes this the basic case; the first argument is the step's name string and
    // the second is the text shown for the step.
    pb.addStep("methodForTheOnlyStep", "Processing is in Progress");
    pb.setPageHeader("Basic Case");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    // Every builder uses this same return path, which leads back to the demos page this controller
    // serves.
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets");  

    // Must come after every setter above and before the forward is built, since both calls below
    // and the later getResultString path work only through this request.
    pb.storeData(request);

    // The forward is derived from the request and the stored bean; this method adds nothing to it
    // and returns it unchanged.
    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  /**
   * Same as the basic success page except for setShowReturnButton(true).
   */
  private PageForward handleBasicReturn(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();
    
    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);    
    pb.setShowReturnButton(true);    
    pb.addStep("methodForTheOnlyStep", "Processing is in Progress");   
    pb.setPageHeader("Basic Case");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 
    
    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep1Success(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.addStep("successStep", "Step 1 completed.");
    pb.addStep("successStep", "Step 2 completed.");
    pb.addStep("successStep", "Step 3 completed.");
    pb.setPageHeader("Step Case 1");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep1Error1(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.addStep("successStep", "Step 1 completed.");
    // The middle step uses the name "errorStep" while its message still reads "Step 2 completed.";
    // the two Error variants differ only in the continue-on-error flag.
    pb.addStep("errorStep", "Step 2 completed.");
    pb.addStep("successStep", "Step 3 completed.");
    pb.setPageHeader("Step Case 1");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep1Error2(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    // The only difference from handleStep1Error1: with continue-on-error set, the bean is
    // configured to carry on past the "errorStep" entry to step 3.
    pb.setContinueOnError(true);
    pb.addStep("successStep", "Step 1 completed.");
    pb.addStep("errorStep", "Step 2 completed.");
    pb.addStep("successStep", "Step 3 completed.");
    pb.setPageHeader("Step Case 1");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep1Cancel(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.setShowCancelButton(true);
    pb.addStep("successStep", "Step 1 completed.");
    pb.addStep("successStep", "Step 2 completed.");
    pb.addStep("successStep", "Step 3 completed.");
    pb.setPageHeader("Step Case 1");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep1Return(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.setShowReturnButton(true);
    pb.addStep("successStep", "Step 1 completed.");
    pb.addStep("successStep", "Step 2 completed.");
    pb.addStep("successStep", "Step 3 completed.");
    pb.setPageHeader("Step Case 1");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep2Success(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    // Unlike Case I, one method name is set for the whole run and the per-step names are null; the
    // success, cancel and return variants use "stepCase2Success", the Error variants
    // "stepCase2Error".
    pb.setMethodName("stepCase2Success");
    pb.setClientUpdatedStatus(true);
    // Three steps with a null name and a fixed message each, so the step count is fixed at 3 even
    // though one method drives the run.
    pb.addStep(null, "Step 1 completed.");
    pb.addStep(null, "Step 2 completed.");
    pb.addStep(null, "Step 3 completed.");
    pb.setPageHeader("Step Case 2");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep2Error1(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.setMethodName("stepCase2Error");
    pb.setClientUpdatedStatus(true);
    pb.addStep(null, "Step 1 completed.");
    pb.addStep(null, "Step 2 completed.");
    pb.addStep(null, "Step 3 completed.");
    pb.setPageHeader("Step Case 2");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep2Error2(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.setMethodName("stepCase2Error");
    pb.setClientUpdatedStatus(true);
    pb.addStep(null, "Step 1 completed.");
    pb.addStep(null, "Step 2 completed.");
    pb.addStep(null, "Step 3 completed.");
    pb.setContinueOnError(true);
    pb.setPageHeader("Step Case 2");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep2Cancel(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.setMethodName("stepCase2Success");
    pb.setClientUpdatedStatus(true);
    pb.addStep(null, "Step 1 completed.");
    pb.addStep(null, "Step 2 completed.");
    pb.addStep(null, "Step 3 completed.");
    // Case II cancel is the success configuration with "stepCase2Success" plus the cancel button.
    pb.setShowCancelButton(true);
    pb.setPageHeader("Step Case 2");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep2Return(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.setMethodName("stepCase2Success");
    pb.setClientUpdatedStatus(true);
    pb.addStep(null, "Step 1 completed.");
    pb.addStep(null, "Step 2 completed.");
    pb.addStep(null, "Step 3 completed.");
    // Case II return is the success configuration plus the return button.
    pb.setShowReturnButton(true);
    pb.setPageHeader("Step Case 2");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep3Success(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    // Case III sets the method name and client-updated status but calls addStep nowhere.
    pb.setMethodName("stepCase3Success");
    pb.setClientUpdatedStatus(true);
    pb.setPageHeader("Step Case 3");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep3Error1(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    // Same as the Case III success builder but with the method name "stepCase3Error".
    pb.setMethodName("stepCase3Error");
    pb.setClientUpdatedStatus(true);
    pb.setPageHeader("Step Case 3");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep3Error2(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.setMethodName("stepCase3Error");
    pb.setClientUpdatedStatus(true);
    // The only difference from handleStep3Error1 is that continue-on-error is set to true.
    pb.setContinueOnError(true);
    pb.setPageHeader("Step Case 3");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep3Cancel(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();

    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.setMethodName("stepCase3Success");
    pb.setClientUpdatedStatus(true);
    // Case III cancel keeps "stepCase3Success" and adds only the cancel button.
    pb.setShowCancelButton(true);
    pb.setPageHeader("Step Case 3");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }

  private PageForward handleStep3Return(HttpServletRequest request)
  {
    Object processingObject = new ProcessingCode();
    
    ProcessBean pb = new ProcessBean();
    pb.setProcessingObject(processingObject);
    pb.setMethodName("stepCase3Success");
    pb.setClientUpdatedStatus(true);
    // Case III return keeps "stepCase3Success" and adds only the return button.
    pb.setShowReturnButton(true);
    pb.setPageHeader("Step Case 3");
    pb.setPrimaryMessage("This is the primary message.");
    pb.setSecondaryMessage("This is the secondary message.");
    pb.setReturnURL("/em/console/uifwksamples/page/prog/progDemos");
    
    //Set the tab in the Global Links to be selected.
    pb.setSelectedGlobalTabOrButton("targets");
    
    //Set the Applicable Links to be displayed 
    pb.setSelectedGlobalHeader("allTargets"); 

    pb.storeData(request);

    PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);
    return pageForward;
  }
  
  /**
   * Builds one string of lines joined with "<br>" that lists the bean's cancel flag, error flag,
   * step count, last executed step, error step indexes, and then each step's status and throwable.
   * For example, a bean with 3 steps and error steps {1} ends with "getErrorSteps() : 1 ", then
   * three StatusForStep lines for 0, 1, 2 and three ThrowableForStep lines for 0, 1, 2.
   */
  private String getResultString(String eventName, HttpServletRequest request)
  {
    // The bean comes from ProgressPageUtils.getProcessBean for the current request, not from any
    // field, so this call relies on what the request carries at this point.
    ProcessBean pb = ProgressPageUtils.getProcessBean(request);
    StringBuffer sb = new StringBuffer();
    sb.append("eventName : ").append(eventName);
    // StringBuffer.append(boolean) writes "true" or "false", so each flag appears as literal text.
    sb.append("<br>").append("isProcessingCanceled() : ").append(pb.isProcessingCanceled());
    sb.append("<br>").append("hasError() : ").append(pb.hasError());
    sb.append("<br>").append("getNumSteps() : ").append(pb.getNumSteps());
    sb.append("<br>").append("getLastExecutedStep() : ").append(pb.getLastExecutedStep());
    sb.append("<br>").append("getErrorSteps() : ");
    // Tested for null before use; a null array prints "null " and an empty array prints nothing
    // after the label.
    int[] errorSteps = pb.getErrorSteps();
    if (errorSteps == null) sb.append("null ");
    else
    {
      // Each index is followed by one space, so indexes 0 and 2 print as "0 2 ".
      for (int i=0; i<errorSteps.length; i++) sb.append(errorSteps[i]).append(" ");
    }
    // Both loops call getNumSteps on each pass and run from 0 to one less than the count; a count
    // of 0 adds no lines.
    for (int i=0; i<pb.getNumSteps(); i++) 
    {
      sb.append("<br>").append("StatusForStep ").append(i).append(" : ").append(pb.getStatusForStep(i));
    }
    for (int i=0; i<pb.getNumSteps(); i++) 
    {
      // StringBuffer.append(Object) writes "null" for a step without a throwable and otherwise the
      // throwable's toString.
      sb.append("<br>").append("ThrowableForStep ").append(i).append(" : ").append(pb.getThrowableForStep(i));
    }
    // The caller stores this in the resultString attribute and sets showResultString to "true";
    // both are set only in the progress* branch.
    String resultString = sb.toString();
    return resultString;
  }
}
