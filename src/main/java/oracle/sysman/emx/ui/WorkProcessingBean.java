package oracle.sysman.emx.ui;

import java.util.Set;

import org.apache.log4j.Category;

/**
 * Base for background jobs that report progress to a polling page: subclasses do the work in run()
 * and set the done and exception flags, which the page reads between requests.
 */
public abstract class WorkProcessingBean extends Thread
{
    private static final Category m_log = Category.getInstance( WorkProcessingBean.class );

    // this keeps track if the processing has stoped due to an exception 
    private boolean m_exceptionOccurred = false;

    // this flags sets to true once the processing thread has stopped work
    private boolean m_doneProcessing = false;

    // this holds the exception that occurred--this is used to populate the
    // exception information on the progress page, in case an exception occurs
    private Exception m_exc = null;

    // stores the destinations that we're currently working with
    private Set m_agents = null; 

    /**
     * The destination set is read once at construction, so agents must be set on the OPBean before
     * this bean is built.
     */
    public WorkProcessingBean( OPBean opBean )
    {
        m_agents = opBean.getAgents();
    }

    public synchronized boolean hasExceptionOccurred()
    {
        return m_exceptionOccurred;
    }

    public synchronized boolean isProcessingDone()
    {
        return m_doneProcessing;
    }

    public synchronized Exception getException()
    {
        return m_exc;
    }

    /**
     * Subclasses should set this to true only after the exception fields are set, since the poller
     * checks done first and then reads the exception.
     */
    public synchronized void setDoneProcessingFlag( boolean value )
    {
        m_doneProcessing = value;
    }

    public synchronized void setExceptionOccurred( boolean value )
    {
        m_exceptionOccurred = value;
    }

    /**
     * Read by the refresh handler to build the error message shown after processing stops.
     */
    public synchronized void setException( Exception e )
    {
        m_exc = e;
    }

    public Set getDestinations()
    {
        return m_agents;
    }

    /** returns the number of targets we've already processed */
    public abstract int getCompletionCount();

    /** must override this method in order to perform the task */
    public abstract void run();


}
