package oracle.sysman.emx.ui;

import java.util.Set;

/**
 * Interface definition for beans describing an operation in the Tool Center context.
 */
public interface OPBean {
	// The name of the group or MP related to this operation.
	public String getGroupName();

	/**
	 * Type and version together form the ManagementPluginKey used by MPWorkProcessingBean.
	 */
	public String getType();

	public String getVersion();

	// The set of agents on which this operation will take place.
	public Set getAgents();

	// The WorkProcessingBean tracking the status of running the operation.
	// It may be null if there is none.
	public WorkProcessingBean getWorkProcessingBean();

	// Set the above WorkProcessingBean.
	public void setWorkProcessingBean(WorkProcessingBean bean);
}
