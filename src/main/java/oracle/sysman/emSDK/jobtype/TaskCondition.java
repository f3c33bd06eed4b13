package oracle.sysman.emSDK.jobtype;

/**
 Expresses a condition that must be met by a task.
 It is assumed that objects of this class will be
 immutable, so they are final.
*******************************************************************************/
public class TaskCondition
{
    // public static final members
    /** Always run this Task if the parent succeeds or fails.*/
    public static final TaskCondition ALWAYS  = new TaskCondition("always");

    /** Only run this Task if the parent succeeds.*/
    public static final TaskCondition SUCCESS = new TaskCondition("success");

    /** Only run this Task if the parent fails.*/
    public static final TaskCondition FAILURE = new TaskCondition("failure");

    // private member variables
    private final String  m_name;

    /**
     * The constructor is private, so the only instances are the three constants and identity
     * comparison with == is enough.
     */
    private TaskCondition(String name)
    {
        m_name = name;
    }

    /**
     * Gets the string that represents the task condition. In the case that there
     * is an external representation, it should be used as the return value when
     * possible.
     *
     * @return the string that represents the task condition.
     */
    public String toString()
    {
        return m_name;
    }
}
