package oracle.sysman.emSDK.notification;

/**
 * NotificationListeners are used to provide custom logic for handling postable
 * Java notifications.
 *  
 */
public interface NotificationListener
{

  /**
   * This method is called once, when the notification agent instantiates the
   * listener class. The arguments provided in the registration process are
   * passed into this method as a String array. Any initialization logic can be
   * put here.
   * 
   * @param args
   *          The registration arguments.
   * @param helper
   *          NotificationHelper object that is the means by which listener
   *          might get access to a JDBC Connection or other resources.
   *  
   */

  public void init(String[] args, NotificationHelper helper)
    throws NotificationRetryException, NotificationFailureException;

  /**
   * Called by the notification agent, after registration. This is called once
   * per notification receipt by the agent.
   * 
   * @param message
   *          The notification message.
   * @param helper
   *          NotificationHelper object that is the means by which listener
   *          might get access to a JDBC Connection or other resources.
   * @throws NotificationRetryException
   *           If an error occurred that caused the message to be invalid, but
   *           the listener wants the message to be retried periodically.
   * @throws NotificationFailureException
   *           If the message cannot be processed.
   *          
   */
  public void notify(NotificationMessage message, NotificationHelper helper)
    throws NotificationRetryException, NotificationFailureException;
 
  /**
   * This method is called by the agent when it is about to shutdown. It can be
   * used to clean up the resources.
   *  
   */
  public void destroy();
 

}
