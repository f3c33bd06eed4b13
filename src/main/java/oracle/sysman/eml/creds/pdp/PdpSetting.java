package oracle.sysman.eml.creds.pdp;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.creds.PdpMetadata;
import oracle.sysman.emSDK.creds.PdpMetadataSetting;

import org.apache.log4j.Category;

/**
 * This class represents the PDPSetting information. PdpSetting bean will hold the generic
 * information for the PdpSetting which includes unique setting name, setting guid
 * pdpSettingGuid, creator of the setting, last modified time of the setting,
 * pendingCount representing number of apply pending actions on the setting and
 * the enabled status of the setting, guid representing the unique guid for the
 * setting(in case of blank setting it is null)
 * 
 * Each setting will have List of PdpSettingValue objects which represents the name value pairs
 * for the setting
 *
 */

public class PdpSetting {

	public final static Category m_log = Category.getInstance("PdpSetting");

	private String 	m_pdpSettingName;

	private String  m_pdpSettingGuid;

	private String 	m_pdpType;

	private String 	m_createdBy;

	private Timestamp	m_lastModified;

	private int   	m_applyPendingCount;

	public static final int SETTING_ENABLED 		= 1;
	public static final int SETTING_DISABLED 		= 0;

	private int 	m_enabled    = SETTING_DISABLED;
	private List    m_pdpSettingValue;
	private List    m_pdpMetadataParams;


	/**
	 * This method initializes the pdpSetting with the pdpSettingName which is name of the setting,
	 * The pdpType which is the pdp type of the setting, createdBy which is the creator of setting,
	 * lastModified which represents last time this setting was modified , enableOrDisable stores
	 * wheather it is enabled or disabled and applypendingCount represents number of apply
	 * pending actions on this setting
	 * @param settingGuid
	 * @param pdpSettingName
	 * @param pdpType
	 * 					type of PDP
	 * @param createdBy
	 * @param lastModified
	 * @param enableOrDisable
	 * @param applyPendingCount
	 */
	public PdpSetting( String settingGuid,String pdpSettingName,String pdpType,String createdBy, Timestamp lastModified, int enableOrDisable, int applyPendingCount)
	{

		// initialize all the setting parameters
		m_pdpSettingGuid = settingGuid;
		// Setting names are stored in upper case so that the same name typed in different case
		// maps to one setting; a null name is kept as null.
		if( pdpSettingName != null )
			pdpSettingName = pdpSettingName.toUpperCase();

		m_pdpSettingName = pdpSettingName;
		m_pdpType = pdpType;
		m_createdBy = createdBy;
		m_lastModified = lastModified;
		m_enabled = enableOrDisable;
		m_applyPendingCount= applyPendingCount;

		// The value list is always non-null: empty for type NONE, otherwise one entry per metadata
		// setting, each with a null value until filled in.
		List vals = new ArrayList();

		// if type is NONE then we don't have setting value
		if( "NONE".equals(pdpType))
				m_pdpMetadataParams = new ArrayList();

		else // If type is non NONE pdpType
		{
			// set metadataParams for the PDPMetadata
			m_pdpMetadataParams = (getPdpMetadata(m_pdpType)).getPdpMetadataParams();

			// Metadata is looked up by the type as given, so a type with no registered metadata
			// makes this constructor fail before any values are built.
			List metasettings = (getPdpMetadata(m_pdpType)).getPdpMetadataSettings();

			// get each of metasetting and create PdpSettingValue object
			for( int nn = 0 ; nn < metasettings.size(); nn++)
			{
				PdpMetadataSetting setting = (PdpMetadataSetting)metasettings.get(nn);

				// The order of entries follows the metadata settings, and createPdpSettingARRAY
				// sends them to the database in that same order.
				PdpSettingValue oneSetting = new  PdpSettingValue(setting,null);

				// put the created PdpSettingValue object to the list
				vals.add(oneSetting);

			}
		}

		m_pdpSettingValue = vals;

		// Only logged when debug is enabled, but the message string is still built on every call.
		PdpUtil.debug(m_log,"PdSetting Object created with settings m_pdpSettingGuid " + m_pdpSettingGuid  + " m_pdpSettingName "  + m_pdpSettingName  + " m_pdpType "  + m_pdpType  + " m_createdBy "  + m_createdBy  + " m_lastModified "  + m_lastModified  + " m_enabled "  + m_enabled  + " m_applyPendingCount "  + m_applyPendingCount);

	}

	 /**
	  * Sets the pdpSettingName.
	  * @param pdpSettingName The pdpSettingName to set.
	  */
	public void setPdpSettingName ( String pdpSettingName ) {
		// Same upper-case rule as the constructor, so a renamed setting still matches names stored
		// in upper case.
		if( pdpSettingName != null )
			pdpSettingName = pdpSettingName.toUpperCase();

	  m_pdpSettingName = pdpSettingName;
	}


	 /**
	  * Returns the pdpSettingName.
	  * @return Returns the pdpSettingName.
	  */
	public String getPdpSettingName () {
	  return m_pdpSettingName;
	}

	 /**
	  * Sets the pdp Type.
	  * @param pdpType The pdpType to set.
	  */
	public void setPdpType ( String pdpType ) {
	  m_pdpType = pdpType;
	}


	 /**
	  * Returns the pdpType.
	  * @return Returns the pdpType.
	  */
	public String getPdpType () {
	  return m_pdpType;
	}

	/**
	 * Looks up metadata for the current type on each call; type NONE or an unregistered type
	 * depends on what the credential manager returns.
	 */
	public String getPdpTypeNlsId()
	{
		return (getPdpMetadata(m_pdpType)).getPdpNameNlsId();
	}


	 /**
	  * Sets the createdBy.
	  * @param createdBy The createdBy to set.
	  */
	public void setCreatedBy ( String createdBy ) {
	  m_createdBy = createdBy;
	}


	 /**
	  * Returns the createdBy.
	  * @return Returns the createdBy.
	  */
	public String getCreatedBy () {
	  return m_createdBy;
	}


	 /**
	  * Sets the lastModified.
	  * @param lastModified The lastModified to set.
	  */
	public void setLastModified ( Timestamp lastModified ) {
	  m_lastModified = lastModified;
	}


	 /**
	  * Returns the lastModified.
	  * @return Returns the lastModified.
	  */
	public Timestamp getLastModified ()
	{
	  return m_lastModified;
	}

	 /**
	  * Sets the applyPendingCount.
	  * @param applyPendingCount The applyPendingCount to set.
	  */
	public void setApplyPendingCount ( int applyPendingCount ) {
	  m_applyPendingCount = applyPendingCount;
	}


	 /**
	  * Returns the applyPendingCount.
	  * @return Returns the applyPendingCount.
	  */
	public int getApplyPendingCount () {
	  return m_applyPendingCount;
	}


	 /**
	  * Sets the enable status of this setting.
	  * @param enabled The enabled to set.
	  */

	public void setEnabled ( String enabled ) {

		// Only "0" or "1" are accepted; any other text, including an empty string, turns the
		// setting off. A null argument throws because equals is called on it.
		if( enabled.equals(Integer.toString(SETTING_DISABLED)) ||
			enabled.equals(Integer.toString(SETTING_ENABLED)) )
		{
			m_enabled = Integer.parseInt(enabled);
		}
		else
			m_enabled = SETTING_DISABLED;
	}

	/**
	 * Returns the enable status of this setting
	 * @return
	 */
	public String getEnabled()
	{
		// Returns "0" or "1" for values set through setEnabled; the constructor stores whatever
		// int it is given.
		return Integer.toString(m_enabled);
	}

	/**
	 * returns the enable status
	 * @return
	 */
	public int getEnabledInt ()
	{
		return m_enabled;
	}



	 /**
	  * Sets the pdpSettingGuid.
	  * @param pdpSettingGuid The pdpSettingGuid to set.
	  */
	public void setPdpSettingGuid ( String pdpSettingGuid ) {
	  m_pdpSettingGuid = pdpSettingGuid;
	}


	 /**
	  * Returns the pdpSettingGuid.
	  * @return Returns the pdpSettingGuid.
	  */
	public String getPdpSettingGuid () {
	  return m_pdpSettingGuid;
	}

	/**
	 * Returns PdpMetadata for a particular pdpName
	 * @param name name of the pdp type
	 */
	public static PdpMetadata getPdpMetadata(String name)
	{
		CredentialManager mgr = CredentialManager.getInstance();

		PdpMetadata meta = mgr.getPdpMetadata(name);

		return meta;
	}

	 /**
	  * Returns the pdpMetadataParams.
	  * @return List the pdpMetadataParams.
	  */
	public  List getPdpMetadataParamList () {
	  return m_pdpMetadataParams;
	}


	 /**
	  * Returns the pdpSettingValueList.
	  * @return Returns the list of PdpSettingValue objects.
	  */
	public List getPdpSettingValueList ()
	{
	  return m_pdpSettingValue;
	}

	/**
	 * Replaces the list outright; setPdpSettingValue and the array builders then work on the new
	 * list, so it must hold PdpSettingValue objects.
	 */
	public void setPdpSettingValueList( List list )
	{
		m_pdpSettingValue = list;
	}

	/**
	 * Sets the PDPSetting values for particular setting name and value
	 * @param settingName
	 * @param value
	 */
	public void setPdpSettingValue( String settingName, String value )
	{
		for ( int i = 0; i < m_pdpSettingValue.size(); i++)
		{
			PdpSettingValue row= (PdpSettingValue ) m_pdpSettingValue.get(i);
			if( row.getPdpMetadataSetting().getPdpSettingName().equals(settingName))
			{
				row.setSettingValue(value);
				break;
			}
		}
	}

}
