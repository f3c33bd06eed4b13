package oracle.sysman.eml.jobs.create;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.jobtype.TaskCondition;
import oracle.sysman.resources.eml.jobs.JobsResource;

import org.apache.log4j.Category;

/**
 * Holds the General page state for one job or iterations task: name, description, target types,
 * selected targets and task dependencies. Every field is set through plain setters; only
 * strArrayToList and validateName do any work.
 */
public class GeneralBean
{
	/**
	 * The limit on the length of a job name.
	 */
	static final int NAME_MAX_LENGTH = 64;

	// logging
	private static final Category s_log = Category.getInstance(GeneralBean.class);  

	// state
	private String              m_name               = null;
	private String              m_description        = null;
	private String              m_type               = null;
	/**
	 * Null when the job type gives no target types; getTargetsAreRequired reads that as no targets
	 * being needed.
	 */
	private List                m_targetTypes        = null;
	/**
	 * List of all valid cluster target types.
	 */
	private List                m_clusterTargetTypes = null;
	/**
	 * Same convention as the other type lists: null rather than an empty list when there are none.
	 */
	private List				m_groupTargetTypes   = null;
	private String              m_selectedTargetType = null;
	private boolean             m_canSubmitToGroup   = false;
	/**
	 * Defaults to true, so a job type is taken to have a default target type unless told
	 * otherwise.
	 */
	private boolean             m_hasDefaultTargetType = true;
	private Target []           m_targets            = null;
	private FlagsBean           m_flagsBean          = null;
	private Object              m_viewObject         = null;
	private List                m_existingTargetList = null;
	/**
	 * Defaults to true until the job type says it accepts several targets.
	 */
	private boolean             m_isSingleTarget     = true;
	private boolean             m_isTask             = false;
	private boolean             m_isAbortTask 		 = false;
	// Iterations task entities
	private List                m_dependsOnTasks = null;         // [0..*] of String (iteration name)
	private String        		m_selectedDependsOnTask = null;  // currently selected task
	/**
	 * Starts at ALWAYS, so getTaskCondition never returns null unless a caller sets null.
	 */
	private TaskCondition 		m_taskCondition  = TaskCondition.ALWAYS;
	
	
	/**
	 * Constructor
	 * @param flagsBean the FlagsBean
	 */
	public GeneralBean(FlagsBean flagsBean)
	{
		m_flagsBean = flagsBean;
	}

	public FlagsBean getFlagsBean()
	{
		return m_flagsBean;
	}

	/**
	 * Set the Name of the Job
	 * @param name the String for the Name of the Job
	 */
	public void setName(String name)
	{
		m_name = name;
	}

	/**
	 * Get the Name of the Job
	 * @return the String for the Name of the Job
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Set the Description of the Job
	 * @param description the String for the Description of the Job
	 */
	public void setDescription(String description)
	{
		m_description = description;
	}

	/**
	 * Get the Description of the Job
	 * @return the String for the Description of the Job
	 */
	public String getDescription()
	{
		return m_description;
	}

	/**
	 * Set the Type of the Job on the page
	 * @param type the String value from the page for the Type of the Job
	 */
	public void setType(String type)
	{
		m_type = type;
	}

	/**
	 * Get the Type of the Job on the page
	 * @return the String value from the page for the Type of the Job
	 */
	public String getType()
	{
		return m_type;
	}

	/**
	 * Set the valid target types for the job
	 * @param targetTypes String[] of valid target types
	 */
	public void setTargetTypes(String[] targetTypes)
	{
    	// A null or empty array leaves the list null, and getTargetsAreRequired then reports
    	// false.
    	m_targetTypes = strArrayToList(targetTypes);
	}

	/**
	 * Get the valid target types for the job
	 * @return List of String
	 */
	public List getTargetTypes()
	{
		return m_targetTypes;
	}

	/**
	 * Set the valid target types for cluster
	 * @param clusterTargetTypes
	 */
	public void setClusterTargetTypes(String[] clusterTargetTypes)
	{
		m_clusterTargetTypes = strArrayToList(clusterTargetTypes);
	}

	/**
	 * Get the valid cluster target types for the job
	 * @return List of String
	 */
	public List getClusterTargetTypes()
	{
		return m_clusterTargetTypes;
	}
	
	/**
	 * Set the valid group target types for the job
	 * @param groupTargetTypes
	 */
	public void setGroupTargetTypes (String[] groupTargetTypes)
	{
		m_groupTargetTypes = strArrayToList(groupTargetTypes);
	}
	
	/**
	 * Get the valid group target types for the job
	 * @return List of String
	 */
	public List getGroupTargetTypes()
	{
		return m_groupTargetTypes;
	}
	
	/**
	 * Set the target type selected from the list of valid target types
	 * @param selectedTargetType String target type
	 */
	public void setSelectedTargetType(String selectedTargetType)
	{
		m_selectedTargetType = selectedTargetType;
	}

	/**
	 * Get the target type selected from the list of valid target types
	 * @return String target type
	 */
	public String getSelectedTargetType()
	{
		return m_selectedTargetType;
	}

	/**
	 * Set whether the job can be submitted to a group
	 * @param canSubmitToGroup true if the job can be submitted to a group
	 */
	public void setCanSubmitToGroup(boolean canSubmitToGroup)
	{
		m_canSubmitToGroup = canSubmitToGroup;
	}

	/**
	 * Return if the job type can be submit to group or not
	 * @return boolean true if it's a job can be submit to group
	 */
	public boolean canSubmitToGroup()
	{
		return m_canSubmitToGroup;
	}

	/**
	 * Set whether the job has a default target type
	 * @param hasDefaultTargetType true if the job has a default target type
	 */
	public void setHasDefaultTargetType(boolean hasDefaultTargetType)
	{
		m_hasDefaultTargetType = hasDefaultTargetType;
	}

	/**
	 * Return if the job type has default target type
	 * @return boolean true if it's a job has default target type
	 */
	public boolean hasDefaultTargetType()
	{
		return m_hasDefaultTargetType;
	}

	/**
	 * Set the targets from the page
	 * @param targets the selected targets
	 */
	public void setTargets(Target[] targets)
	{
		m_targets = targets;
	}

	/**
	 * Get the targets for the page
	 * @return Target[]
	 */
	public Target[] getTargets()
	{
		return m_targets;
	}

	/**
	 * Get whether the targets on the page are required
	 * @return boolean
	 */
	public boolean getTargetsAreRequired()
	{
		// True exactly when at least one valid target type was set, because strArrayToList never
		// stores an empty list.
		return (m_targetTypes==null) ? false : true;
	}

	/**
	 * Set the view object created by the segment (for reuse in the controller for form processing)
	 * @param viewObject
	 */
	public void setViewObject(Object viewObject)
	{
		m_viewObject = viewObject;
	}

	/**
	 * Get the current view object created by the segment
	 * @return Object
	 */
	public Object getViewObject()
	{
		return m_viewObject;
	}

	/**
	 * Set the current list of existing target maps in session
	 * @param existingTargetList
	 */
	public void setExistingTargetList(List existingTargetList)
	{
		m_existingTargetList = existingTargetList;
	}

	/**
	 * Get the list of existing target maps in session
	 * @return List of HashMap (each containing existing target info)
	 */
	public List getExistingTargetList()
	{
		return m_existingTargetList;
	}

	/**
	 * Set whether it is a single-target job
	 * @param isSingleTarget
	 */
	public void setIsSingleTarget(boolean isSingleTarget)
	{
		m_isSingleTarget = isSingleTarget;
	}

	/**
	 * Get whether it is a single-target job
	 * @return boolean
	 */
	public boolean isSingleTarget()
	{
		return m_isSingleTarget;
	}


	/**
	 * Set whether it is a iterations task job
	 * @param isTask
	 */
	public void setIsTask(boolean isTask)
	{
		m_isTask = isTask;
	}

	/**
	 * Get whether it is a iterations task job
	 * @return boolean
	 */
	public boolean isTask()
	{
		return m_isTask;
	}

	/**
	 * Set whether it is an iterations abort task job
	 * @param isAbortTask
	 */
	public void setIsAbortTask(boolean isAbortTask)
	{
		m_isAbortTask = isAbortTask;
	}

	/**
	 * Get whether it is an iterations abort task job
	 * @return boolean
	 */
	public boolean isAbortTask()
	{
		return m_isAbortTask;
	}


	/**
	 * Get the list of tasks on which this task depends
	 * @return List of String
	 */
	public List getDependsOnTasks()
	{
		return m_dependsOnTasks;
	}

	/**
	 * Set the list of tasks on which this task depends 
	 * @param dependsOnTasks List of String
	 */
	public void setDependsOnTasks(List dependsOnTasks)
	{
		m_dependsOnTasks = dependsOnTasks;
	}

	/**
	* Get the selected task on which this task depends
	* @return String dependsOnTask
	*/
	public String getSelectedDependsOnTask()
	{	
		return m_selectedDependsOnTask;
	}

	/**
	* Set the selected task on which this task depends
	* @param selectedDependsOnTask
	*/
	public void setSelectedDependsOnTask(String selectedDependsOnTask)
	{	
		m_selectedDependsOnTask = selectedDependsOnTask;
	}

	/**
	* Get the TaskCondition
	* @return TaskCondition (TaskCondition.ALWAYS if not set)
	*/
	public TaskCondition getTaskCondition()
	{	
		return m_taskCondition;
	}
	
	/**
	* Set the TaskCondition
	* @param taskCondition
	*/
	public void setTaskCondition(TaskCondition taskCondition)
	{	
		m_taskCondition = taskCondition;   
	}


	/**
	 * Convert a String[] to a List
	 * @param strArray the String[] input to the method
	 * @return List, or null if the array is null or empty
	 */
	private List strArrayToList(String[] strArray)
	{
		// Returns null for both null and zero-length input, so callers must test for null and
		// never for an empty list. For example, {"host","db"} gives a two-element list, and {}
		// gives null.
		List list = null;
		if (strArray!=null  &&  strArray.length!=0)
		{
			// Sized to the array up front, so adding the elements never grows the list.
			list = new ArrayList(strArray.length);
			for (int i=0; i<strArray.length; i++)
				list.add(strArray[i]);
			return list;
		}
		else
			return null;
	}

	/**
	 * Validate the name
	 * @param locale
	 * @return The error string or null
	 */
	String validateName(Locale locale)
	{
		String nameError = null;
		// A name made only of blanks counts as empty, the same as null.
		if (m_name==null  ||  m_name.trim().length()==0)
		{
			// The bundle is looked up only when there is an error, so a valid name costs no
			// resource lookup.
			ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(), locale);
			nameError = jobsRB.getString("NAME_EMPTY_ERROR");
		}
		else if (m_name.trim().length() > NAME_MAX_LENGTH)
		{
			ResourceBundle jobsRB = ResourceBundle.getBundle(JobsResource.class.getName(), locale);
			nameError = jobsRB.getString("NAME_TOO_LONG_ERROR");
		}
		// Null means the name is valid.
		return nameError;
	}
}
