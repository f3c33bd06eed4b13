package oracle.sysman.eml.host.admin;

import oracle.cabo.ui.data.DictionaryData;

/**
 * As the name suggests, this class is used to get data about a particular user
 */
public class HostUserBean extends AdminBean {
	// Local constants
	public final static String YAST_HOST_USER_USERNAME = "UserName";
	public final static String YAST_HOST_USER_PASSWORD = "Password";
	public final static String YAST_HOST_USER_USERID = "UserID";
	public final static String YAST_HOST_USER_FULLNAME = "FullName";
	public final static String YAST_HOST_USER_HOMEDIRECTORY = "HomeDirectory";
	public final static String YAST_HOST_USER_EMPTYHOME = "EmptyHome";
	public final static String YAST_HOST_USER_LOGINSHELL = "LoginShell";
	public final static String YAST_HOST_USER_DEFAULTGROUP = "DefaultGroup";
	public final static String YAST_HOST_USER_ADDITIONALUSERINFORMATION = "AdditionalUserInformation";
	public final static String YAST_HOST_USER_GROUPMEMBERSHIPS = "GroupMemberships";
	public final static String YAST_HOST_USER_DISABLEUSERLOGIN = "DisableUserLogin";

	public HostUserBean() {
		super();
	} // HostUserBean

	/**
	 * Note the parameter order: the full name comes before the user name, and the password comes
	 * last. This constructor sets no objectstatus, unlike the routing entry constructor.
	 */
	public HostUserBean(String fullUserName, String userName, String disableUserLogin,
			String userID, String homeDirectory,
			String emptyHome, String additionalUserInfo, String loginShell,
			String defaultGroup, String groupMembership, String password) {
		// Starts from an empty dictionary, so only the eleven fields below exist on a bean built
		// this way.
		m_ClassData = new DictionaryData();
		m_ClassData.put(YAST_HOST_USER_FULLNAME, fullUserName);
		m_ClassData.put(YAST_HOST_USER_USERNAME, userName);
		m_ClassData.put(YAST_HOST_USER_DISABLEUSERLOGIN, disableUserLogin);
		m_ClassData.put(YAST_HOST_USER_USERID, userID);
		m_ClassData.put(YAST_HOST_USER_HOMEDIRECTORY, homeDirectory);
		m_ClassData.put(YAST_HOST_USER_EMPTYHOME, emptyHome);
		m_ClassData.put(YAST_HOST_USER_ADDITIONALUSERINFORMATION, additionalUserInfo);
		m_ClassData.put(YAST_HOST_USER_LOGINSHELL, loginShell);
		m_ClassData.put(YAST_HOST_USER_DEFAULTGROUP, defaultGroup);
		m_ClassData.put(YAST_HOST_USER_GROUPMEMBERSHIPS, groupMembership);
		// The password is held as plain text among the other fields. getNVPairFromDictionaryData
		// would include it in its output and in its debug log.
		m_ClassData.put(YAST_HOST_USER_PASSWORD, password);
	} // HostUserBean

	/**
	 * return the username
	 * @return	username
	 */
	public String getUserName() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_USERNAME);
	}

	/**
	 * Return the password
	 * 
	 * @return Password in a string
	 */
	public String getPassword() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_PASSWORD);
	}
	
	/**
	 * Return the user id of the user in the host OS
	 * 
	 * @return  user id read from host OS
	 */
	public String getUserID() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_USERID);
	}
	
	/**
	 * Return the user full name
	 * 
	 * @return	full name of user
	 */
	public String getFullName() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_FULLNAME);
	}

	/**
	 * Return the home directory of the user
	 * 
	 * @return	Home directory of the user
	 */
	public String getHomeDirectory() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_HOMEDIRECTORY);
	}

	/**
	 * Return if the home directory is selected to be empty
	 * 
	 * @return	empty home flag
	 */
	public String getEmptyHome() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_EMPTYHOME);
	}

	/**
	 * Return the user's login shell
	 * 
	 * @return	login shell of the user as a string
	 */
	public String getLoginShell() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_LOGINSHELL);
	}
	
	/**
	 * Fetch the default group of the user
	 * 
	 * @return	default group of the user
	 */
	public String getDefaultGroup() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_DEFAULTGROUP);
	}

	/**
	 * Information regarding the user
	 * 
	 * @return	Information about the user
	 */
	public String getAdditionalUserInformation() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_ADDITIONALUSERINFORMATION);
	}

	/**
	 * The groups which the user belongs to
	 * 
	 * @return	group membership of the user
	 */
	public String getGroupMemberships() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_GROUPMEMBERSHIPS);
	}
	
	/**
	 * Return if user login is enabled or disabled
	 * 
	 * @return	enable or disable user login
	 */
	public String getDisableUserLogin() {
		return (String) m_ClassData.selectValue(null, YAST_HOST_USER_DISABLEUSERLOGIN);
	}

	/**
	 * set the user name of hte new user to be created
	 * 
	 * @param setUserName	username to set for the new user being created
	 */
	public void setUserName(String setUserName) {
		// None of these setters change objectstatus.
		m_ClassData.put(YAST_HOST_USER_USERNAME, setUserName);
	}
	
	/**
	 * Set the password for the user being created
	 * 
	 * @param setPassword
	 */
	public void setPassword(String setPassword) {
		m_ClassData.put(YAST_HOST_USER_PASSWORD, setPassword);
	}
	
	/**
	 * set the user id for the user being created
	 * 
	 * @param setUserID
	 */
	public void setUserID(String setUserID) {
		m_ClassData.put(YAST_HOST_USER_USERID, setUserID);
	}
	
	/**
	 * set the full name of the user whose account is being created
	 * 
	 * @param setFullName	setting full name for user to be created 
	 */
	public void setFullName(String setFullName) {
		m_ClassData.put(YAST_HOST_USER_FULLNAME,setFullName);
	}
	
	/**
	 * Set the home directory of the user being created
	 * 
	 * @param setHomeDirectory	Setting the home directory for the user being created
	 */
	public void setHomeDirectory(String setHomeDirectory) {
		m_ClassData.put(YAST_HOST_USER_HOMEDIRECTORY, setHomeDirectory);
	}
	
	/**
	 * Set the empty home directory flag used during user creation
	 * 
	 * @param setEmptyHome
	 */
	public void setEmptyHome(String setEmptyHome) {
		m_ClassData.put(YAST_HOST_USER_EMPTYHOME, setEmptyHome);
	}
	
	/**
	 * set the login shell for the user being created
	 * 
	 * @param setLoginShell	the login shell for the user
	 */
	public void setLoginShell(String setLoginShell) {
		m_ClassData.put(YAST_HOST_USER_LOGINSHELL, setLoginShell);
	}
	
	/**
	 * Set the default group for the user being created
	 * 
	 * @param setDefaultGroup	the default group of the user
	 */
	public void setDefaultGroup(String setDefaultGroup) {
		m_ClassData.put(YAST_HOST_USER_DEFAULTGROUP, setDefaultGroup);
	}
	
	/**
	 * Set the additional user information of the user being created
	 * 
	 * @param setAdditionalUserInformation	setting the additional user information for the user being created
	 */
	public void setAdditionalUserInformation (String setAdditionalUserInformation) {
		m_ClassData.put(YAST_HOST_USER_ADDITIONALUSERINFORMATION, setAdditionalUserInformation);
	}

	/**
	 * Add the user to the particular group
	 * 
	 * @param setGroupMemberships
	 */
	public void setGroupMemberships(String setGroupMemberships) {
		m_ClassData.put(YAST_HOST_USER_GROUPMEMBERSHIPS, setGroupMemberships);
	}

	/**
	 * Enable or disable user login for the host user
	 * 
	 * @param setDisableUserLogin	thru' this user login can be enabled or disabled
	 */
	public void setDisableUserLogin(String setDisableUserLogin) {
	    m_ClassData.put(YAST_HOST_USER_DISABLEUSERLOGIN, setDisableUserLogin);
	}
}
