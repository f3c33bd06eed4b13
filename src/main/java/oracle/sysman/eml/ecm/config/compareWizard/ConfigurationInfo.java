/*
 * Holds the fields of one configuration entry, set through the package-private constructor and
 * setters and read back unchanged by plain getters. The table builder in this package reads the
 * GUID, display name and type, description, owner, saved time and collection time from each entry
 * to fill one table row, and uses the GUID as the row key. Only the collection time is worked out
 * on read: getCollected picks between a localized label and the stored value, based on the current
 * flag.
 */
package oracle.sysman.eml.ecm.config.compareWizard;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.resources.eml.ecm.track.CompareConfigWizMsg;

public class ConfigurationInfo
{

	private String m_configGuid = null;
	/**
	 * The constructor always overwrites this starting value. While it is true, getCollected
	 * ignores any stored collection time.
	 */
	private boolean isCurrent = true;
	private String m_snapshotType = null;
	private String m_targetName = null;
	private String m_targetType = null;
	private String m_description = null;
	private String m_owner = null;
	/**
	 * Read only by getCollected, and only when the entry is not current.
	 */
	private String m_collected = null;
	/**
	 * May stay null. The table builder then shows "N/A" for the saved time.
	 */
	private String m_savedToRepos = null;
	private String m_displayTargetType = null;
	private String m_displayTargetName = null;
	private String m_compareUrl = null;
	private String m_viewUrl = null;

	/**
	 * Description, owner, collection time, saved time and both URLs are not passed in here, so
	 * they stay null until their setters run.
	 */
	ConfigurationInfo(String configGuid, String snapshotType, String targetName, String targetType,
                          String displayTargetName, String displayTargetType, boolean isCurrent)
	{
		setConfigGuid(configGuid);
		setSnapshotType(snapshotType);
		setTargetName(targetName);
		setTargetType(targetType);
		setDisplayTargetName(displayTargetName);
		setDisplayTargetType(displayTargetType);
		this.isCurrent = isCurrent;
	}

	public void setConfigGuid(String configGuid)
	{
		m_configGuid = configGuid;
	}

	public String getConfigGuid()
	{
		return m_configGuid;
	}

	public void setIsCurrent(boolean isCurrent)
	{
		this.isCurrent = isCurrent;
	}

	public boolean getIsCurrent()
	{
		return isCurrent;
	}

	public void setTargetName(String targetName)
	{
		m_targetName = targetName;
	}

	public String getTargetName()
	{
		return m_targetName;
	}

	public void setTargetType(String targetType)
	{
		m_targetType = targetType;
	}

	public String getTargetType()
	{
		return m_targetType;
	}

	public void setDescription(String description)
	{
		m_description = description;
	}

	public String getDescription()
	{
		return m_description;
	}

	public void setOwner(String owner)
	{
		m_owner = owner;
	}

	public String getOwner()
	{
		return m_owner;
	}

	public void setCollected(String collected)
	{
		m_collected = collected;
	}

        /**
         * The current flag wins over a stored value. A current entry always gets the
         * LBL_COLL_TIME_LATEST text for the request, even after setCollected. Otherwise the stored
         * time is returned, or the LBL_COLL_TIME_UNAVAILABLE text when none was set.
         */
        public String getCollected(PageInfo pageInfo)
        {
        		HttpServletRequest request = pageInfo.getServletRequest();
                if (isCurrent)
                {
                        return EcmUIUtil.getResourceString(request , CompareConfigWizMsg.class.getName(), "LBL_COLL_TIME_LATEST", null);
                }
                if (m_collected != null)
                {
                        return m_collected;
                }
                else
                {
                        return EcmUIUtil.getResourceString(request , CompareConfigWizMsg.class.getName(), "LBL_COLL_TIME_UNAVAILABLE", null);
                }
	 }

	public void setSavedToRepos(String savedToRepos)
	{
		m_savedToRepos = savedToRepos;
	}

	public String getSavedToRepos()
	{
		return m_savedToRepos;
	}

	public void setDisplayTargetName(String targetName)
	{
		m_displayTargetName = targetName;
	}

	public String getDisplayTargetName()
	{
		return m_displayTargetName;
	}

	public void setDisplayTargetType(String targetType)
	{
		m_displayTargetType = targetType;
	}

	public String getDisplayTargetType()
	{
		return m_displayTargetType;
	}

	public void setSnapshotType(String snapshotType)
	{
		m_snapshotType = snapshotType;
	}

	public String getSnapshotType()
	{
		return m_snapshotType;
	}

	public void setCompareUrl(String url)
	{
		m_compareUrl = url;
	}

	public String getCompareUrl()
	{
		return m_compareUrl;
	}

	public void setViewUrl(String url)
	{
		m_viewUrl = url;
	}

	public String getViewUrl()
	{
		return m_viewUrl;
	}

};
