/*
 * Holds SQL text for the PDP code, mostly PL/SQL blocks that call MGMT_CREDENTIALS_UI or
 * MGMT_TARGET_UPDATE procedures, plus a few SELECTs, each with ? placeholders bound by position.
 */
package oracle.sysman.eml.creds.pdp;

public class PdpSql
{
	public static final String DELETE_SETTING_SQL																	=
		"BEGIN MGMT_CREDENTIALS_UI.DELETE_PDP_SETTINGS(?); END;";

	/**
	 * getPdpSettingInfo binds a setting guid, or NULL for all settings, as the first parameter and
	 * reads the result cursor from the second.
	 */
	public static final String GET_ALL_SETTINGS_SQL																	=
		"BEGIN MGMT_CREDENTIALS_UI.GET_PDP_SETTINGS(?,?); END;";

	public static final String UPDATE_SETTING_SQL																	=
		"BEGIN MGMT_CREDENTIALS_UI.UPDATE_PDP_SETTINGS(?,?,?); END;";

	/**
	 * createSetting binds the name, the type, the value array (NULL when disabled) and the enabled
	 * flag, then reads a VARCHAR status from the fifth; a non-null status makes it throw.
	 */
	public static final String CREATE_SETTING_SQL																	=
		"BEGIN MGMT_CREDENTIALS_UI.CREATE_PDP_SETTINGS(?,?,?,?,?); END;";

	public static final String SUBMIT_APPLY_OPERATION_SQL															=
		"BEGIN MGMT_CREDENTIALS_UI.apply_pdp(?,?,?,?,?,?); END;";

	public static final String ARRANGE_SETTING_VALUES_SQL															=
		"SELECT SETTING_NAME,SETTING_VALUE FROM MGMT_UPDATE_PDP_DATA_COPY WHERE OPERATION_GUID =?";

	/**
	 * Joins with MGMT_TARGETS so a host's settings are looked up by target name and type.
	 */
	public static final String HOST_PDP_SETTING_SQL																	=
		"SELECT ps.target_guid, ps.pdp_type,ps.pdp_setting_name,ps.pdp_setting_value " +
			" FROM MGMT_PDP_HOST_SETTING  ps, MGMT_TARGETS mt " +
			"  WHERE ps.target_guid = mt.target_guid " +
			" AND  mt.TARGET_NAME = ? " +
			" AND mt.TARGET_TYPE = ?";

	public static final String APPLIED_PDP_SETTING_SEARCH_SQL														=
		"BEGIN MGMT_CREDENTIALS_UI.SEARCHPDPSETTINGS(?,?,?,?,?); END;";

	public static final String DELETE_APPLIED_SETTING_SQL															=
		"BEGIN MGMT_TARGET_UPDATE.delete_executions(?,?,?); END;";

	public static final String STOP_APPLY_SETTING_OPERATION_SQL														=
		"BEGIN MGMT_TARGET_UPDATE.stop_executions(?,?,?); END;";

}
