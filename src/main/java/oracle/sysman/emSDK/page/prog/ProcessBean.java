/*
 * Carries everything a progress page needs to run a multi-step job and report on it: page text,
 * outcome URLs, event names, the object whose methods do the work, and the per-step results. A
 * caller fills the settings, registers steps with addStep, then calls storeData, which validates
 * the settings and attaches the bean to an inter-page message whose URL ProgressPageUtils
 * redirects to. As steps finish, setSuccessForStep and setThrowableForStep fill two parallel lists
 * indexed by step number. getStatusForStep, getErrorSteps and getProcessingStatus derive their
 * answers from those lists. When registered as a session listener, the bean invokes the named
 * cleanup method on the processing object once the session is destroyed.
 */
package oracle.sysman.emSDK.page.prog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *  The <code>ProcessBean</code> is a wrapper class for all the parameters
 *  needed to be passed from the process page to the using application.
 *  <br>
 */

public class ProcessBean implements HttpSessionListener {

  public static final Category log = Category.getInstance("em.console");
  public static final String SUCCESS_EVENT_NAME = "progressSuccess";
  public static final String ERROR_EVENT_NAME = "progressError";
  public static final String CANCEL_EVENT_NAME = "progressCancel";
  public static final String RETURN_EVENT_NAME = "progressReturn";
  public static final String DUP_PROG_PARAM = "dupProgParam";

  public static final String STEP_NOT_EXECUTED = "NOT_EXECUTED";
  public static final String STEP_COMPLETED_SUCCESSFULLY = "SUCCESS";
  public static final String STEP_COMPLETED_WITH_ERROR = "ERROR";

  // The following are the possible states this processing can be in at any given time.
  public static final int PROCESS_CANCELED = 0;
  public static final int PROCESS_SUCCESS = 1;
  public static final int PROCESS_ERROR = 2;
  public static final int PROCESS_IN_PROGRESS = 3;
  public static final int PROCESS_RETURNED = 4;

  private boolean clientUpdatedStatus;
  private boolean showCancelButton;
  private boolean continueOnError;
  private String pageHeader;
  private String primaryMessage;
  private String secondaryMessage;
  private String successURL;
  private String errorURL;
  private String cancelURL;
  private String returnURL;
  /**
   * Defaults come from the public constants; of these setters, only the return event name's
   * ignores a null replacement.
   */
  private String successEventName = SUCCESS_EVENT_NAME;
  private String errorEventName = ERROR_EVENT_NAME;
  private String cancelEventName = CANCEL_EVENT_NAME;
  private String returnEventName = RETURN_EVENT_NAME;
  private String selectedGlobalTabOrButton;
  private String selectedGlobalHeader;
  private String helpTopic;

  private Object processingObject;
  private String cancelMethodName;
  private String cleanupMethodName;
  private String methodName;

  /**
   * Filled only by addStep, which appends to both lists and bumps numSteps, so index i in each
   * list names and describes step i.
   */
  private ArrayList methodNames = new ArrayList();
  private ArrayList descriptions = new ArrayList();
  /**
   * Both lists are indexed by step number. Entries are placed with ArrayList.add(index, value),
   * which inserts rather than replaces and throws IndexOutOfBoundsException when the index exceeds
   * the current size (ensureCapacity does not change size), so results are expected in step order
   * starting at 0.
   */
  private ArrayList throwableArray = new ArrayList();
  private ArrayList statusArray = new ArrayList();

  private int lastExecutedStep;
  private int numSteps;
  /**
   * Counts steps recorded with a non-null throwable; getErrorSteps sizes its result from it.
   */
  private int numErrorSteps;
  private boolean completed;
  private boolean cancelButtonPressed;
  private boolean processingCanceled;
  private boolean showReturnButton = false;
  private boolean returnButtonPressed = false;

  private String appendedURL;

  /**
   * Default used until setCustomRefreshInterval is called.
   */
  private int customRefreshInterval = 5000;
  private String customFormName;
  
  public String getCustomFormName()
  {
      return customFormName;
  }

  public void setCustomFormName(String formName)
  {
      customFormName = formName;
  }

    public int getCustomRefreshInterval()
    {
        return customRefreshInterval;
    }

    public void setCustomRefreshInterval(int newCustomRefreshInterval)
    {
        // The refresh interval is never set below 2000.
        if (newCustomRefreshInterval < 2000)
            newCustomRefreshInterval = 2000;
       this.customRefreshInterval = newCustomRefreshInterval;
    }
    
  // Each thread keeps its own ProcessBean.
  private static ThreadLocal pb = new ThreadLocal();

  /**
   * Returns the bean last stored by setProcessBean on the calling thread, or null if that thread
   * never stored one.
   */
  public static ProcessBean getProcessBean()
  {
    return (ProcessBean)pb.get();
  }

  public static void setProcessBean(ProcessBean processBean)
  {
    pb.set(processBean);
  }

  public void setClientUpdatedStatus(boolean clientUpdatedStatus)
  {
    this.clientUpdatedStatus = clientUpdatedStatus;
  }

  public boolean isClientUpdatedStatus()
  {
    return clientUpdatedStatus;
  }

  public void setShowCancelButton(boolean showCancelButton)
  {
    this.showCancelButton = showCancelButton;
  }

  public boolean isShowCancelButton()
  {
    return showCancelButton;
  }

  public void setContinueOnError(boolean continueOnError)
  {
    this.continueOnError = continueOnError;
  }

  public boolean isContinueOnError()
  {
    return continueOnError;
  }

  public void setPageHeader(String pageHeader)
  {
    this.pageHeader = pageHeader;
  }

  public String getPageHeader()
  {
    return pageHeader;
  }

  public void setPrimaryMessage(String primaryMessage)
  {
    this.primaryMessage = primaryMessage;
  }

  public String getPrimaryMessage()
  {
    return primaryMessage;
  }

  public void setSecondaryMessage(String secondaryMessage)
  {
    this.secondaryMessage = secondaryMessage;
  }

  public String getSecondaryMessage()
  {
    return secondaryMessage;
  }

  public void setSuccessURL(String successURL)
  {
    this.successURL = successURL;
  }

  /**
   * An unset success URL falls back to returnURL. validate only accepts a null returnURL when
   * this, the error and the cancel URLs are all set, so a validated bean returns a non-null URL
   * here.
   */
  public String getSuccessURL()
  {
    if (successURL != null)
        return successURL;
    return returnURL;
  }

  public void setErrorURL(String errorURL)
  {
    this.errorURL = errorURL;
  }

  /**
   * Same fallback to returnURL as getSuccessURL.
   */
  public String getErrorURL()
  {
    if (errorURL != null)
        return errorURL;
    return returnURL;
  }


  public void setCancelURL(String cancelURL)
  {
    this.cancelURL = cancelURL;
  }
    
  /**
   * Return cancel URL. If cancel URL doesn't exist, return
   * default returnURL
   */
  public String getCancelURL()
  {
    if (cancelURL != null)
        return cancelURL;
    return returnURL;
  }

  public void setReturnURL(String returnURL)
  {
    this.returnURL = returnURL;
  }

  public String getReturnURL()
  {
    return returnURL;
  }

  public void setSuccessEventName(String successEventName)
  {
    this.successEventName = successEventName;
  }

  public String getSuccessEventName()
  {
    return successEventName;
  }

  public void setErrorEventName(String errorEventName)
  {
    this.errorEventName = errorEventName;
  }

  public String getErrorEventName()
  {
    return errorEventName;
  }

  public void setCancelEventName(String cancelEventName)
  {
    this.cancelEventName = cancelEventName;
  }

  public String getCancelEventName()
  {
    return cancelEventName;
  }

  public void setSelectedGlobalTabOrButton(String selectedGlobalTabOrButton)
  {
    this.selectedGlobalTabOrButton = selectedGlobalTabOrButton;
  }

  public String getSelectedGlobalTabOrButton()
  {
    return selectedGlobalTabOrButton;
  }

  public void setSelectedGlobalHeader(String selectedGlobalHeader)
  {
    this.selectedGlobalHeader = selectedGlobalHeader;
  }

  public String getSelectedGlobalHeader()
  {
    return selectedGlobalHeader;
  }

  public void setHelpTopic(String helpTopic)
  {
    this.helpTopic = helpTopic;
  }

  public String getHelpTopic()
  {
    return helpTopic;
  }

  public void setProcessingObject(Object processingObject)
  {
    this.processingObject = processingObject;
  }

  public Object getProcessingObject()
  {
    return processingObject;
  }

  public void setCancelMethodName(String cancelMethodName)
  {
    this.cancelMethodName = cancelMethodName;
  }

  public String getCancelMethodName()
  {
    return cancelMethodName;
  }

  public void setCleanupMethodName(String cleanupMethodName)
  {
    this.cleanupMethodName = cleanupMethodName;
  }

  public void setMethodName(String methodName)
  {
    this.methodName = methodName;
  }

  public String getMethodName()
  {
    return methodName;
  }

  public void setCancelButtonPressed(boolean cancelButtonPressed)
  {
    this.cancelButtonPressed = cancelButtonPressed;
  }

  public boolean isCancelButtonPressed()
  {
    return cancelButtonPressed;
  }

  public void setProcessingCanceled(boolean processingCanceled)
  {
    this.processingCanceled = processingCanceled;
  }

  public boolean isProcessingCanceled()
  {
    return processingCanceled;
  }

  public void setLastExecutedStep(int lastExecutedStep)
  {
    this.lastExecutedStep = lastExecutedStep;
  }

  public int getLastExecutedStep()
  {
    return lastExecutedStep;
  }

  public void setNumSteps(int numSteps)
  {
    this.numSteps = numSteps;
  }

  public int getNumSteps()
  {
    return numSteps;
  }

  /**
   * Steps are numbered by the order of addStep calls: the first call is step 0.
   */
  public void addStep(String methodName, String description)
  {
    this.methodNames.add(methodName);
    this.descriptions.add(description);
    this.numSteps++;
  }
  
  /**
   * validate runs first, so a misconfigured bean throws IllegalStateException before any message
   * is built. The message body is this bean itself, and the progress-page URL with the message
   * appended is kept for ProgressPageUtils; until this runs, getAppendedURL returns null.
   */
  public void storeData(HttpServletRequest request)
  {
    validate();
    InterPageMessage interPageMessage = new InterPageMessage();
    interPageMessage.setBody(this);
    MessageManager messageManager = MessageManager.getInstance(request);
    String url = getProgressPageURL(request);
    appendedURL = messageManager.appendToURL(url, interPageMessage);
  }

  /**
   * A null throwable only fills the throwable slot; a non-null one also records ERROR status and
   * counts an error step. Example: after step 0 succeeds the lists are statuses [SUCCESS] and
   * throwables [null]; if step 1 then fails with t they become [SUCCESS, ERROR] and [null, t], and
   * numErrorSteps is 1.
   */
  public void setThrowableForStep(int stepNo, Throwable t)
  {
    this.throwableArray.ensureCapacity(stepNo+1);
    this.throwableArray.add(stepNo, t);

    if(t != null){
        statusArray.ensureCapacity(stepNo+1);
        statusArray.add(stepNo, STEP_COMPLETED_WITH_ERROR);
        this.numErrorSteps ++;
    }
  }

  public void setSuccessForStep(int stepNo){

      this.statusArray.ensureCapacity(stepNo + 1);
      this.statusArray.add(stepNo, STEP_COMPLETED_SUCCESSFULLY);
      // Adding a null throwable keeps throwableArray aligned with statusArray without recording a
      // second status or counting an error.
      setThrowableForStep(stepNo, null);
  }

  public boolean hasError(){

      // True once any recorded step has ERROR status, whether or not processing is completed.
      return statusArray.contains(STEP_COMPLETED_WITH_ERROR);

  }

  /**
   * Indexes from 0 to numSteps-1 with no recorded status report NOT_EXECUTED; anything outside
   * that range rethrows the list's IndexOutOfBoundsException. Example: with 3 steps and only step
   * 0 recorded, step 2 gives NOT_EXECUTED and step 3 throws.
   */
  public String getStatusForStep(int stepNo)
  {
      try
      {
          String status = (String)statusArray.get(stepNo);
          return status;
      }
      catch(IndexOutOfBoundsException e)
      {
          // This is as per the ArrayList
          if (stepNo < 0 || stepNo >= numSteps)
              throw e;
      }
      // If you got here then stepNo is valid but statusArray
      // did not have an entry. This just means, there hasn't been
      // an attempt made to execute the step
      return STEP_NOT_EXECUTED;
  }

  public int[] getErrorSteps(){

    // Returns null, not an empty array, when no step failed.
    if (numErrorSteps == 0)
      return null;
      int[] errorSteps = new int[numErrorSteps];
      int j = 0;
      // Collects the indexes holding ERROR; for example, statuses [SUCCESS, ERROR, ERROR] give {1,
      // 2}.
      for (int i = 0; i < statusArray.size(); i++){

          String status = (String)statusArray.get(i);
          if (STEP_COMPLETED_WITH_ERROR.equals(status))
              errorSteps[j++] = i;
      }
      
      return errorSteps;
  }

  /**
   * Follows the same range rule as getStatusForStep: an unrecorded step within numSteps gives
   * null, and one outside that range throws.
   */
  public Throwable getThrowableForStep(int stepNo)
  {
    try
    {
      Throwable t = (Throwable)this.throwableArray.get(stepNo);
      return t;
    }
    catch(IndexOutOfBoundsException e)
    {
        // This is as per the ArrayList
    if (stepNo < 0 || stepNo >= numSteps)
        throw e;
    }
    return null;
  }

  /**
   * Package-private; read by ProgressPageUtils and set only by storeData.
   */
  String getAppendedURL()
  {
    return appendedURL;
  }
  
  public ArrayList getMethodNames()
  {
    return methodNames;
  }

  public ArrayList getDescriptions()
  {
    return descriptions;
  }

  public void setCompleted(boolean completed)
  {
    this.completed = completed;
  }

  public boolean isCompleted()
  {
    return completed;
  }

  public boolean hasOnlyOneStep()
  {
      return (numSteps == 1);
  }

  /**
   * Checks run in a fixed order: canceled wins over returned, which wins over completed. A
   * completed run is ERROR if any step failed and SUCCESS otherwise; anything else is IN_PROGRESS.
   * Example: completed with step 1 failed and no cancel or return gives PROCESS_ERROR (2).
   */
  public int getProcessingStatus(){
    int processingStatus;

    if (isProcessingCanceled())
      processingStatus = PROCESS_CANCELED;
    else if (returnButtonPressed)
        processingStatus = PROCESS_RETURNED;
    else if (isCompleted()) {
      if (hasError())
        processingStatus = PROCESS_ERROR;
      else
        processingStatus = PROCESS_SUCCESS;
    }
    else
        processingStatus = PROCESS_IN_PROGRESS;

    return processingStatus;
  }

  private String getProgressPageURL(HttpServletRequest request)
  {
      String url = ServletUtil.getServletContextPath(request, "page/progressPage"); 
      return url;
  }

  private void validate(){

      if (processingObject == null)
          throw new IllegalStateException("The processingObject is null");

      if (pageHeader == null)
          throw new IllegalStateException("The pageHeader is null");
      
      if (primaryMessage == null)
          throw new IllegalStateException("The primaryMessage is null");

      if (secondaryMessage == null)
          throw new IllegalStateException("The secondaryMessage is null");
      
      // returnURL may be null only if the success, error and cancel URLs are all set and no return
      // button is shown; for example, success and error set but cancel unset throws here.
      if ((returnURL == null) &&
          (((successURL == null) || (errorURL == null) || (cancelURL == null)) || showReturnButton))
          throw new IllegalStateException("returnURL is null");

      if (selectedGlobalTabOrButton == null)
          throw new IllegalStateException("selectedGlobalTabOrButton is null");

      if (selectedGlobalHeader == null)
          throw new IllegalStateException("selectedGlobalHeader is null");

      // A single-step job may show a cancel button only when the client updates the status itself.
      if (showCancelButton && !clientUpdatedStatus && numSteps == 1)
          throw new IllegalStateException("Cancel button cannot be shown for a single step case.");

      // When the client updates status, methodName must be set.
      if (clientUpdatedStatus && methodName == null)
          throw new IllegalStateException("No value for methodName is set. It is required for clientUpdatedStatus case.");
  }

  public void setShowReturnButton(boolean showReturnButton)
  {
      this.showReturnButton = showReturnButton;
  }

  public void setReturnEventName(String returnEventName)
  {
      // A null argument leaves the current name, so the default stays in place.
      if (returnEventName != null)
          this.returnEventName = returnEventName;
  }

  public boolean isShowReturnButton()
  {
      return showReturnButton;
  }


  /**
   * No method clears this flag, so once it is set the status stays RETURNED unless processing is
   * canceled.
   */
  public void setReturnButtonPressed()
  {
      this.returnButtonPressed = true;
  }

  public String getReturnEventName()
  {
      return returnEventName;
  }

  public void sessionCreated(HttpSessionEvent se) {}

  public void sessionDestroyed(HttpSessionEvent se)
  {
    // Without a cleanup method name nothing happens; with one, processingObject must be set, since
    // its class is used to find the method.
    if (cleanupMethodName != null)
    {
      // Now invoke the cleanup method on the processing object
      Class processingClass = processingObject.getClass();
      try
      {
        // Looks up a public method with no parameters by name and calls it with no arguments.
        Method method = processingClass.getMethod(cleanupMethodName, null);
        method.invoke(processingObject, null);
      }
      catch (NoSuchMethodException e)
      {
        // we cannot invoke the specified cleanup method.
        // So, we'll log this exception and exit.
        log.warn("Method " + cleanupMethodName + " not found in the " +
                          "processing object while doing cleanup. Exception " +
                          "Message: " + e.getMessage());
        return;
      }
      catch (IllegalAccessException e)
      {
        // we cannot access the cleanup method to invoke for proper cleanup
        // So, we'll log this exception and exit.
        log.warn("IllegalAccessException while invoking method " +
                          cleanupMethodName + " on the processing object. " +
                          "Exception " + "Message: " + e.getMessage());
        return;
      }
      catch (InvocationTargetException e)
      {
        // Reflection wraps whatever the cleanup method threw, and only the cause's message is
        // logged. These three reflection failures are logged as warnings rather than rethrown.
        Throwable cause = e.getCause();
        log.warn("InvocationTargetException while invoking " +
                           "method " + cleanupMethodName + " on the " +
                           "processing object.");
        if (cause != null)
            log.warn("Cause Exception message: " + cause.getMessage());
        return;
      }
    }
  }
  
}
