package oracle.sysman.emdrep.dbjava.sqleval;

/**
 * This class models an exception encountered
 * during processing for a metric.
 *
 */
public class MetricProcessingException extends Exception {

    /**
     * Looked up on every toString() call to get the platform line break.
     */
    public static final String LINESEPARATOR_PROPERTY = "line.separator";
    
    /**
     * The name of the metric being processed.
     */
    private String m_metricName = "";
    
    /**
     * The Throwable which is being wrapped by this MetricProcessingException.
     */
    private Throwable m_baseThrowable = null;
    
    /**
     * Constructs MetricProcessingException with the given message.
     * @param message The message for the MetricProcessingException.
     */
    public MetricProcessingException(String message)
    {
        super(message);
    }
    
    /**
     * Constructs MetricProcessingException with the given message
     * and metric name.
     * @param message The message for the MetricProcessingException.
     * @param metricName The metric name to set as the name for the metric
     * being processed.
     */
    public MetricProcessingException(String message, String metricName) {
        // The metric name defaults to an empty string and never starts as null.
        this (message);
        
        m_metricName = metricName;
    }
    
    /**
     * Wrap a Throwable in a <i>MetricProcessingException</i> 
     * to capture information about this exception. This 
     * Throwable will be set as the base Throwable for this
     * MetricProcessingException.
     * @param message The message for the MetricProcessingException.
     * @param metricName The metric name to set as the name for the metric
     * being processed.
     * @param baseThrowable The <i>Throwable</i> object to wrap.
     */
    public MetricProcessingException(String message, String metricName,
            Throwable baseThrowable) {
        this (message, metricName);
        m_baseThrowable = baseThrowable;
    }
    
    /**
     * @return The String describing the name of the metric being processed.
     * Will be empty where the metric name was not provided when
     * this MetricProcessingException was created.
     */
    public String getMetricName() {
        return m_metricName;
    }
    
    /**
     * @return The <i>Throwable</i> object which is being wrapped by this
     * MetricProcessingException. Could be null.
     */
    public Throwable getBaseThrowable() {
        return m_baseThrowable;
    }
    
    /** 
     * Returns a short description of this throwable in the format
     * <i>class name</i> ':' <i>exception message</i>, the message part
     * being omitted when it is null or empty.
     * If there is a Throwable associated with this MetricProcessingException,
     * its description follows on a new line.
     */
    public String toString() {
        // Example: message "bad" with a base cause gives the class name, ": bad", a line break,
        // then the cause's toString().
        StringBuffer rep = new StringBuffer(getClass().getName());
        
         String message = getMessage();
         
         // A null or empty message leaves only the class name.
         if (message != null && message.length() > 0) {
             rep.append(':').append(' ').append(message);
         }
         
         if (m_baseThrowable != null) {
             rep.append(System.getProperty(LINESEPARATOR_PROPERTY))
                .append(m_baseThrowable.toString());
         }
         
         return rep.toString();
    }
}
