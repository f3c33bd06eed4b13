/*
 * Holds one user-defined job type: name, owner, description, category, a single-target flag, a
 * version, a target type, a JobType, a top task node and an abort task. Both constructors go
 * through init for the defaults. visit passes the object to a Visitor, clone copies it with its
 * own top task node and abort task, and cloneFresh then clears the copy's name.
 */
package oracle.sysman.emSDK.jobtype;

import java.util.List;

import oracle.sysman.emSDK.job.dtd.JobType;

public class UserJobType implements Visitable, Cloneable
{
	/**
	 * Package-private, like owner, description, target type and the two lists, so classes in this
	 * package can reach it without the setters.
	 */
	String m_name;
	String m_owner;
	String m_description;
    private JobTypeCategory m_category;
    private boolean m_isSingleTarget;
    private int m_majorVersion;
    private int m_minorVersion1;
	private int m_minorVersion2;
	
	String m_targetType;
    
    private JobType m_jobType;
    private TaskNode m_topTaskNode;
    private Task m_abortTask;
    /**
     * Raw list; clone copies only the reference, so a copy shares this list with its source.
     */
    List m_jobTypeCreds;
    List m_accessSpecification;

	public UserJobType() {
		init(null, null, null);
	}
	
	public UserJobType(String name,
						String owner,
						String description) {
		init(name, owner, description);
	}	

    /**
     * Sets category HIDDEN and version 1.0.1; m_isSingleTarget is not touched and keeps false, so
     * a new object answers isSingleExecution true.
     */
    private void init(String name, 
					  String owner, 
					  String description) {
						  
	    m_name = name;
	    m_owner = owner;
	    m_description = description;
	    m_category = JobTypeCategory.HIDDEN;
	    m_majorVersion = 1;
	    m_minorVersion1 = 0;
	    m_minorVersion2 = 1;
    }
    
	public void setName(String name) {		
	    m_name = name;
    }

	public String getName() {		
	    return m_name;
    }

	public void setOwner(String owner) {		
	    m_owner = owner;
    }

	public String getOwner() {		
	    return m_owner;
    }

	public void setDescription(String description) {		
	    m_description = description;
    }

	public String getDescription() {		
	    return m_description;
    }

    public void setCategory(JobTypeCategory category) {
        m_category = category;
    }
	
    public JobTypeCategory getCategory() {
        return m_category;
    }

    public void setIsSingleTarget(boolean val) {
        m_isSingleTarget = val;
    }
	
    /**
     * True only for HIDDEN with the flag set; in any other category both this and
     * isSingleExecution return false, so the two are not opposites.
     */
    public boolean isSingleTarget() {
        return (m_category == JobTypeCategory.HIDDEN) &&
               (m_isSingleTarget);
    }   

    public boolean isSingleExecution() {
        return (m_category == JobTypeCategory.HIDDEN) &&
               (!m_isSingleTarget);
    }
    
    public void setTargetType(String targetType) {
        m_targetType = targetType;
    }
	
    public String getTargetType() {
        return m_targetType;
    }

    public void setJobType(JobType jobType) {
        m_jobType = jobType;
    }
	
    public JobType getJobType() {
        return m_jobType;
    }

    public void setTopTaskNode(TaskNode topTaskNode) {
        m_topTaskNode = topTaskNode;
    }
	
    public TaskNode getTopTaskNode() {
        return m_topTaskNode;
    }    

    /**
     * A non-null task gets setParent(null) before it is kept; null just clears the field.
     */
    public void setAbortTask(Task abortTask) {
        m_abortTask = abortTask;
        if (m_abortTask != null) {
            m_abortTask.setParent(null);
        }
    }
	
    public Task getAbortTask() {
        return m_abortTask;
    }    
	
	public void visit(Visitor visitor) {
	    visitor.visitUserJobType(this);
    }
    
	/**
	 * super.clone shares the strings, the JobType and the lists with the source; only the top task
	 * node and abort task are replaced by their own clones, and null ones stay null in the copy.
	 */
	public Object clone() {
        UserJobType userJobType = null;
        try {
            userJobType = (UserJobType)super.clone();
        } catch (CloneNotSupportedException e) {
            // cannot happen, this class implements Cloneable
        }

        if (m_topTaskNode != null)
            userJobType.m_topTaskNode = (TaskNode) m_topTaskNode.clone();
        
        // The cloned abort task is assigned directly, without passing through setAbortTask.
        if (m_abortTask != null)
            userJobType.m_abortTask = (Task) m_abortTask.clone();
        
        return userJobType;        
    }

	/**
	 * Owner, description, category and version carry over from clone unchanged.
	 */
	public Object cloneFresh() {
        UserJobType jobType = (UserJobType) clone();
        
        // a fresh copy carries no name
        jobType.setName(null);
        
        return jobType;
    }
    
}
