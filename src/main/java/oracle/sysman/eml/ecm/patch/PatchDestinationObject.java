package oracle.sysman.eml.ecm.patch;

/**
 * A JavaBean to hold data for an available destination object such as a host
 * running an agent, containing data that may be useful in
 * prompting the user for data
 */
public class PatchDestinationObject
{
   /** The target name */
	private String m_targetName = null;

   /** The host display name */
	private String m_hostDisplayName = null;

   /** The host name */
	private String m_hostName = null;

   /** The destination directory */
	private String m_directory = null;

   /** The Oracle Home */
	private String m_oracleHome = null;

   /** The target type */
	private String m_targetType = null;

   /** The password for this agent */
	private String m_password = null;

   /** The username for this agent */
	private String m_username = null;

   /** The preferred username for this agent */
	private String m_preferredUsername = null;

   /** The preferred password for this agent */
	private String m_preferredPassword = null;

   /**
    * The credential type for this target
    */
	private int m_credType = 0;
	
	/**
	 * Boolean telling whether the target should be skipped for a particular processing
	 */
	private boolean m_skipTarget = false;

   /**
    * The id of the platform on which the target running.
    */
	private String m_platformId = null;

   /**
    * The type of the platform on which the target running.
    */
	private String m_platformType = null;


	/**
	 * Constructor.
	 */
	public PatchDestinationObject()
	{
		super();
	}

	/**
	 * Constructor.
	 */
	public PatchDestinationObject( String targetName,
										    String hostName,
                                  String displayName,
										    String oracleHome,
										    String targetType
                                  )
	{
		super();
		setTargetName(targetName);
      setHostName(hostName);
      setHostDisplayName(displayName);
      setOracleHome(oracleHome);
      setTargetType(targetType);
	}


	/**
	 * Constructor.
	 */
	public PatchDestinationObject( String targetName,
	                              String hostName,
		                           String displayName,
								     String oracleHome,
								     String targetType,
		                           String username,
		                           String password,
                                 String platformId,
                                 String platformType
                               )
	{
		// The given username and password also become the preferred credentials, so both pairs
		// start out equal until a setter changes one of them.
		super();
		setTargetName(targetName);
      setHostName(hostName);
      setHostDisplayName(displayName);
      setOracleHome(oracleHome);
      setTargetType(targetType);
		setUsername(username);
		setPassword(password);
		setPreferredUsername(username);
		setPreferredPassword(password);
      setPlatformId(platformId);
      setPlatformType(platformType);
	}

	/**
	 * Set the target name 
	 * @param tName The target name
	 */
	private void setTargetName(String tName)
	{
		m_targetName = tName;
	}

   /**
    * Set the platform id. 
    * @param platformId the id  
    */
   private void setPlatformId(String platformId)
   {
      m_platformId = platformId;
   }

   /**
    * Set the platform type. 
    * @param platformType the platform type  
    */
   private void setPlatformType(String platformType)
   {
      m_platformType = platformType;
   }

	/**
	 * Set the host name 
	 * @param hName The host name 
	 */
	private void setHostName(String hName)
	{
		m_hostName = hName;
	}

	/**
	 * Set the host display name 
	 * @param dName The host display name
	 */
	private void setHostDisplayName(String dName)
	{
		m_hostDisplayName = dName;
	}
	
	/**
	 * Only skipping, credentials and credential type can change after construction; the target,
	 * host, home and platform fields are fixed by the constructor.
	 */
	public void setSkipTarget(boolean val)
	{
		 m_skipTarget = val;
	}
	
	/**
	 * Set the Oracle Home for harvesting. 
	 * @param oHome The Oracle Home
	 */
	private void setOracleHome(String oHome)
	{
		m_oracleHome = oHome;
	}

	/**
	 * Set the Directory Path. 
	 * @param dir The Directory Path
	 */
	private void setDirectory(String dir)
	{
		// setDirectory is private and no constructor calls it, so getDirectory returns null for
		// every instance.
		m_directory = dir;
	}

	/**
	 * Set the Target Type. 
	 * @param tType The Target Type
	 */
	private void setTargetType(String tType)
	{
		m_targetType = tType;
	}

	/**
	 * Set the username of the agent
	 * @param username The username
	 */
	public void setUsername(String username)
	{
		m_username = username;
	}

	/**
	 * Set the preferred username of the agent
	 * @param username The preferred username
	 */
	public void setPreferredUsername(String username)
	{
		m_preferredUsername = username;
	}

   /**
    * Set the credential type for this target        
    */
	public void setcredType(int credType)
	{
		m_credType = credType;
	}
	/**
	 * Set the password for this agent
	 * @param password The password
	 */
	public void setPassword(String password)
	{
		m_password = password;
	}

	/**
	 * Set the preferred password for this agent
	 * @param password The preferred password
	 */
	public void setPreferredPassword(String password)
	{
		m_preferredPassword = password;
	}

	/**
	 * Get Skip Target
	 * @return whether the target is skipped
	 */
	public boolean getSkipTarget()
	{
		return m_skipTarget;
	}
	
	/**
	 * Get the target name
	 * @return  The target name
	 */
	public String getTargetName()
	{
		return m_targetName;
	}

   /**
	 * Get the host name
	 * @return The host name
	 */
	public String getHostName()
	{
		return m_hostName;
	}

   /**
    * Get the host display name
    * @return The host display name
    */
   public String getHostDisplayName()
   {
      return m_hostDisplayName;
   }

   /**
	 * Get the Oracle Home for harvesting.
	 *
	 * @return The Oracle Home
	 */
	public String getOracleHome()
	{
		return m_oracleHome;
	}
	/**
	 * Get the Directory Path
	 * @return The Directory Path
	 */
	public String getDirectory()
	{
		return m_directory;
	}

	/**
	 * Get the Target Type
	 * @return The Target Type
	 */
	public String getTargetType()
	{
		return m_targetType;
	}
	/**
	 * Get the username.
	 *
	 * @return The username
	 */
	public String getUsername()
	{
		return m_username;
	}

	/**
	 * Get the password.
	 *
	 * @return The password
	 */
	public String getPassword()
	{
		return m_password;
	}


	/**
	 * Get the preferred username.
	 *
	 * @return The username
	 */
	public String getPreferredUsername()
	{
		return m_preferredUsername;
	}

	/**
	 * Get the preferred password.
	 *
	 * @return The password
	 */
	public String getPreferredPassword()
	{
		return m_preferredPassword;
	}
   
 /**
  * Get the credential type for this target
  */ 
	public int getcredType()
	{
		return m_credType;
	}
   /**
    * Get the platform id.
    *
    * @return platform id
    */
   public String getPlatformId()
   {
      return m_platformId;
   }

   /**
    * Get the platform type.
    *
    * @return platform type
    */
   public String getPlatformType()
   {
      return m_platformType;
   }
}
