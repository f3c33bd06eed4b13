package oracle.sysman.emSDK.notification;

/***
 * Thrown by a NotificationListener when an assigned message is invalid and 
 * cannot be processed.
 */
 
public class NotificationFailureException extends Exception
{
    /** 
     * Constructs NotificationFailureException with no detail message.
     */
    public NotificationFailureException()
    {
        // Checked exception: listeners must declare it, and it means the message is given up on
        // rather than retried.
        super();
    }
 
    /**
     * Constructs NotificationFailureException with the specified detail 
     * message.
     *
     * @param msg The detail message. The detail message is saved for later 
     * retrieval by the {@link java.lang.Throwable#getMessage()} method.
     */ 
    public NotificationFailureException(String msg)
    {
        super(msg);
    }

    /**
     * Constructs NotificationFailureException with the specified detail message 
     * and cause. Note that the detail message associated with cause is not 
     * automatically incorporated into this exception's detail message.
     *
     * @param msg The detail message. The detail message is saved for later 
     * retrieval by the {@link java.lang.Throwable#getMessage()} method.
     * 
     * @param cause The cause (which is saved for later retrieval by the 
     * {@link java.lang.Throwable#getCause()} method). A null value is permitted,
     * and indicates that the cause is nonexistent or unknown.
     */
    public NotificationFailureException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    /**
     * Constructs NotificationFailureException with the specified cause. Note 
     * that the detail message associated with cause is automatically 
     * incorporated into this exception's detail message.
     * 
     * @param cause The cause (which is saved for later retrieval by the 
     * {@link java.lang.Throwable#getCause()} method). A null value is permitted,
     * and indicates that the cause is nonexistent or unknown.
     */
    public NotificationFailureException(Throwable cause)
    {
        super(cause);
    }
}
