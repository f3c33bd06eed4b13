package oracle.sysman.emSDKsamples.uifwk.page.prog;

import oracle.sysman.emSDK.page.prog.ProcessBean;

/**
 * Sample work for the progress page. Each step records its outcome in the shared ProcessBean,
 * where the step index is the same position shown by the progress UI.
 */
public class ProcessingCode
{

  public void methodForTheOnlyStep() throws Exception
  {
    // Sleeps 15 seconds to simulate a long single step.
    Thread.currentThread().sleep(15000);
  }

  /*************
   * Steps to be executed for handling the control flows in success condition.
   **********/

  public void successStep() throws Exception
  {
    Thread.currentThread().sleep(5000);
  }

  /** Steps to be executed for handling the control flows in error condition.
   */

  public void errorStep() throws Exception
  {
    Thread.currentThread().sleep(5000);
    // Always fails after a 5-second delay, so the caller's catch block records a throwable for
    // that step.
    throw new NullPointerException("Exception to test error case.");
  }
  
/** Steps to be executed for handling the control flows in error condition.
   * Sets a flag 'errorInThisStep' to true if any of the step is unsuccessful
  */

public void stepCase2Success() throws Exception
  {
    ProcessBean pb = ProcessBean.getProcessBean();
    
    boolean errorInThisStep=false;
    
            try{
                successStep();
              }catch(Exception e){
                errorInThisStep=true;
                pb.setThrowableForStep(0, e);
              }
         // The last executed step is set whether the step failed or not, so the progress page can
         // tell how far processing got.
         pb.setLastExecutedStep(0);
       if(errorInThisStep){
            // On failure the remaining steps are skipped unless continue-on-error is enabled. A
            // failed step is never also marked successful.
            if(!pb.isContinueOnError())
                return;
          }else{
              pb.setSuccessForStep(0);
          }
        // Cancel is checked only between steps, so a pressed cancel takes effect after the current
        // step finishes, for example after its 5-second sleep.
        if(pb.isCancelButtonPressed()){
            pb.setProcessingCanceled(true);
           return;
        }
             // The flag is reset so an error in the previous step is not carried into this one.
             errorInThisStep=false;
            
            try{
               successStep();
             }catch(Exception e){
                errorInThisStep=true;
                pb.setThrowableForStep(1, e);
             }
              pb.setLastExecutedStep(1);
          if(errorInThisStep){
                if(!pb.isContinueOnError())
                    return;
          }else{
                pb.setSuccessForStep(1);
            }
             if(pb.isCancelButtonPressed()){
                pb.setProcessingCanceled(true);
                return;
              }
                errorInThisStep=false;
                
              try{
                  successStep();
              }catch(Exception e){
                  errorInThisStep=true;
                  pb.setThrowableForStep(2, e);
              }
              pb.setLastExecutedStep(2);
         if(errorInThisStep){
              if(!pb.isContinueOnError())
                       return;
        }else{
              pb.setSuccessForStep(2);
        }
            if(pb.isCancelButtonPressed()){
                    pb.setProcessingCanceled(true);
                    return;
            }
  }


   /** Steps to be executed for handling the control flows in error condition.
   * Sets a flag 'errorInThisStep' to true if any of the step is unsuccessful
   */

  public void stepCase2Error() throws Exception
  {
    ProcessBean pb = ProcessBean.getProcessBean();
    
    boolean errorInThisStep=false;
    
            try{
                successStep();
              }catch(Exception e){
                errorInThisStep=true;
                pb.setThrowableForStep(0, e);
              }
         pb.setLastExecutedStep(0);
       if(errorInThisStep){
            if(!pb.isContinueOnError())
                return;
          }else{
              pb.setSuccessForStep(0);
          }
        if(pb.isCancelButtonPressed()){
            pb.setProcessingCanceled(true);
           return;
        }
             errorInThisStep=false;
            try{
               errorStep();
             }catch(Exception e){
                errorInThisStep=true;
                pb.setThrowableForStep(1, e);
             }
              pb.setLastExecutedStep(1);
          if(errorInThisStep){
                if(!pb.isContinueOnError())
                    return;
          }else{
                pb.setSuccessForStep(1);
            }
             if(pb.isCancelButtonPressed()){
                pb.setProcessingCanceled(true);
                return;
              }
                errorInThisStep=false;
              try{
                  successStep();
              }catch(Exception e){
                  errorInThisStep=true;
                  pb.setThrowableForStep(2, e);
              }
              pb.setLastExecutedStep(2);
         if(errorInThisStep){
              if(!pb.isContinueOnError())
                       return;
        }else{
              pb.setSuccessForStep(2);
        }
            if(pb.isCancelButtonPressed()){
                    pb.setProcessingCanceled(true);
                    return;
            }
  }


/** Steps to be executed for handling the control flows in error condition for Case3.
 * Here 3 steps are performed. Each step sets the flag to success or failure after completion.
 */

public void stepCase3Success() throws Exception
{
  ProcessBean pb = ProcessBean.getProcessBean();
  boolean errorInThisStep=false;
  for (int i = 0; i < 3; i++) {
    errorInThisStep=false;
    try {
      // Steps are added at run time, one per iteration, before the work runs, so step i exists
      // when its throwable or success is set.
      pb.addStep(null, "Processing for step " + i);
      successStep();

    } catch (Exception e) {
      errorInThisStep=true;
      pb.setThrowableForStep(i, e);
    }
    pb.setLastExecutedStep(i);
    if (errorInThisStep) {
      if (!pb.isContinueOnError())
        return;
    } else {
      pb.setSuccessForStep(i);
    }
    if (pb.isCancelButtonPressed()) {
      pb.setProcessingCanceled(true);
      return;
    }
  }
}


  /** Steps to be executed for handling the control flows in error condition for Case3.
   * Here 3 steps are performed. Each step sets the flag to success or failure after completion.
   */

  public void stepCase3Error() throws Exception
  {
    ProcessBean pb = ProcessBean.getProcessBean();
    boolean errorInThisStep=false;
    for (int i = 0; i < 3; i++) {
      errorInThisStep=false;
      try {
        pb.addStep(null, "Step " + i + " has been completed.");
        // Only step 1 fails. If continue-on-error is off, processing stops with steps 0 and 1
        // executed and only step 0 marked successful.
        if(i==1)
          errorStep();
        else
          successStep();
      } catch (Exception e) {
          errorInThisStep=true;
          pb.setThrowableForStep(i, e);
      }
      pb.setLastExecutedStep(i);
      if (errorInThisStep) {
        if (!pb.isContinueOnError())
          return;
      } else {
        pb.setSuccessForStep(i);
      }
      if (pb.isCancelButtonPressed()) {
        pb.setProcessingCanceled(true);
        return;
      }
    }
  }

}
