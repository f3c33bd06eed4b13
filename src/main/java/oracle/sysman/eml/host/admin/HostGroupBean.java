package oracle.sysman.eml.host.admin;

import oracle.cabo.ui.data.DictionaryData;

/** 
 * Bean to hold Data associated with the YaST listing.
 *
 */
public class HostGroupBean extends AdminBean
{

	// Class properties	
	public static final String YAST_HOST_GROUP_GROUPNAME = "GroupName";
	/**
	 * These keys name the entries held in m_ClassData, and each getter and setter reads or writes
	 * through its key.
	 */
	public static final String YAST_HOST_GROUP_GROUPID ="GroupID";
	public static final String YAST_HOST_GROUP_GROUPMEMBERS ="GroupMembers";	

	/**
	 * Default Constructor
	 */
	public HostGroupBean()
	{
		//Do nothing!
	}


	/**
	 * Constructor
	 * 
	 * @param groupName The Group Name
	 * @param groupID The Group ID
	 * @param groupMembers A list of the members of the group
	 */
	public HostGroupBean(String groupName, String groupID, String groupMembers)
	{
		// This constructor replaces m_ClassData with a new dictionary. The default constructor
		// leaves m_ClassData as AdminBean sets it, so the setters depend on the superclass to
		// create it.
		this.m_ClassData = new DictionaryData();
		this.m_ClassData.put(YAST_HOST_GROUP_GROUPNAME, groupName);
		this.m_ClassData.put(YAST_HOST_GROUP_GROUPID, groupID);
		this.m_ClassData.put(YAST_HOST_GROUP_GROUPMEMBERS, groupMembers);
		
	}


	// Getters and Setters for the group properties


	public String getGroupName()
	{
		// Returns null when the key was never set, and throws ClassCastException if a non-String
		// value was stored under it.
		return (String)this.m_ClassData.selectValue(null, YAST_HOST_GROUP_GROUPNAME);
	}	

	public String getGroupID()
	{
		return (String)this.m_ClassData.selectValue(null, YAST_HOST_GROUP_GROUPID);
	}	

	public String getGroupMembers()
	{
		return (String)this.m_ClassData.selectValue(null, YAST_HOST_GROUP_GROUPMEMBERS);
	}

	public void setGroupName(String setGroupName)
	{
		this.m_ClassData.put(YAST_HOST_GROUP_GROUPNAME, setGroupName); 
	}	

	public void setGroupID(String setGroupID)
	{
		this.m_ClassData.put(YAST_HOST_GROUP_GROUPID, setGroupID); 
	}	

	public void setGroupMembers(String setGroupMembers)
	{
		this.m_ClassData.put(YAST_HOST_GROUP_GROUPMEMBERS, setGroupMembers); 
	}



}
