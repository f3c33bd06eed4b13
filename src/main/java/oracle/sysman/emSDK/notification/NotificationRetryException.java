package oracle.sysman.emSDK.notification;

/***
 * NotificationRetryException is thrown by a NotificationListener when an assigned message is invalid and the listener wants the message to be retried periodically.
 */
public class NotificationRetryException extends Exception
{

    /** 
     * Constructs NotificationRetryException with no detail message.
     */

    public NotificationRetryException()
    {
        // Unlike NotificationFailureException, this tells the agent to retry the message later.
        super();
    }
 
    /**
     * Constructs a NotificationRetryException with the specified detail 
     * message.
     *
     * @param msg The detail message. The detail message is saved for later 
     * retrieval by the {@link java.lang.Throwable#getMessage()} method.
     */ 
    
    public NotificationRetryException(String msg)
    {
        super(msg);
    }

    /**
     * Constructs a NotificationRetryException with the specified detail message 
     * and cause.  <p> Note that the detail message associated with cause is not 
     * automatically incorporated into this exception's detail message.
     *
     * @param msg The detail message. The detail message is saved for later 
     * retrieval by the {@link java.lang.Throwable#getMessage()} method.
     * 
     * @param cause The cause (which is saved for later retrieval by the 
     * {@link java.lang.Throwable#getCause()} method). A null value is permitted,
     * and indicates that the cause is nonexistent or unknown.
     */
    
    public NotificationRetryException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    /**
     * Constructs a NotificationRetryException with the specified cause.  <p>Note 
     * that the detail message associated with cause is automatically 
     * incorporated into this exception's detail message.
     * 
     * @param cause The cause (which is saved for later retrieval by the 
     * {@link java.lang.Throwable#getCause()} method). A null value is permitted,
     * and indicates that the cause is nonexistent or unknown.
     */
    
    public NotificationRetryException(Throwable cause)
    {
        super(cause);
    }
}
