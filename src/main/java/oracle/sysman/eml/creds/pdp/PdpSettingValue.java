package oracle.sysman.eml.creds.pdp;

import oracle.sysman.emSDK.creds.PdpMetadataSetting;

import org.apache.log4j.Category;

/**
 * This class represents the PDPSettingValue information. This class holds pdpMetadataSetting
 * object and value of this settingParameter
 *
 */
public class PdpSettingValue
{

	/**
	 * This logger is shared by name with PdpUtil, so its output appears under that category.
	 */
	public final static Category m_log  = Category.getInstance("PdpUtil");


	private String 	m_settingValue;
	private PdpMetadataSetting m_pdpMetadataSetting;

	/**
	 * Pairs one metadata setting with its value; the value may be null, meaning not yet filled in.
	 */
	public PdpSettingValue( PdpMetadataSetting setting, String settingValue)
	{
		m_pdpMetadataSetting = setting;
		m_settingValue = settingValue;
	}

	 /**
	   * Sets the settingValue.
	   * @param settingValue The settingValue to set.
	   */
	public void setSettingValue ( String settingValue ) {
	  m_settingValue = settingValue;
	}


	  /**
	   * Returns the settingValue.
	   * @return Returns the settingValue.
	   */
	public String getSettingValue (){
	  return m_settingValue;
	}


	  /**
	   * Sets the pdpMetadataSetting.
	   * @param pdpMetadataSetting The pdpMetadataSetting to set.
	   */
	public void setPdpMetadataSetting ( PdpMetadataSetting pdpMetadataSetting ) {
	  m_pdpMetadataSetting = pdpMetadataSetting;
	}


	  /**
	   * Returns the pdpMetadataSetting.
	   * @return Returns the pdpMetadataSetting.
	   */
	public PdpMetadataSetting getPdpMetadataSetting () {
	  return m_pdpMetadataSetting;
	}


}
