package oracle.sysman.emSDK.util.jdk;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
 *  Base class for all EM exception objects.
 */
public class EMException extends Exception {
    //=========================================================================
    //                           INSTANCE VARIABLES
    //=========================================================================
    
    /**
     * Stores a parsed English string we can present to customers.
     * eg. "Tablespace NEWTABLESPACE2 storage parameters do not match template."
     */
    private final String m_customerString;    
    
    /**
     * Store the "cause" Throwable, normally set to this, but
     * can be overriden to make a chained exception.
     *
     * @serial
     */
    private Throwable m_cause;
    
    
    //=========================================================================
    //                            CONSTRUCTORS
    //=========================================================================    
    public EMException() {
        super();
        m_customerString = null;
        m_cause = this;
    }
    
    public EMException(String detailMessage) {
        super(detailMessage);
        m_customerString = null;
        m_cause = this;
    }
    
    public EMException(String detailMessage, String nlsMessage) {
        super(detailMessage);
        m_customerString = nlsMessage;
        m_cause = this;
    }
    
    public EMException(Throwable cause) {
        super();
        m_customerString = null;
        m_cause = cause;
    }
    
    public EMException(String detailMessage, Throwable cause) {
        super(detailMessage);
        m_customerString = null;
        m_cause = cause;        
    }
    
    public EMException(String detailMessage, String nlsMessage, Throwable cause) {
        super(detailMessage);
        m_customerString = nlsMessage;
        m_cause = cause;        
    }
    
    /** Get the customertString as specified in the constructor.
     * @return The customerString.
     */
    public String getCustomerString() {
        return m_customerString;
    }
    
    
    /**
     * Initializes the cause of this {@code Throwable} to the specified value.
     * (The cause is the throwable that caused this throwable to get thrown.)
     *
     * @param  cause the cause (which is saved for later retrieval by the
     *         {@link #getCause()} method).  (A <tt>null</tt> value is
     *         permitted, and indicates that the cause is nonexistent or
     *         unknown.)
     * @return  a reference to this {@code Throwable} instance.
     * @throws IllegalArgumentException if {@code cause} is this
     *         {@code Throwable}.  (A {@code Throwable} cannot be its own
     *         cause.)
     * @throws IllegalStateException if the cause of this
     *         {@code Throwable} has already been set.
     */
    public synchronized Throwable initCause(Throwable cause) {
        if (this== cause)
          throw new IllegalArgumentException("Self-causation not permitted");
        if (m_cause != this)
          throw new IllegalStateException("Can't overwrite cause");
        this.m_cause = cause;
        return this;
    }
    
    /**
     * Return the cause of this {@code Throwable} or {@code null} if the
     * cause is nonexistent or unknown.  (The {@code cause} is the throwable that
     * caused this throwable to get thrown.)
     *
     * @return  The {@code Throwable} that caused this {@code Throwable}
     */
    public Throwable getCause() {
        return (m_cause==this ? null : m_cause);
    }
    
    /**
     * Print this throwable and its backtrace to the
     * standard error stream. This method prints a stack trace 
     * exactly as documented in 
     * {@link java.lang.Throwable#printStackTrace() Throwable.printStackTrace()},
     * which lists {@link #getCause()} under "Caused by: ".
     */     
    public void printStackTrace() {
        printStackTrace(System.err);
    }
    
    /**
     * Print this throwable and its backtrace to the specified 
     * print stream. This method prints a stack trace exactly
     * as documented in 
     * {@link java.lang.Throwable#printStackTrace(PrintStream) Throwable.printStackTrace()},
     * which lists {@link #getCause()} under "Caused by: ".
     *
     * @param s <code>PrintStream</code> to use for output     
     */
    public void printStackTrace(java.io.PrintStream s) {
        synchronized (s) {
            super.printStackTrace(s);
        }
    }
    
    /**
     * Print this throwable and its backtrace to the specified
     * print writer. This method prints a stack trace exactly
     * as documented in 
     * {@link java.lang.Throwable#printStackTrace(PrintWriter) Throwable.printStackTrace()},
     * which lists {@link #getCause()} under "Caused by: ".
     *
     * @param s <code>PrintWriter</code> to use for output
     */
    public void printStackTrace(java.io.PrintWriter s) {
        synchronized (s) {
            super.printStackTrace(s);
        }
    }
}
