/*
 * Timer task that asks the given ThreadPoolManager to enforce its resource policy each time it
 * fires.
 */
package oracle.sysman.util.threadPoolManager;

import java.util.TimerTask;

 class PolicyTask extends TimerTask
{
  public PolicyTask(ThreadPoolManager tpm)
  {
    myTPM    = tpm;
  }
  
  public void run()
  {
     myTPM.enforceResourcePolicy();
  }
   
  private ThreadPoolManager   myTPM = null;
}
