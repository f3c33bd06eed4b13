package oracle.sysman.eml.page.prog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.page.prog.ProgressPageResourceBundle;

import org.apache.log4j.Category;

/**
 * Bean for the ProgressPage model.
 */

public class ProgressPageBean implements HttpSessionListener
{

  /**
   * Holds the work's shared state; the background thread updates it and each refresh request reads
   * it, so it must be set before startProcessing().
   */
  private ProcessBean processBean;
  private String pageHeader;
  /**
   * Sent to the page as text by getRefreshInterval(), for example 2000 becomes "2000".
   */
  private int refreshInterval;  // In Milliseconds
  private boolean processingDone;
  private PageForward lastPageForward;

  final static int INITIAL_REFRESH_INTERVAL = 2000;  // In milliseconds
  public final static int SUBSEQUENT_REFRESH_INTERVAL = 5000;  // In milliseconds

  final static int ACCESSIBILITY_REFRESH_INTERVAL = 60000;

  public static final String DEFAULT_FORM_NAME = "progressForm";

  public static final Category log = Category.getInstance("em.console");

  void setProcessBean(ProcessBean processBean) {
    this.processBean = processBean;
  }

  ProcessBean getProcessBean() {
    return processBean;
  }

  public String getFormName() {
    String formName = null;
    if (getProcessBean() != null) {
      formName = getProcessBean().getCustomFormName();
    }
    // A blank or whitespace-only custom name counts as absent, so the page always gets a usable
    // form name.
    if ((formName == null) || (formName.trim().equals(""))) {
      formName = ProgressPageBean.DEFAULT_FORM_NAME;
    }
    return formName;
  }

  public String getPageHeader() {
    return this.pageHeader;
  }

  /**
   * Sets page header, formatted from the PAGE_HEADER resource.
   */

  void setPageHeader(ProcessBean pb, HttpServletRequest request) {

    ResourceBundle rb = NLSUtil.getBundle(ProgressPageResourceBundle.class.getName(), request);
    String pageHeaderFormat = rb.getString("PAGE_HEADER");
    MessageFormat mf = new MessageFormat(pageHeaderFormat);
    Object objArray[] = new Object[1];
    objArray[0] = pb.getPageHeader();
    // The one argument fills placeholder {0} of the PAGE_HEADER pattern; pb must not be null.
    this.pageHeader = mf.format(objArray);
  }

  void setRefreshInterval(int refreshInterval) {
    this.refreshInterval = refreshInterval;
  }

  public String getRefreshInterval() {
    return String.valueOf(this.refreshInterval);
  }

  public String getPrimaryMessage() {
    return processBean.getPrimaryMessage();
  }

  public String getSecondaryMessage() {
    return processBean.getSecondaryMessage();
  }

  public String getDescription() {
    // Assumes at least one description exists; an empty list throws IndexOutOfBoundsException.
    return (String) processBean.getDescriptions().get(0);
  }

  public Object getStepsData() {
    List list = new ArrayList();
    ArrayList descriptions = processBean.getDescriptions();
    // Descriptions are read by the same index as steps, so the list needs at least getNumSteps()
    // entries.
    for (int i = 0; i < processBean.getNumSteps(); i++) {
      HashMap row = new HashMap();
      String status = processBean.getStatusForStep(i);
      // Both flags start false so any status other than SUCCESS or ERROR renders with no icon.
      row.put("renderedSuccess", new Boolean(false));
      row.put("renderedError", new Boolean(false));
      if ("SUCCESS".equals(status))
        row.put("renderedSuccess", new Boolean(true));
      else if ("ERROR".equals(status))
        row.put("renderedError", new Boolean(true));
      row.put("stepDescription", (String) descriptions.get(i));
      list.add(row);
    }
    return list;
  }

  public String getOnlyOneStep() {
    if (processBean.hasOnlyOneStep())
      return "true";
    else
      return "false";
  }

  public boolean getShowCancelButton() {
    return processBean.isShowCancelButton();
  }

  public boolean getShowCancelingMessage() {
    return processBean.isCancelButtonPressed();
  }

  // show tip when neither the return button nor the cancel button is shown
  public boolean getShowCancelTip() {
    // Equivalent to !showReturn && !showCancel; with both buttons shown, neither tip appears.
    if ( !getShowReturnButton() && !getShowCancelButton())
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  // show tip as long as showReturnButton is true and showCancelButton is false
  public boolean getShowReturnTip() {
    if ( getShowReturnButton()&& !getShowCancelButton())
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   *
   * the method startProcessing() runs the task in a background thread
   *
   * and marks the process bean as completed when the work is over
   *
   */
  public void startProcessing(boolean clientUpdatedStatus) {

    Thread currentThread = Thread.currentThread();
    // Captured on the request thread, because the worker would otherwise run with whatever loader
    // it inherits, not the caller's.
    ClassLoader cl = currentThread.getContextClassLoader();

    Thread thread = new Thread(
      new Runnable() {
        public void run() {

          // clientUpdatedStatus is read from inside the anonymous Runnable, so the parameter must
          // stay effectively final.
          try {
            if (clientUpdatedStatus)
              doClientUpdatedProcessing();
            else
              doFwkUpdatedProcessing();
          }
          finally {
            // Marks completion even when a step returned early through error or cancel, or when
            // doClientUpdatedProcessing throws.
            processBean.setCompleted(true);
          }
        }
      }
      );
    //
    // set the caller's context classloader on the worker thread
    //
    thread.setContextClassLoader(cl);
    thread.start();
  }

  /**
   * Work comes here if clientUpdatedStatus is true.
   */
  public void doClientUpdatedProcessing()
  {
    // Registers the bean statically before the call so the invoked no-argument method can report
    // its own status through it.
    oracle.sysman.emSDK.page.prog.ProcessBean.setProcessBean(processBean);

    Object processingObject = processBean.getProcessingObject();
    String methodName = processBean.getMethodName();
    Class processingClass = processingObject.getClass();

    try {
      // Only public no-argument methods are found; a method with parameters causes
      // NoSuchMethodException.
      Method method = processingClass.getMethod(methodName, (Class[]) null);
      method.invoke(processingObject, (Object[]) null);
    }
    catch (java.lang.NoSuchMethodException me) {
      throw new IllegalStateException("invoked method not found");
    }

    catch (Exception e) {
      // The underlying cause is kept; the worker thread still marks completion before it ends.
      throw new IllegalStateException("error in invoking method", e);
    }

  }

  /**
   * Work comes here if clientUpdatedStatus is false.
   */
  public void doFwkUpdatedProcessing()
  {
    Object processingObject = processBean.getProcessingObject();

    ArrayList methodNames = processBean.getMethodNames();
    // One method name per step, so methodNames must have at least getNumSteps() entries.
    for (int i = 0; i < processBean.getNumSteps(); i++) {
    // this flag is used to identify whether this particular task failed
      boolean errorInThisStep = false;
      Class processingClass = processingObject.getClass();
      String methodName = (String) methodNames.get(i);
      try {
        Method method = processingClass.getMethod(methodName, (Class[]) null);
        method.invoke(processingObject, (Object[]) null);
      }
      catch (InvocationTargetException ite) {
        // Records the exception thrown inside the step rather than the reflection wrapper.
        Throwable cause = ite.getTargetException();
        processBean.setThrowableForStep(i, cause);
        errorInThisStep = true;
      }
      catch (java.lang.Exception e) {
        processBean.setThrowableForStep(i, e);
        errorInThisStep = true;
      }

      // Set for failed steps too, so the last executed step is also the one that stopped the run.
      processBean.setLastExecutedStep(i);
      if (errorInThisStep)
        if (processBean.isContinueOnError())
        {
          // go on with the next step
          ;
        }
        else
        {
          // Stops at the first failure unless continueOnError is set; the remaining steps stay
          // unrun.
          return;
        }
      else
        processBean.setSuccessForStep(i);

      // Cancel is checked only between steps, so a running step always finishes first.
      if (processBean.isCancelButtonPressed())
      {
        processBean.setProcessingCanceled(true);
        return;
      }
    }
  }

  public boolean getShowReturnButton() {
    return processBean.isShowReturnButton();
  }
  void setProcessingDone(boolean processingDone) {
    this.processingDone = processingDone;
  }
  boolean isProcessingDone() {
    return this.processingDone;
  }
  void setLastPageForward(PageForward lastPageForward) {
    this.lastPageForward = lastPageForward;
  }
  PageForward getLastPageForward() {
    return this.lastPageForward;
  }

  //
  // implements as HttpSessionListener
  //
  public void sessionCreated(HttpSessionEvent se) {

  }

  //
  // passes the session end on to the process bean
  //
  public void sessionDestroyed(HttpSessionEvent se) {

    // Throws NullPointerException if the session ends before a ProcessBean was set.
    processBean.sessionDestroyed(se);

  }


}
