package oracle.sysman.eml.host.admin;

/**
 * HostOSServicesBean class
 */
public class HostOSServicesBean extends AdminBean 
{
	
    public static final String SERVICE_NAME = "Service";
    public static final String SERVICE_RUN_LEVEL = "RunLevel";
    public static final String SERVICE_STATUS = "Enabled";

    public static final String SERVICE_DESCRIPTION = "Description";

    /** 
	 * Gets the service name. 
	 * @return the service name.
	 */
    public String getServiceName() { return (String) m_ClassData.
        selectValue(null, SERVICE_NAME); }

	/**
	 * set the service status
	 * @param theStatus the service status
	 */
    @Override
    public void setStatus(String theStatus) { m_ClassData.put(SERVICE_STATUS, 
        theStatus); }
    
	/**
	 * @return the service status 
	 */
    @Override
    public String getStatus() { return (String) m_ClassData.
        selectValue(null, SERVICE_STATUS); }

	/**
	 * set the service run levels
	 * @param runLevels the run levels required by the service 
	 */
    public void setRunLevels(String runLevels) { m_ClassData.
        put(SERVICE_RUN_LEVEL, runLevels); }

	/**
	 * @return the run levels required by the service.
	 */
    public String getRunLevels() { return (String) m_ClassData.
        selectValue(null, SERVICE_RUN_LEVEL); }

    /**
	 * @return the service description.
	 */
    public String getDescription()
    {
        return (String) m_ClassData.selectValue(null, SERVICE_DESCRIPTION);
    }
}
